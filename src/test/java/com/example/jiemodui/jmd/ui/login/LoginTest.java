/*
 * Drives Login_Activity under Robolectric against the backend, covering email sign-in, mobile
 * sign-in with an SMS code, the refusals made before any request, and the server's error messages.
 * Each test builds a fresh activity with start(), types into its exposed fields and clicks. Checks
 * that resolve on the main thread use click(), while those that wait for a reply poll with
 * waitForToast or waitForStarted. Success is judged by the stored LoginState, user_id and token
 * and by the started MainActivity.
 */
package com.example.jiemodui.jmd.ui.login;

import android.view.View;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.Constant;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Email and mobile sign-in on Login_Activity. */
public class LoginTest extends AppTestCase {

    /**
     * setup() runs create, start and resume, so views and listeners exist before the first click.
     */
    private static Login_Activity start() {
        return Robolectric.buildActivity(Login_Activity.class).setup().get();
    }

    /**
     * Idles the main looper so posted toasts appear, then returns the latest toast text; if the
     * click shows no toast, this is an earlier toast's text, or null.
     */
    private static String click(Login_Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * text.equals(...) keeps the condition false instead of throwing while no toast has been shown
     * yet.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The right password stores LoginState, token and user_id and opens MainActivity. */
    @Test
    public void emailLoginOpensMain() {
        Login_Activity a = start();
        // With the email field empty, the check fails before any request is made.
        assertEquals("请输入邮箱", click(a, R.id.bt_login1));
        a.et_email.setText(EMAIL);
        a.et_pwd.setText(PASSWORD);
        // Clicked without click() because the reply arrives later; waitForStarted then waits for
        // the started activity.
        a.findViewById(R.id.bt_login1).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppManager.getBooleanValue(app(), Constant.LoginState));
        assertEquals("1", AppManager.getValue(app(), "user_id"));
        // Only the token's length, 36 characters, is fixed, since its value changes on each
        // sign-in.
        assertEquals(36, AppManager.getValue(app(), "token").length());
        assertTrue(a.isFinishing());
    }

    /** A wrong password toasts the server's message and stores nothing. */
    @Test
    public void wrongPasswordToastsServerMessage() {
        Login_Activity a = start();
        a.et_email.setText(EMAIL);
        // The refusal comes from the server, so the test waits for its text instead of reading the
        // toast at once.
        a.et_pwd.setText("654321");
        a.findViewById(R.id.bt_login1).performClick();
        waitForToast("邮箱或密码错误");
        assertFalse(AppManager.getBooleanValue(app(), Constant.LoginState));
        // A null next-started activity means MainActivity was never opened.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** The input checks of both tabs, none of which sends a request. */
    @Test
    public void inputChecks() {
        Login_Activity a = start();
        // A malformed address is refused first, so the empty password is reported only once the
        // email is valid.
        a.et_email.setText("test@example");
        assertEquals("请输入正确的邮箱", click(a, R.id.bt_login1));
        a.et_email.setText(EMAIL);
        assertEquals("请输入密码", click(a, R.id.bt_login1));
        // Switching to the mobile tab swaps which input group is visible.
        click(a, R.id.tv_mobile);
        assertEquals(View.GONE, a.ll_email.getVisibility());
        assertEquals(View.VISIBLE, a.ll_mobile.getVisibility());
        assertEquals("请输入手机号", click(a, R.id.bt_code));
        a.et_mobile.setText("12812345678");
        // This eleven-digit number is still refused, and the button keeps its 发送 label, so no
        // countdown started.
        assertEquals("请输入正确手机号", click(a, R.id.bt_code));
        assertEquals("发送", a.bt_code.getText().toString());
        // With the mobile cleared, the sign-in button repeats the empty-mobile check.
        a.et_mobile.setText("");
        assertEquals("请输入手机号", click(a, R.id.bt_login));
    }

    /** A code with countdown and the server's message, then sign-in with it opens MainActivity. */
    @Test
    public void mobileLoginOpensMain() {
        Login_Activity a = start();
        click(a, R.id.tv_mobile);
        a.et_mobile.setText(MOBILE);
        // Clicked directly, since sending the code waits for the server.
        a.bt_code.performClick();
        waitForToast("验证码已发送");
        // The countdown starts at 60, and the button stays disabled while it runs.
        assertEquals("(60)s", a.bt_code.getText().toString());
        assertFalse(a.bt_code.isEnabled());
        // Advancing the looper clock by 1 s ticks the label once, from 60 to 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("(59)s", a.bt_code.getText().toString());
        // Another 60 s covers the remaining 59 ticks, after which the label resets and the button
        // is enabled again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("发送", a.bt_code.getText().toString());
        assertTrue(a.bt_code.isEnabled());
        // The sign-in button refuses an empty code before sending anything.
        assertEquals("请输验证码", click(a, R.id.bt_login));
        a.et_code.setText(smsCode(MOBILE));
        a.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(AppManager.getBooleanValue(app(), Constant.LoginState));
        assertEquals("1", AppManager.getValue(app(), "user_id"));
    }

    /** A wrong code toasts the server's message, opens nothing and frees the code button. */
    @Test
    public void wrongCodeToastsServerMessage() {
        Login_Activity a = start();
        click(a, R.id.tv_mobile);
        a.et_mobile.setText(MOBILE);
        a.bt_code.performClick();
        waitForToast("验证码已发送");
        // Appending a digit makes the code one character longer than the issued one, so it cannot
        // match.
        a.et_code.setText(smsCode(MOBILE) + "0");
        a.findViewById(R.id.bt_login).performClick();
        waitForToast("验证码错误");
        // The button is freed and relabelled at once on failure, although far less than 60 s of
        // looper time has passed.
        assertTrue(a.bt_code.isEnabled());
        assertEquals("发送", a.bt_code.getText().toString());
        assertFalse(AppManager.getBooleanValue(app(), Constant.LoginState));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
