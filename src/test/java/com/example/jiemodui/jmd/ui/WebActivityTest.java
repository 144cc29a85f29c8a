package com.example.jiemodui.jmd.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page loads the item or a given page, shares, and Back after a push opens MainActivity. */
public class WebActivityTest extends AppTestCase {
    private static String loaded(WebActivity a) {
        return shadowOf((android.webkit.WebView) a.tencent_web.getChildAt(0)).getLastLoadedUrl();
    }

    private static String auth() {
        return "&userId=" + AppManager.getValue(app(), "user_id") + "&token=" + AppManager.getValue(app(), "token");
    }

    /** The item page with userId and token, and the share sheet. */
    @Test
    public void loadsItemPageAndShares() throws Exception {
        signIn();
        Intent intent = new Intent(app(), WebActivity.class).putExtra("id", "3").putExtra("title_share", "融资");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(System.getProperty("jmd.server") + "/Index/item?id=3" + auth(), loaded(a));
        a.findViewById(R.id.share).performClick();
        Intent chooser = waitForStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Index/item?id=3&f=share"));
    }

    /** A given page gets ?ifApp=1; Back from a page opened by a push opens MainActivity. */
    @Test
    public void loadsGivenPageAndBackAfterPushOpensMain() throws Exception {
        signIn();
        String page = System.getProperty("jmd.server") + "/Index/item/5";
        Intent intent = new Intent(app(), WebActivity.class).putExtra("web_url", page).putExtra("jpush", true);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(page + "?ifApp=1" + auth(), loaded(a));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** A page on another host gets ?ifApp=1 but not the user id and token. */
    @Test
    public void thirdPartyPageGetsNoToken() throws Exception {
        signIn();
        Intent intent = new Intent(app(), WebActivity.class).putExtra("web_url", "https://other.example/page");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://other.example/page?ifApp=1", loaded(a));
    }
}
