/*
 * Tests the 我的 tab of MainActivity against the backend: the profile fields loaded after sign-in,
 * masking of the mobile, the email-binding dialog, exit, the sign-in-again dialog on a stale
 * token, and the 未绑定 labels. myTab() opens the tab and returns its MyFragment, and dialogs are
 * found by a text they show. The shared account's email is put back in a finally block so that
 * later tests can still sign in with EMAIL.
 */
package com.example.jiemodui.jmd.ui.my;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.login.Login_Activity;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 我的 tab of MainActivity. */
public class MyFragmentTest extends AppTestCase {

    /**
     * Clicks the third tab, idles so the fragment is added, and returns the first MyFragment
     * found; fails the test if none is attached.
     */
    private static MyFragment myTab(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.item3).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no MyFragment");
    }

    /**
     * Clicks the view showing the given text inside the dialog's window, then idles so the work
     * its handler posts runs.
     */
    private static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Profile with the masked mobile, the email dialog's check and binding, then exit. */
    @Test
    public void showsProfileBindsEmailAndExits() throws Exception {
        signIn();
        // Kept so the test can call the API directly as the same user.
        String token = AppManager.getValue(app(), "token");
        MyFragment my = myTab(Robolectric.buildActivity(MainActivity.class).setup());
        // Waits until the profile reply has filled in the name.
        waitFor(() -> my.name.getText().toString().equals("测试用户"));
        assertEquals(EMAIL, my.email_text.getText().toString());
        // Only the first three and last four digits stay visible; the four between are masked.
        assertEquals("138****5678", my.phone_num.getText().toString());
        assertEquals("http://127.0.0.1/none.png", AppManager.getValue(app(), "user_pic"));

        // A nanoTime suffix gives each run an address that no account holds yet.
        String email = "bind" + System.nanoTime() + "@example.com";
        try {
            my.getView().findViewById(R.id.re_email).performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = dialogWith("保存");
            EditText edit = dialog.findViewById(R.id.edit_text);
            // A malformed address is refused before anything is saved.
            edit.setText("not-an-email");
            dialog.findViewById(R.id.save).performClick();
            waitFor(() -> "请输入正确的邮箱".equals(ShadowToast.getTextOfLatestToast()));
            edit.setText(email);
            dialog.findViewById(R.id.save).performClick();
            waitFor(() -> my.email_text.getText().toString().equals(email));
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // Reads the profile back from the server, confirming the binding was stored and not
            // just shown.
            assertEquals(email, call("App/profile?userId=1&token=" + token).getJSONObject("list").getString("email"));
        } finally {
            // Puts the seed email back even when an assertion fails, since other tests sign in
            // with EMAIL.
            call("App/updateEmail?userId=1&token=" + token + "&email=" + EMAIL);
        }

        my.getView().findViewById(R.id.exit).performClick();
        ShadowLooper.idleMainLooper();
        // Exit asks for confirmation, and only 确定 clears the session.
        click(dialogWith("确定"), "确定");
        assertFalse(AppManager.getBooleanValue(app(), "LoginState"));
        // The token is emptied as well as the flag being cleared.
        assertEquals("", AppManager.getValue(app(), "token"));
        assertEquals(Login_Activity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(my.getActivity().isFinishing());
    }

    /** Code 601: a token that is no longer the latest brings the sign-in-again dialog. */
    @Test
    public void staleTokenAsksToSignInAgain() throws Exception {
        signIn();
        String first = AppManager.getValue(app(), "token");
        // The second sign-in issues a new token, which makes the first one stale.
        signIn();
        // Writing the old token back makes the tab's profile request use the stale one.
        AppManager.putValue(app(), "token", first);
        MyFragment my = myTab(Robolectric.buildActivity(MainActivity.class).setup());
        // dialogWith yields null until such a dialog is shown, so the wait ends when it appears.
        waitFor(() -> dialogWith("您的账号在其他设备上登录请重新登录？") != null);
        click(dialogWith("您的账号在其他设备上登录请重新登录？"), "确定");
        assertEquals(Login_Activity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(my.getActivity().isFinishing());
    }

    /** An account with neither email nor mobile shows 未绑定 for both. */
    @Test
    public void unboundEmailAndMobileShowAsUnbound() throws Exception {
        String email = "nobind" + System.nanoTime() + "@example.com";
        // Registers a throwaway account, so the seed account keeps its bindings.
        call("User/RegByEmail?email=" + email + "&pwd=pw&name=nobind");
        // The login call takes the password as the MD5 hex string of "pw", the plain password
        // given at registration.
        JSONObject login = call("App/loginByEmail?deviceType=Android&email=" + email + "&pwd="
                + com.blankj.utilcode.utils.EncryptUtils.encryptMD5ToString("pw"));
        String id = login.getString("userId"), token = login.getString("token");
        // An empty email parameter clears the email set at registration, leaving the account with
        // neither binding.
        call("App/updateEmail?userId=" + id + "&token=" + token + "&email=");
        // Stores this account's session directly, because signIn() is not used for it.
        AppManager.putBooleanValue(app(), "LoginState", true);
        AppManager.putValue(app(), "token", token);
        AppManager.putValue(app(), "user_id", id);
        MyFragment my = myTab(Robolectric.buildActivity(MainActivity.class).setup());
        waitFor(() -> my.name.getText().toString().equals("nobind"));
        assertEquals("未绑定", my.email_text.getText().toString());
        assertEquals("未绑定", my.phone_num.getText().toString());
    }
}
