package com.example.jiemodui.jmd;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.Constant;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import portal.PortalServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server from stubs/ once and points the app at it; helpers for waiting on the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String EMAIL = "test@example.com", PASSWORD = "123456", MOBILE = "13812345678";
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        if (System.getProperty("jmd.server") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                int port = s.getLocalPort();
                s.close();
                System.setOut(new PrintStream(new TeeStream(System.out, LOG), true, "UTF-8"));
                new PortalServer(port).start();
                System.setProperty("jmd.server", "http://127.0.0.1:" + port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the static start above before Robolectric creates JMDApp, whose Repository builds the ApiService. */
    @BeforeClass
    public static void serverFirst() {
    }

    /** Lets ButterKnife's click debouncer, re-enabled by a posted runnable, come back on for the next test. */
    @After
    public void settle() {
        PortalServer.FAILING.clear();
        PortalServer.FAILURES.set(0);
        ShadowLooper.idleMainLooper();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (requests go to the server on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Item rows of an XRecyclerView list: all rows less the refresh row and the load-more footer. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** The view of item i, below the refresh row. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Scrolls to the end while the api fails, waits until the failed load-more has ended its footer, then scrolls back up. */
    protected static void failLoadMore(RecyclerView list, String api) {
        PortalServer.FAILING.add(api);
        int footer = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(footer);
        waitFor(() -> PortalServer.FAILURES.get() > 0
                && ((TextView) list.findViewHolderForAdapterPosition(footer).itemView).getText().length() == 0);
        PortalServer.FAILING.clear();
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
    }

    /** The first view under v showing exactly this text. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The latest shown dialog holding this text, or null: another tab's progress dialog may come after it. */
    protected static Dialog dialogWith(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        }
        return null;
    }

    /** The latest code the server "sent" to the mobile, read from its log. */
    protected static String smsCode(String mobile) {
        String log;
        synchronized (LOG) {
            log = new String(LOG.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS to " + mobile + ": code (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** The body the server answers at this url. */
    protected static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** The server's JSON answer to an API call, e.g. "App/profile?userId=1&token=...". */
    protected static JSONObject call(String api) throws Exception {
        return new JSONObject(new String(get(System.getProperty("jmd.server") + "/Api/" + api), "UTF-8"));
    }

    /** Signs the seed account in as the login screen does and stores what it stores. */
    protected static void signIn() throws Exception {
        JSONObject json = call("App/loginByEmail?deviceType=Android&email=" + EMAIL
                + "&pwd=" + com.blankj.utilcode.utils.EncryptUtils.encryptMD5ToString(PASSWORD));
        AppManager.putBooleanValue(app(), Constant.LoginState, true);
        AppManager.putValue(app(), "token", json.getString("token"));
        AppManager.putValue(app(), "user_id", json.getString("userId"));
    }

    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            synchronized (b) {
                b.write(c);
            }
        }
    }
}
