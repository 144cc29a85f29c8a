/*
 * Drives FeedBackActivity's save button. Empty text is refused with a toast and the screen stays.
 * Typed text is sent, and the screen then finishes with a thank-you toast. Without signIn() the
 * reply is not 200, and the screen toasts a re-login message instead of closing.
 */
package com.example.jiemodui.jmd.ui.feedback;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback is refused when empty, sent text toasts and closes. */
public class FeedBackActivityTest extends AppTestCase {
    @Test
    public void refusesEmptyThenSends() throws Exception {
        signIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.findViewById(R.id.save).performClick();
        // Running the looper lets the click's toast appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.et_text.setText("希望增加夜间模式");
        a.findViewById(R.id.save).performClick();
        // Sending is asynchronous, so the test waits for the finish instead of checking right
        // after the click.
        waitFor(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** A reply other than 200 (601 when not signed in) toasts its message and the screen stays. */
    @Test
    public void rejectedReplyToastsAndStays() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.et_text.setText("希望增加夜间模式");
        a.findViewById(R.id.save).performClick();
        // The awaited toast is the message of the rejected reply; the screen must still be open
        // after it.
        waitFor(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
