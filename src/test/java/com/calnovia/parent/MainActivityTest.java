package com.calnovia.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonsOpenAccessibilitySettingsAndSafeBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestViews.find(activity, "Erisilebilirlik ayarlari").performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        TestViews.find(activity, "Guvenli tarayici").performClick();
        assertEquals(SafeBrowserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
