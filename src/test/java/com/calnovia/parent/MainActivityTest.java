package com.calnovia.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void showsRecordedEventsNewestFirstWhenItComesBack() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();

        SafeBrowserActivity browser = Robolectric.buildActivity(SafeBrowserActivity.class).setup().get();
        TestViews.first(browser.getWindow().getDecorView(), EditText.class).setText("pornhub.com");
        TestViews.find(browser, "Git").performClick();

        ScreenCutAccessibilityService service = Robolectric.setupService(ScreenCutAccessibilityService.class);
        service.onServiceConnected();
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        window.setText("a murder story");
        shadowOf(service).setRootInActiveWindow(window);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.example.chat");
        service.onAccessibilityEvent(event);

        RuntimeEnvironment.getApplication().getSharedPreferences("my_clean_web_parent", 0).edit()
                .putString("pc_last_refresh", "12:00:00").putString("pc_last_error", "").commit();
        main.resume();
        TestViews.find(main.get(), "PC son yenileme: 12:00:00 | son hata: -");
        JSONArray events = new JSONArray(RuntimeEnvironment.getApplication()
                .getSharedPreferences("my_clean_web_parent", 0).getString("events", "[]"));
        assertEquals(2, events.length());
        View browserRow = row(main.get(), events.getJSONObject(0));
        View shieldRow = row(main.get(), events.getJSONObject(1));
        ViewGroup list = (ViewGroup) shieldRow.getParent();
        assertEquals(0, list.indexOfChild(shieldRow));
        assertEquals(1, list.indexOfChild(browserRow));
    }

    private static View row(MainActivity main, JSONObject event) {
        return TestViews.find(main, event.optString("time") + "  " + event.optString("trigger") + ": " + event.optString("target"));
    }
}
