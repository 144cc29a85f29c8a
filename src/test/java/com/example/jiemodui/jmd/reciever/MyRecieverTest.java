/*
 * Sends JPush's notification-opened broadcast with a given extra string, runs the main looper so
 * the receiver handles it, and reads which activity was started. A malformed or missing extra
 * starts nothing, and a valid itemId starts WebActivity. Only after signIn() does that intent
 * carry the id and the jpush flag. An itemId given as a JSON number still arrives as a string
 * extra.
 */
package com.example.jiemodui.jmd.reciever;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.ui.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification opens WebActivity. */
public class MyRecieverTest extends AppTestCase {

    private static Intent open(String extra) {
        // setPackage limits delivery to the app's own receivers.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes what it returns, so each call sees only what this
        // broadcast started, or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void openedPushOpensWebPage() throws Exception {
        // The unterminated JSON starts no activity.
        assertNull(open("{itemId"));
        Intent signedOut = open("{\"itemId\":\"3\"}");
        assertEquals(WebActivity.class.getName(), signedOut.getComponent().getClassName());
        // Signed out, WebActivity opens without the item id or the jpush flag.
        assertNull(signedOut.getStringExtra("id"));
        assertFalse(signedOut.getBooleanExtra("jpush", false));
        signIn();
        Intent signedIn = open("{\"itemId\":\"3\"}");
        assertEquals(WebActivity.class.getName(), signedIn.getComponent().getClassName());
        assertEquals("3", signedIn.getStringExtra("id"));
        assertTrue(signedIn.getBooleanExtra("jpush", false));
    }

    /** A push without an extra opens nothing; a numeric itemId opens its item. */
    @Test
    public void missingExtraOpensNothingAndNumericIdOpensItem() throws Exception {
        assertNull(open(null));
        signIn();
        // The number 7 arrives as the string "7".
        assertEquals("7", open("{\"itemId\":7}").getStringExtra("id"));
    }
}
