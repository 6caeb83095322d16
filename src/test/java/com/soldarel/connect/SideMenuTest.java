/*
 * Checks that Main's side menu opens from the toolbar toggle and that tapping a row starts that
 * row's screen and closes the menu. Each pick first drains the activities Main has already
 * started, so the next started intent can only come from the row tap. Whether the menu is open or
 * closed is read two ways: from the library's own state and from the horizontal offset of the
 * content view it slides. Both picks run against the same Main, so the menu must end fully closed
 * before the second pick reopens it.
 */
package com.soldarel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.soldarel.connect.activity.MainActivity;
import com.soldarel.connect.activity.MyAccountActivity;
import com.soldarel.connect.activity.MyFamilyActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu of Main: the toolbar toggle opens it, a row opens its screen and closes it. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aRowOpensItsScreenAndClosesTheMenu() {
        // logIn also asserts that the screen is a live MainActivity, so both picks below run on
        // one activity.
        Activity main = logIn();
        pick(main, "My Account", MyAccountActivity.class);
        // The second pick reopens a menu the first one closed, which shows the menu can be used
        // again after a row is chosen.
        pick(main, "My Family", MyFamilyActivity.class);
    }

    /** Opens the menu with the toolbar toggle, taps the row, and checks the screen and the menu. */
    private void pick(Activity main, String row, Class<? extends Activity> screen) {
        // The menu library's view is taken as the first child of the content root. Its child at
        // index 1 is the view it slides, and that view's translation shows how far the menu is
        // open.
        SlidingRootNav menu = (SlidingRootNav) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        View content = ((ViewGroup) menu).getChildAt(1);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget what Main started before
        }
        toggle(main).performClick();
        // Waiting on both conditions keeps a half-finished slide from passing as open.
        host.waitFor(() -> content.getTranslationX() > 0 && !menu.isMenuClosed(), "the menu to open");

        rowTitled(main, row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(row + " opens a screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue(menu.isMenuClosed());
        host.waitFor(() -> content.getTranslationX() == 0f, "the menu to slide closed");
    }

    /**
     * The toolbar offers no getter for its navigation button, so the button is found as the
     * ImageButton child whose drawable is the same object as the navigation icon.
     */
    private static ImageButton toggle(Activity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return (ImageButton) child;
            }
        }
        throw new AssertionError("no menu toggle on the toolbar");
    }

    /**
     * Only rows the RecyclerView has attached as children are searched, so a row that is not laid
     * out is reported as missing. contentEquals compares against the CharSequence returned by
     * getText.
     */
    private static View rowTitled(Activity main, String title) {
        RecyclerView list = main.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("no menu row " + title);
    }

    private Activity logIn() {
        Activity main = host.logIn();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        return main;
    }
}
