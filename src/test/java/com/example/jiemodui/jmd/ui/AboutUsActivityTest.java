/*
 * Builds AboutUsActivity through its lifecycle and checks that verson shows "V" before the version
 * name (V1.0 here) and that text_info contains the platform description.
 */
package com.example.jiemodui.jmd.ui;

import com.example.jiemodui.jmd.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About us shows "V" with the version name and the text. */
public class AboutUsActivityTest extends AppTestCase {

    @Test
    public void showsVersionAndText() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0", a.verson.getText().toString());
        assertTrue(a.text_info.getText().toString().contains("面向教育行业的专业新媒体平台"));
    }
}
