package com.calnovia.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeBrowserActivityTest {
    private SafeBrowserActivity browser;
    private WebView web;

    @Test
    public void blocksAdultSiteThenCleansAnOrdinaryPage() throws Exception {
        open();
        go("pornhub.com");
        assertEquals("https://calnovia.local/blocked", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        TestViews.find(browser, "Site engellendi: pornhub.com");

        go("example.org");
        assertEquals("https://example.org", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.org/");
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.contains("\"porn\""));

        Object bridge = shadowOf(web).getJavascriptInterface("CalnoViaBridge");
        Method cleaned = bridge.getClass().getMethod("cleaned", String.class, int.class, String.class, String.class, String.class);
        cleaned.setAccessible(true);
        cleaned.invoke(bridge, "page's own call", 9, "forged", "forged.example", "https://example.org/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a call without the cleaner's key records nothing", 1, events().length());
        Matcher key = Pattern.compile("cleaned\\(\"([^\"]+)\",").matcher(script);
        assertTrue(key.find());
        cleaned.invoke(bridge, key.group(1), 2, "porn", "example.org", "https://example.org/");
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.find(browser, "CalnoVia Safe Browser: 2 içerik temizlendi.");

        JSONArray events = events();
        assertEquals(2, events.length());
        assertEquals("Site engellendi", events.getJSONObject(0).getString("trigger"));
        assertEquals("pornhub.com", events.getJSONObject(0).getString("target"));
        assertEquals("İçerik kırpıldı", events.getJSONObject(1).getString("trigger"));
        assertEquals("example.org", events.getJSONObject(1).getString("target"));
    }

    @Test
    public void blockRulesMatchSubdomainsHintsAndSavedSites() throws Exception {
        prefs().edit().putString("rules", "[{\"type\":\"SITE\",\"value\":\"casino-example.net\"}]").commit();
        open();
        go("https://m.pornhub.com/video");
        TestViews.find(browser, "Site engellendi: pornhub.com");
        go("http://bestxxxclips.example");
        TestViews.find(browser, "Site engellendi: xxx");
        go("http://bestxxxclips.example");
        go("shop.casino-example.net/slots");
        TestViews.find(browser, "Site engellendi: casino-example.net");
        assertEquals("one event per blocked URL", 3, events().length());

        String loaded = shadowOf(web).getLastLoadedUrl();
        go("  ");
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cleanerScriptHoldsTheWordRulesAimedAtThePhone() {
        prefs().edit()
                .putString("usage_mode", "pc_only")
                .putString("system_word_rules", "[{\"word\":\"sysword\",\"enabled\":true}]")
                .putString("parent_word_rules", "[{\"value\":\"parentword\"}]")
                .putString("rules", "[{\"type\":\"WORD\",\"value\":\"ruleword\",\"targets\":\"phone\"},"
                        + "{\"type\":\"WORD\",\"value\":\"pcword\",\"targets\":\"pc\"},"
                        + "{\"type\":\"WORD\",\"value\":\"offword\",\"enabled\":false}]")
                .commit();
        open();
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.org/");
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.contains("\"sysword\"") && script.contains("\"parentword\"") && script.contains("\"ruleword\""));
        assertFalse(script.contains("pcword") || script.contains("offword"));
    }

    @Test
    public void pagesFindTheirImagesUnderResDrawable() throws Exception {
        try (ZipFile packed = new ZipFile("target/calnovia.ap_")) {
            assertNotNull(packed.getEntry("res/drawable/calnovia_family_ad.png"));
            assertNotNull(packed.getEntry("res/drawable/calnovia_app_icon.png"));
        }
    }

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestViews.find(main, "Guvenli tarayici").performClick();
        browser = Robolectric.buildActivity(SafeBrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        web = TestViews.first(browser.getWindow().getDecorView(), WebView.class);
    }

    private void go(String typed) {
        TestViews.first(browser.getWindow().getDecorView(), EditText.class).setText(typed);
        TestViews.find(browser, "Git").performClick();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_clean_web_parent", 0);
    }

    private static JSONArray events() throws Exception {
        return new JSONArray(prefs().getString("events", "[]"));
    }
}
