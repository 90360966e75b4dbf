/*
 * Starts MainActivity on a fresh install and waits for it to settle. It then checks that
 * navigation is on the welcome page, that the next button shows, and that both the bottom bar and
 * the action bar are hidden.
 */
package com.taldarel.ejuicemasterdiy.view;

import android.view.View;

import com.taldarel.ejuicemasterdiy.AppRun;
import com.taldarel.ejuicemasterdiy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A fresh install opens MainActivity on the welcome page, with the toolbar and bottom bar hidden. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void freshInstallShowsWelcomePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // The start destination is read after settle, since navigation may only finish once posted
        // work has run.
        assertEquals(R.id.startFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btNext).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
    }
}
