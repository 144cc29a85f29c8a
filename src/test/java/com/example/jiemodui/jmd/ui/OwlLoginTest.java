package com.example.jiemodui.jmd.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The owl sign-in screen LoginActivity. */
public class OwlLoginTest extends AppTestCase {

    /** The wings the owl draws over its eyes. */
    private static int wings(View owl) {
        int[] ovals = {0};
        owl.draw(new Canvas() {
            @Override
            public void drawOval(float left, float top, float right, float bottom, Paint paint) {
                ovals[0]++;
            }
        });
        return ovals[0];
    }

    /** The owl covers its eyes while the password has focus, uncovers after; the button opens MainActivity. */
    @Test
    public void owlCoversEyesForPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(0, wings(a.owlView));
        a.psw.requestFocus();
        assertEquals(2, wings(a.owlView));
        a.email.requestFocus();
        assertEquals(0, wings(a.owlView));
        a.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
