/*
 * Confirms that the manifest's launcher is MainActivity. It then clicks each reciter button in
 * turn and checks which activity class the click started.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachReciterScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes startActivity throw when the intent resolves to no declared
        // activity. A reciter screen missing from the manifest therefore fails the test here,
        // rather than passing silently.
        shadowOf(app).checkActivities(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // buttons and screens are parallel arrays: the button at index i must open the class at
        // index i. Both arrays must keep the same length and order.
        int[] buttons = {R.id.hizb_abdr, R.id.hizb_baha, R.id.hizb_dahn, R.id.hizb_haron,
                R.id.hizb_hassa, R.id.hizb_khadin, R.id.hizb_lek, R.id.hizb_medsidi,
                R.id.hizb_naji, R.id.hizb_rajel, R.id.hizb_saed, R.id.hizb_yed};
        Class<?>[] screens = {hizb_abdr.class, hizb_baha.class, hizb_dahn.class, hizb_haron.class,
                hizb_hassa.class, hizb_khadin.class, hizb_lek.class, hizb_medsidi.class,
                hizb_naji.class, hizb_rajel.class, hizb_saed.class, hizb_yed.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent from the queue it returns, so each click
            // is compared with its own intent and not with one left by an earlier click.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
