/*
 * Checks ForgotPwdActivity's confirm button. confirm() types an email, clicks bt_sure, runs the
 * looper and returns the latest toast. Empty and malformed addresses get their toast from that
 * call. A registered or unknown address gets the server's message later, so those cases wait for
 * the toast instead. Only the registered address closes the screen.
 */
package com.example.jiemodui.jmd.ui.forgot_pwd;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The forgotten-password mail on ForgotPwdActivity. */
public class ForgotPwdTest extends AppTestCase {

    private static ForgotPwdActivity start() {
        return Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
    }

    private static String confirm(ForgotPwdActivity a, String email) {
        a.et_email.setText(email);
        a.findViewById(R.id.bt_sure).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A registered email toasts the server's message and closes. */
    @Test
    public void registeredEmailCloses() {
        ForgotPwdActivity a = start();
        assertEquals("请输入邮箱", confirm(a, ""));
        // EMAIL is a registered address; its reply comes asynchronously, so the return value is
        // ignored and the toast awaited.
        confirm(a, EMAIL);
        waitFor(() -> "邮件已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }

    /** A malformed email is refused, an unknown one toasts the server's message; the screen stays. */
    @Test
    public void malformedOrUnknownEmailStays() {
        ForgotPwdActivity a = start();
        assertEquals("请输入正确的邮箱", confirm(a, "test@example"));
        // nanoTime makes an address that no account uses.
        confirm(a, "nobody" + System.nanoTime() + "@example.com");
        waitFor(() -> "邮箱未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
