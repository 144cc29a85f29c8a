/*
 * Checks the text ErrorHanding.handleError gives for three cases. One is a real ServerException,
 * thrown when the repository's mark-news request is refused for a bad token. Another is a
 * ConnectException. The last is the same ServerException again, after the shadowed connectivity
 * service reports that no network is connected.
 */
package com.example.jiemodui.jmd.utils.exception;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.JMDApp;

import java.net.ConnectException;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The text handleError gives for a server refusal, other failures and a missing network. */
public class ErrorHandingTest extends AppTestCase {

    /** A refused request becomes a ServerException with the server's msg; no network wins over it. */
    @Test
    public void errorTextFollowsCauseAndNetwork() {
        ServerException refused = null;
        try {
            // toBlocking().single() waits for the Observable, so the server's refusal is thrown
            // here and caught below.
            JMDApp.getInstance().getRepository().requestMarkNews("1", "wrong-token", 1, "1", false).toBlocking().single();
            fail("the server should refuse a wrong token");
        } catch (ServerException e) {
            refused = e;
        }
        assertEquals("请重新登录", ErrorHanding.handleError(refused));
        assertEquals("连接服务器失败", ErrorHanding.handleError(new ConnectException("refused")));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a disconnected Wi-Fi network as the active one. From then on handleError gives the
        // no-network text even for the server's refusal.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("无网络连接", ErrorHanding.handleError(refused));
    }
}
