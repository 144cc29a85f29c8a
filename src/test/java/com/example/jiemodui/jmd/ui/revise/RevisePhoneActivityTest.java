/*
 * Tests RevisePhoneActivity: the mobile and code checks, the code button's countdown, and changing
 * the account's mobile on the server with an SMS code. The change test puts the seed mobile back
 * in finally by requesting a code for MOBILE and updating the profile with it, so other tests
 * still find MOBILE on the account. The refusal tests send no change, and only one of them signs
 * in.
 */
package com.example.jiemodui.jmd.ui.revise;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.utils.AppManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** RevisePhoneActivity. */
public class RevisePhoneActivityTest extends AppTestCase {

    /** Empty mobile refused, code with countdown, a wrong code shows the server's message, the right one closes. */
    @Test
    public void changesMobileWithCode() throws Exception {
        signIn();
        String token = AppManager.getValue(app(), "token");
        // A mobile other than MOBILE, so the change can be seen on the server.
        String mobile = "13900001234";
        RevisePhoneActivity activity = Robolectric.buildActivity(RevisePhoneActivity.class).setup().get();
        // Clicked with the mobile empty, before the try block, since nothing on the server has
        // changed yet.
        activity.bt_code.performClick();
        waitFor(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        try {
            activity.et_mobile.setText(mobile);
            activity.bt_code.performClick();
            waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.bt_code.isEnabled());
            // Only the label's shape is checked, because its number depends on how much looper
            // time has passed.
            assertTrue(activity.bt_code.getText().toString().matches("\\(\\d+\\)s"));
            // 60 s of looper time runs the countdown out.
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertTrue(activity.bt_code.isEnabled());
            assertEquals("发送", activity.bt_code.getText().toString());

            // The server refuses this code, and the screen stays open.
            activity.et_code.setText("wrong");
            activity.findViewById(R.id.bt_update).performClick();
            waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            activity.et_code.setText(smsCode(mobile));
            activity.findViewById(R.id.bt_update).performClick();
            waitFor(activity::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // The profile read back must show the new mobile.
            assertEquals(mobile, call("App/profile?userId=1&token=" + token).getJSONObject("list").getString("mobile"));
        } finally {
            // Requests a code for the seed mobile, which smsCode(MOBILE) then supplies to the
            // restoring update.
            call("Campaign/getVerifyCode?flag=6&mobile=" + MOBILE);
            call("App/profileUpdate?userId=1&token=" + token + "&mobile=" + MOBILE + "&code=" + smsCode(MOBILE));
        }
    }

    /** The checks: a malformed mobile is refused by both buttons (no countdown), an empty code by the update. */
    @Test
    public void refusesMalformedMobileAndEmptyCode() {
        RevisePhoneActivity activity = Robolectric.buildActivity(RevisePhoneActivity.class).setup().get();
        // Ten digits; both buttons refuse it.
        activity.et_mobile.setText("1381234567");
        activity.bt_code.performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled, so no countdown was started.
        assertTrue(activity.bt_code.isEnabled());
        activity.findViewById(R.id.bt_update).performClick();
        // The second toast repeats the first toast's text, so waiting on the text alone would pass
        // at once; the toast count proves a new toast was shown.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        activity.et_mobile.setText(MOBILE);
        // With a valid mobile, the update refuses the empty code.
        activity.findViewById(R.id.bt_update).performClick();
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /** A change refused while the countdown runs leaves the code button usable. */
    @Test
    public void refusedChangeFreesCodeButton() throws Exception {
        signIn();
        RevisePhoneActivity activity = Robolectric.buildActivity(RevisePhoneActivity.class).setup().get();
        // A different number from the one used in the change test.
        activity.et_mobile.setText("13900005678");
        activity.bt_code.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        activity.et_code.setText("wrong");
        activity.findViewById(R.id.bt_update).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The button is freed at once on refusal, although the countdown had not run out.
        assertTrue(activity.bt_code.isEnabled());
        assertEquals("发送", activity.bt_code.getText().toString());
    }
}
