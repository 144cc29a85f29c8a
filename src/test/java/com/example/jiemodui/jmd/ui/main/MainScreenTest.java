/*
 * Drives MainActivity's bottom navigation, search icon and double-Back exit under Robolectric.
 * shown() reduces the screen to one string made of the title, the visible container fragment's
 * class name and the selected tab's title, so each tab switch is checked in a single comparison.
 */
package com.example.jiemodui.jmd.ui.main;

import android.support.v4.app.Fragment;
import android.support.design.widget.BottomNavigationView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.jiemodui.jmd.AppTestCase;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom navigation titles, the search icon, Back twice within 2 s. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsSearchAndBackTwice() throws InterruptedException {
        // The first tab is selected when the activity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页 HomeFragment 首页", shown(main));
        main.findViewById(R.id.item2).performClick();
        assertEquals("活动 ActiveFragment 活动", shown(main));
        main.findViewById(R.id.item3).performClick();
        assertEquals("我的 MyFragment 我的", shown(main));
        main.findViewById(R.id.item1).performClick();
        assertEquals("首页 HomeFragment 首页", shown(main));

        main.findViewById(R.id.share).performClick();
        // getNextStartedActivity also removes the intent from the queue, so later checks start
        // from an empty queue.
        assertEquals(SearchActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeps past the 2 s window in real time, so the next Back counts as a first press again
        // and only toasts.
        Thread.sleep(2100);
        back(main);
        assertFalse(main.isFinishing());
        // The third press falls within 2 s of the second, so the activity finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The title, the one fragment not hidden and the highlighted tab. */
    private static String shown(MainActivity main) {
        // Idles first, so the fragment transaction posted by the tab click has run.
        ShadowLooper.idleMainLooper();
        String s = ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in R.id.container count and hidden ones are skipped, so the string
            // names the tab fragment on screen.
            if (f.getId() == R.id.container && !f.isHidden()) s += " " + f.getClass().getSimpleName();
        }
        BottomNavigationView nav = (BottomNavigationView) main.findViewById(R.id.bottomNavigationView);
        // The tab title is read from the menu item that has the selected id.
        return s + " " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle();
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
