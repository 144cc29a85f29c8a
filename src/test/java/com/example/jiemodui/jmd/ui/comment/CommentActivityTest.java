/*
 * Signs in, opens CommentActivity and waits for the first 10 comment rows. It checks a row's title
 * and content, that clicking row 2 opens WebActivity for item 3, and that scrolling to the end
 * loads two more rows.
 */
package com.example.jiemodui.jmd.ui.comment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** My comments, more pages, a row opens WebActivity for its item. */
public class CommentActivityTest extends AppTestCase {
    private static String text(RecyclerView list, int i, int id) {
        // text() reads one TextView of a row by its id.
        View row = row(list, i);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCommentsLoadsMoreAndOpensItem() throws Exception {
        signIn();
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = a.comment_recyclerview;
        waitFor(() -> rows(list) == 10);
        // The title joins the comment time, 评论 and the commented item's title between << and >>.
        assertEquals("2024-04-01 11:00 评论 <<教育部发布新学期工作要点>>", text(list, 0, R.id.comment_title));
        assertEquals("很有启发1", text(list, 0, R.id.comment_content));
        row(list, 2).performClick();
        Intent next = waitForStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        // Scrolling to the last adapter position triggers load-more; the twelfth comment lands at
        // row 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list) == 12);
        assertEquals("很有启发12", text(list, 11, R.id.comment_content));
    }
}
