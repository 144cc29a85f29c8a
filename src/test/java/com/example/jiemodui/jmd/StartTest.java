/*
 * Launches SplashActivity with the launcher's ACTION_MAIN / CATEGORY_LAUNCHER intent, then
 * advances the main looper's clock to see which screen it starts. launch() checks that nothing has
 * started at 1.9 seconds and that something has by 2.1 seconds. It then builds that activity from
 * its intent and returns the intent for the tests to compare. The two tests differ only in the
 * LoginState flag stored through AppManager before the launch, which decides between
 * Login_Activity and MainActivity.
 */
package com.example.jiemodui.jmd;

import android.app.Activity;
import android.content.Intent;

import com.example.jiemodui.jmd.ui.SplashActivity;
import com.example.jiemodui.jmd.ui.login.Login_Activity;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The README's start command: JMDApp and the launcher activity, then the next screen. */
public class StartTest extends AppTestCase {

    private Intent launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, main).setup();
        System.out.println("screen: " + splash.get().getClass().getSimpleName());
        // Advancing 1900 ms and then 200 ms brackets the start of the next screen between 1.9 and
        // 2.1 seconds of looper time.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        // peek leaves the intent queued, so the get two lines below still finds it.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Building the started screen as well runs its creation, not just the splash's.
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(activityClass(next), next).setup();
        System.out.println("screen: " + shown.get().getClass().getSimpleName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is resolved from the intent's component name; a missing class fails the
            // test as an AssertionError rather than a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashOpensSignInAfterTwoSeconds() {
        assertEquals(Login_Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenSignedIn() {
        // Stored before launch() so the splash sees the signed-in state when it decides.
        AppManager.putBooleanValue(app(), "LoginState", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
