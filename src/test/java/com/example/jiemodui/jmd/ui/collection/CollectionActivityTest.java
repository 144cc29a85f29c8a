/*
 * Signs in, opens CollectionActivity and checks its favourites list against the test server. It
 * checks the first page of 10 rows with title and time, and that a row click opens WebActivity
 * with that favourite's id. Scrolling to the end then brings the list to 12 rows. The second test
 * has one App/favoriteList load-more fail and shows that the next scroll still reaches 12 rows.
 */
package com.example.jiemodui.jmd.ui.collection;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The favourites list, more pages, a row opens WebActivity. */
public class CollectionActivityTest extends AppTestCase {
    @Test
    public void listsFavouritesLoadsMoreAndOpensRow() throws Exception {
        signIn();
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = a.collection_recycler;
        // Waiting for exactly 10 rows keeps the checks from reading a list still being filled.
        waitFor(() -> rows(list) == 10);
        assertEquals("收藏", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("教育部发布新学期工作要点", ((TextView) row(list, 0).findViewById(R.id.mark_title)).getText().toString());
        // The time shows to the minute, as yyyy-MM-dd HH:mm.
        assertEquals("2024-04-01 10:00", ((TextView) row(list, 0).findViewById(R.id.mark_time)).getText().toString());
        // Clicking row 1 opens the item with id 2.
        row(list, 1).performClick();
        Intent next = waitForStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        // Scrolling to the adapter's last position triggers load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == 12);
        assertEquals("素质教育机构获得投资", ((TextView) row(list, 11).findViewById(R.id.mark_title)).getText().toString());
    }

    /** A failed load-more ends its footer, and the same page comes with the next load-more. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        signIn();
        RecyclerView list = Robolectric.buildActivity(CollectionActivity.class).setup().get().collection_recycler;
        waitFor(() -> rows(list) == 10);
        failLoadMore(list, "App/favoriteList");
        // Reaching 12 rows after this scroll shows the failed page was requested anew.
        list.scrollToPosition(11);
        waitFor(() -> rows(list) == 12);
    }
}
