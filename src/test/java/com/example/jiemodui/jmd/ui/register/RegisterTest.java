/*
 * Drives RegisterActivity under Robolectric. register() fills email, nickname and password,
 * clicks, and returns the latest toast, so each local refusal is checked in one line, while server
 * replies are awaited with waitFor. A successful registration is proved by signing in to the new
 * account on a fresh Login_Activity.
 */
package com.example.jiemodui.jmd.ui.register;

import android.widget.EditText;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.login.Login_Activity;
import com.example.jiemodui.jmd.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registration on RegisterActivity. */
public class RegisterTest extends AppTestCase {

    private static RegisterActivity start() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Idles so toasts raised on the main thread show; a server reply may arrive later, so callers
     * wait for those texts instead of using the return value.
     */
    private static String register(RegisterActivity a, String email, String name, String pwd) {
        a.et_email.setText(email);
        a.et_name.setText(name);
        a.et_pwd.setText(pwd);
        a.findViewById(R.id.bt_register).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Valid input creates the account (it can sign in), toasts the server's message and closes. */
    @Test
    public void registerCreatesAccountAndCloses() {
        RegisterActivity a = start();
        assertEquals("请输入邮箱", register(a, "", "新用户", "abc123"));
        // A nanoTime suffix keeps the address unused across runs.
        String email = "u" + System.nanoTime() + "@example.com";
        register(a, email, "新用户", "abc123");
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        // Fields are found here by id rather than through Login_Activity's own fields.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.bt_login1).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    /** The input checks, in the order the screen makes them. */
    @Test
    public void inputChecks() {
        RegisterActivity a = start();
        // In each case all earlier fields are valid, so the toast shows which check comes next:
        // email, then nickname, then password.
        assertEquals("请输入正确的邮箱", register(a, "new@", "新用户", "abc123"));
        assertEquals("请输入昵称", register(a, "new@example.com", "", "abc123"));
        assertEquals("请输入密码", register(a, "new@example.com", "新用户", ""));
        assertFalse(a.isFinishing());
    }

    /** A taken email toasts the server's message and the screen stays. */
    @Test
    public void takenEmailStays() {
        RegisterActivity a = start();
        // EMAIL belongs to the account that other tests sign in with, so the server reports it as
        // taken.
        register(a, EMAIL, "重复", "abc123");
        waitFor(() -> "邮箱已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
