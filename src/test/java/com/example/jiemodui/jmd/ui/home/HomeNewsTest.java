/*
 * Drives HomeFragment inside MainActivity against the test server. start() waits until four tabs
 * exist: 最新 plus three categories. list() finds a tab's child fragment by its title argument and
 * waits until its RecyclerView holds an exact row count with no OkHttp call running. On 最新 the
 * banner header is at position 1 and news start at 2; on the category tabs news start at 1. The
 * tests cover the banner and its caption, which item a row opens, load-more from 5 to 7 rows,
 * scroll-to-top, pull-to-refresh, a failed load-more, resume and a failing App/init.
 */
package com.example.jiemodui.jmd.ui.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.data.OkHttpManager;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The news tabs of HomeFragment and Tab_Test_Fragment. */
public class HomeNewsTest extends AppTestCase {
    /**
     * The controller is kept so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Checking that the fourth tab reads 投资 makes sure the category titles have arrived, not
        // just four tabs.
        waitFor(() -> home.tl_tab.getTabCount() == 4 && "投资".equals(String.valueOf(home.tl_tab.getTabAt(3).getText())));
    }

    /** The list of the tab with this title once it holds this many rows and no request is running. */
    private RecyclerView list(String title, int rows) {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // getView() is null until a tab's fragment is created, so later polls keep
                // looking; the last match wins.
                if (title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.xrecyclerview);
                }
            }
            // Requiring no running call makes the row count final rather than a state during a
            // refresh or load-more.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == rows
                    && OkHttpManager.getInstance().dispatcher().runningCallsCount() == 0;
        });
        return rv[0];
    }

    private static View layoutRow(RecyclerView rv, int position) {
        // Uses layout positions, so only rows laid out are found; any other gives null.
        return rv.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) layoutRow(rv, position).findViewById(R.id.news_title)).getText().toString();
    }

    private static String openedId(View view) {
        view.performClick();
        Intent web = waitForStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The opened item's id, for comparing with the clicked row's item.
        return web.getStringExtra("id");
    }

    /** Tabs 最新 plus the categories, the banner and its caption, a row and a banner open WebActivity. */
    @Test
    public void tabsBannerAndRowsOpenWeb() {
        start();
        String[] tabs = {"最新", "政策", "科技", "投资"};
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], String.valueOf(home.tl_tab.getTabAt(i).getText()));
        RecyclerView latest = list("最新", 5);
        View header = layoutRow(latest, 1);
        // The header's tt view holds the banner caption.
        assertEquals("专题：新学期", ((TextView) header.findViewById(R.id.tt)).getText().toString());
        assertEquals("学前教育立法进展", title(latest, 2));
        layoutRow(latest, 2).performClick();
        Intent web = waitForStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("25", web.getStringExtra("id"));
        // A news row sends both its id and its page URL.
        assertTrue(web.getStringExtra("web_url").endsWith("/Index/item/25"));

        // The convenientBanner wraps a ViewPager as its first child; its adapter counts 3 slides.
        ViewPager pages = (ViewPager) ((ViewGroup) header.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        waitFor(() -> pages.getChildCount() > 0); // the pages come with the pager's next layout pass
        pages.getChildAt(0).performClick();
        // The first slide's link ends in /Index/item/1.
        assertTrue(waitForStarted().getStringExtra("web_url").endsWith("/Index/item/1"));

        String[] newest = {"学前教育立法进展", "直播课堂的新玩法", "教育并购案例分析"};
        for (int i = 1; i < tabs.length; i++) {
            // Selecting a tab creates its fragment; position 1 is its first news row, since
            // category tabs have no banner.
            home.tl_tab.getTabAt(i).select();
            assertEquals(newest[i - 1], title(list(tabs[i], 4), 1));
        }
    }

    /** Row clicks skip the refresh row and, on 最新 only, the banner row. */
    @Test
    public void rowClickOpensItsOwnItem() {
        start();
        // Position 3 on 最新 is its second news item, id 24.
        assertEquals("24", openedId(layoutRow(list("最新", 5), 3)));
        home.tl_tab.getTabAt(1).select();
        RecyclerView policy = list("政策", 4);
        // On 政策, positions 1 and 2 open items 25 and 22, each row its own item.
        assertEquals("25", openedId(layoutRow(policy, 1)));
        assertEquals("22", openedId(layoutRow(policy, 2)));
    }

    /** More rows at the end; 首页 again scrolls up; a pull-down refresh, then load-more asks for page 2 again. */
    @Test
    public void loadMoreRefreshAndLoadMoreAgain() {
        start();
        RecyclerView latest = list("最新", 5);
        // Scrolling to the last position triggers load-more; the list grows from 5 to 7 rows.
        latest.scrollToPosition(4);
        latest = list("最新", 7);
        assertEquals("直播课堂的新玩法", title(latest, 4));

        assertTrue(latest.canScrollVertically(-1));
        // Clicking 首页 while already on it scrolls the list back to the top; 500 ms of looper time
        // lets the scroll settle.
        main.findViewById(R.id.item1).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(latest.canScrollVertically(-1));

        // The drag is 100 dp turned into pixels by density, e.g. 200 px at density 2, from y=20
        // straight down.
        float y = 20, drag = 100 * latest.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        latest.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        latest.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, y + drag, 0));
        latest.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y + drag, 0));
        // After the refresh the list is back to the first page's 5 rows.
        latest = list("最新", 5);

        latest.scrollToPosition(4);
        latest = list("最新", 7);
        // Page 2's row is back at 4, so the refresh restarted paging from the first page.
        assertEquals("直播课堂的新玩法", title(latest, 4));
    }

    /** A failed load-more ends its footer and is asked for again; coming back to the screen pages from the start. */
    @Test
    public void failedLoadMoreAndResumeKeepPaging() {
        start();
        RecyclerView latest = list("最新", 5);
        // The next App/getRelNews load-more is made to fail.
        failLoadMore(latest, "App/getRelNews");
        latest.scrollToPosition(4);
        // The retried load-more brings page 2's row, so the failed page was asked for again.
        assertEquals("直播课堂的新玩法", title(list("最新", 7), 4));
        latest.scrollToPosition(6);
        // A further load-more reaches 9 rows.
        list("最新", 9);

        // Pausing and resuming the same activity returns the list to 5 rows, and load-more then
        // fetches page 2 again.
        controller.pause().resume();
        list("最新", 5).scrollToPosition(4);
        assertEquals("直播课堂的新玩法", title(list("最新", 7), 4));
    }

    /** A failing App/init ends in a message, not in endless retries. */
    @Test
    public void failedInitTellsTheUser() {
        // App/init fails from the first request, before MainActivity starts.
        PortalServer.FAILING.add("App/init");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The connection-failure toast shows the failure ends in a message.
        waitFor(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
