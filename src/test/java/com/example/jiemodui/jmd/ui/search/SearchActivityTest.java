/*
 * Drives SearchActivity under Robolectric through its search box: search types a keyword and fires
 * the keyboard's search action, and loadMore scrolls to the end of the list and waits until it
 * holds a given number of rows. Each test checks what follows: toasts, row texts, the visibility
 * of the list and of the no-result view, and the intent started by a tapped row. The waiting and
 * row lookups come from AppTestCase (waitFor, rows, row, waitForStarted, failLoadMore).
 */
package com.example.jiemodui.jmd.ui.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search by keyword, more pages, the no-result view, a row opens WebActivity, cancel closes. */
public class SearchActivityTest extends AppTestCase {
    private static void search(SearchActivity a, String keyword) {
        a.et_search.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the activity's editor-action listener, as
        // pressing the keyboard's search key would.
        a.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void loadMore(RecyclerView list, int rows) {
        // Scrolling to the adapter's last position brings the list to its end. The wait then
        // passes once the row count reaches the given number, for example 10 growing to 16 after
        // the second page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == rows);
    }

    @Test
    public void searchesPagesOpensRowAndCancels() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = a.search_result;
        search(a, "");
        // Runs the pending main-looper tasks, so a toast shown through a post exists before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(a, "教育");
        waitFor(() -> rows(list) == 10);
        assertEquals("学前教育立法进展", ((TextView) row(list, 0).findViewById(R.id.news_title)).getText().toString());
        // The first page gives 10 rows and the next adds 6, so 16 rows means page 2 was appended
        // after page 1.
        loadMore(list, 16);
        row(list, 0).findViewById(R.id.click_bg).performClick();
        Intent next = waitForStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("25", next.getStringExtra("id"));
        a.findViewById(R.id.cancel).performClick();
        // Lets the work of the cancel click finish before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    /** A keyword matching nothing shows the no-result view; the next search brings the list back from page 1. */
    @Test
    public void newSearchReplacesNoResultAndPagesFromStart() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = a.search_result;
        search(a, "教育");
        waitFor(() -> rows(list) == 10);
        loadMore(list, 16);
        // This follows two loaded pages; the later search for the same keyword must still show 10
        // rows, then 16, as if from page 1.
        search(a, "没有这个词");
        waitFor(() -> a.re_search.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        search(a, "教育");
        waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list) == 10);
        assertEquals(View.GONE, a.re_search.getVisibility());
        loadMore(list, 16);
    }

    /** A failed load-more ends its footer, and the same page comes with the next load-more. */
    @Test
    public void failedLoadMoreIsAskedForAgain() {
        // The list's context is the activity itself, which the cast on the next line relies on.
        RecyclerView list = Robolectric.buildActivity(SearchActivity.class).setup().get().search_result;
        search((SearchActivity) list.getContext(), "教育");
        waitFor(() -> rows(list) == 10);
        // Index/search is the request path the failure is set for. Reaching 16 rows afterwards
        // means the failed page was fetched again rather than skipped.
        failLoadMore(list, "Index/search");
        loadMore(list, 16);
    }
}
