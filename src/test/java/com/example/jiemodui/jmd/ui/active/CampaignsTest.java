/*
 * Opens MainActivity, switches to the campaigns tab with the item2 button and drives
 * ActiveFragment's XRecyclerView against the test server. waitForRows blocks until the adapter
 * holds an exact row count and OkHttp has no call in flight, so assertions never race a request.
 * The banner sits at position 1 and the first campaign at 2. The first load gives 13 rows, and
 * load-more brings 15. The second test has one load-more fail and checks that the same page
 * arrives on the next attempt.
 */
package com.example.jiemodui.jmd.ui.active;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.data.OkHttpManager;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The campaigns tab (ActiveFragment). */
public class CampaignsTest extends AppTestCase {

    private static void waitForRows(XRecyclerView list, int rows) {
        // Checking running calls as well as rows keeps a count reached mid-request from changing
        // under the next assertion.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && OkHttpManager.getInstance().dispatcher().runningCallsCount() == 0);
    }

    private static String text(XRecyclerView list, int position, int id) {
        // findViewHolderForLayoutPosition only finds rows laid out, so a position read must be on
        // screen or just scrolled to.
        return ((TextView) list.findViewHolderForLayoutPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The AppC banner, campaigns marked by end time, a second page, a row and a slide open WebActivity. */
    @Test
    public void bannerCampaignsMoreAndOpenWeb() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item2).performClick();
        // The item2 click comes first so the campaigns fragment exists; it is taken as index 1 of
        // the fragment list, and the cast fails otherwise.
        XRecyclerView list = ((ActiveFragment) main.getSupportFragmentManager().getFragments().get(1)).active_recyclerview;
        waitForRows(list, 13);

        // The banner wraps a ViewPager as its first child; its adapter counts the slides, 2 here.
        ViewPager slides = (ViewPager) ((ViewGroup) list.findViewHolderForLayoutPosition(1).itemView
                .findViewById(R.id.active_banner)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        // A slide sends its link as web_url, here ending in /Index/item/101.
        assertTrue(waitForStarted().getStringExtra("web_url").endsWith("/Index/item/101"));

        assertEquals("教育沙龙第12期", text(list, 2, R.id.active_title));
        assertEquals("进行中", text(list, 2, R.id.active_end));
        // re_active is the row's clickable area; the campaign's id, 101, goes as the id extra.
        list.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.re_active).performClick();
        Intent web = waitForStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("101", web.getStringExtra("id"));

        // Scrolling to the last row triggers load-more; the list grows from 13 to 15 rows, and row
        // 12 is an ended campaign.
        list.scrollToPosition(12);
        waitForRows(list, 15);
        assertEquals("教育沙龙第2期", text(list, 12, R.id.active_title));
        assertEquals("已结束", text(list, 12, R.id.active_end));
    }

    /** A failed load-more is told, ends its footer, and the same page comes with the next load-more. */
    @Test
    public void failedLoadMoreIsAskedForAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item2).performClick();
        XRecyclerView list = ((ActiveFragment) main.getSupportFragmentManager().getFragments().get(1)).active_recyclerview;
        waitForRows(list, 13);
        failLoadMore(list, "Campaign/lists");
        // The failed Campaign/lists load-more is reported with a connection-failure toast.
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
        // The retry brings the same campaign to row 12 as the successful path, so the failed page
        // was asked for again.
        list.scrollToPosition(12);
        waitForRows(list, 15);
        assertEquals("教育沙龙第2期", text(list, 12, R.id.active_title));
    }
}
