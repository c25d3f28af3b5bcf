package com.calnovia.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ScreenCutAccessibilityServiceTest {
    private ServiceController<ScreenCutAccessibilityService> controller;
    private ScreenCutAccessibilityService service;

    @Test
    public void builtInWordInAnotherAppShowsTheShieldAfterFirstStart() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        JSONArray rules = new JSONArray(prefs().getString("rules", "[]"));
        assertEquals(DefaultData.SITES_ENABLED.length + DefaultData.SITES_DISABLED.length + DefaultData.GAMES.length, rules.length());
        assertFalse(rules.getJSONObject(DefaultData.SITES_ENABLED.length).getBoolean("enabled"));
        assertEquals("GAME", rules.getJSONObject(rules.length() - 1).getString("type"));
        assertEquals("murder", fire("com.example.chat", "Read this murder story"));
        assertEquals(1, shield().size());
        JSONObject event = new JSONArray(prefs().getString("events", "[]")).getJSONObject(0);
        assertEquals("com.example.chat", event.getString("target"));
        assertEquals("android-kalkan", event.getString("action"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue("the shield hides itself", shield().isEmpty());
    }

    @Test
    public void firstStartKeepsTheParentsRules() throws Exception {
        prefs().edit().putString("rules", "[]").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("[]", prefs().getString("rules", null));
        JSONObject word = new JSONArray(prefs().getString("system_word_rules", "[]")).getJSONObject(0);
        assertEquals("porn", word.getString("word"));
        assertEquals("adult", word.getString("category"));
    }

    @Test
    public void rulesDecideWhatIsCovered() {
        rules("[{\"type\":\"APP\",\"packageName\":\"com.example.game\"},"
                + "{\"type\":\"SITE\",\"value\":\"blocked.example\"},{\"type\":\"SITE\",\"value\":\"casino\"},"
                + "{\"type\":\"ALLOW_SITE\",\"value\":\"safe.example.org\"},"
                + "{\"type\":\"WORD\",\"value\":\"badword\"}]");
        assertEquals("com.example.game", fire("com.example.game", "Play"));
        assertEquals("blocked.example", fire("com.android.chrome", "https://m.blocked.example/page"));
        assertEquals("m.blocked.example", event().optString("target"));
        assertEquals("a bare word in a browser", "casino", fire("com.android.chrome", "best casino offers"));
        assertEquals("badword", fire("com.example.chat", "a badword here"));
        assertNull("an allowed site silences the rest", fire("com.android.chrome", "safe.example.org badword blocked.example"));
        assertEquals("an allowed site named on a blocked page", "blocked.example", fire("com.android.chrome", "https://blocked.example/", "see safe.example.org"));
        assertNull("own package", fire("com.calnovia.parent", "badword"));

        prefs().edit().putString("usage_mode", "pc_only").commit();
        rules("[{\"type\":\"WORD\",\"value\":\"badword\",\"targets\":\"pc\"}]");
        assertNull("aimed at the PC alone", fire("com.example.chat", "badword"));

        prefs().edit().putBoolean("protection_enabled", false).commit();
        rules("[{\"type\":\"WORD\",\"value\":\"badword\"}]");
        assertNull("protection off", fire("com.example.chat", "badword"));
    }

    @Test
    public void backButtonGoesBackAndRemovesTheShield() {
        rules("[{\"type\":\"WORD\",\"value\":\"badword\"}]");
        fire("com.example.chat", "badword");
        TestViews.find(shield().get(0), "GERI DON").performClick();
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        assertTrue(shield().isEmpty());
    }

    /** Connects a new service, hands it one event over a window of these texts (an https:// one in the address bar), returns the event's trigger. */
    private String fire(String packageName, String... texts) {
        if (controller != null) controller.destroy();
        controller = Robolectric.buildService(ScreenCutAccessibilityService.class).create();
        service = controller.get();
        service.onServiceConnected();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (String text : texts) {
            AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
            node.setText(text);
            if (text.startsWith("https://")) node.setViewIdResourceName("com.android.chrome:id/url_bar");
            shadowOf(root).addChild(node);
        }
        shadowOf(service).setRootInActiveWindow(root);
        int before = events().length();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        boolean recorded = events().length() > before;
        assertEquals("shield shown exactly when an event is recorded", recorded, shield().size() == 1);
        return recorded ? event().optString("trigger") : null;
    }

    private List<View> shield() {
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    private void rules(String json) {
        prefs().edit().putString("rules", json).commit();
    }

    private JSONObject event() {
        JSONArray events = events();
        return events.optJSONObject(events.length() - 1);
    }

    private static JSONArray events() {
        try {
            return new JSONArray(prefs().getString("events", "[]"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_clean_web_parent", 0);
    }
}
