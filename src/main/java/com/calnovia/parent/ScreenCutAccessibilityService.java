/*
 * Watches accessibility events from other apps and, when a stored rule matches, covers the screen
 * with a full-screen overlay and logs the hit to shared preferences. On each event, rules from
 * three JSON arrays are merged and checked in a fixed order: app rules by package first, then
 * allow-site rules that can veto everything, then site rules, then word rules. A walk of the
 * active window fills a BrowserSnapshot with capped visible text, host-like tokens and an
 * address-bar host, which the site, allow and word checks read. lastTriggerAt and lastSignature
 * are written by triggerShield and read by onAccessibilityEvent to throttle repeats. The overlay
 * hides after twelve seconds, on its button, or when the service is interrupted or destroyed.
 */
package com.calnovia.parent;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenCutAccessibilityService extends AccessibilityService {
  private static final String PREFS = "my_clean_web_parent";
  private static final String KEY_PROTECTION_ENABLED = "protection_enabled";
  private static final String KEY_RULES = "rules";
  private static final String KEY_SYSTEM_WORD_RULES = "system_word_rules";
  private static final String KEY_PARENT_WORD_RULES = "parent_word_rules";
  private static final String KEY_EVENTS = "events";
  private static final String KEY_USAGE_MODE = "usage_mode";
  private static final String USAGE_PC_ONLY = "pc_only";
  private static final String TYPE_SITE = "SITE";
  private static final String TYPE_ALLOW_SITE = "ALLOW_SITE";
  private static final String TYPE_WORD = "WORD";
  private static final String TYPE_APP = "APP";
  private static final String TYPE_GAME = "GAME";
  private static final long AUTO_HIDE_MS = 12000L;
  /**
   * Any event within this long after the last shown shield is dropped before rules are even
   * loaded.
   */
  private static final long EVENT_THROTTLE_MS = 700L;
  /**
   * A repeat of the same target:trigger pair is ignored within this window, even after
   * EVENT_THROTTLE_MS has passed.
   */
  private static final long SAME_TRIGGER_THROTTLE_MS = 5000L;
  /**
   * Cap on collected visible text, which bounds both the tree walk and the substring searches.
   */
  private static final int MAX_TEXT_CHARS = 6000;
  /**
   * Cap on the number of distinct host candidates gathered from one window.
   */
  private static final int MAX_URL_CANDIDATES = 24;
  /**
   * Exact package matches; isBrowserPackage also accepts any package containing "browser",
   * "chrome" or "firefox".
   */
  private static final String[] BROWSER_PACKAGES = {
      "com.android.chrome",
      "com.chrome.beta",
      "com.chrome.dev",
      "com.google.android.apps.chrome",
      "com.sec.android.app.sbrowser",
      "org.mozilla.firefox",
      "org.mozilla.firefox_beta",
      "com.microsoft.emmx",
      "com.opera.browser",
      "com.opera.mini.native",
      "com.brave.browser",
      "com.duckduckgo.mobile.android",
      "com.yandex.browser",
      "com.vivaldi.browser",
      "mark.via.gp",
      "acr.browser.barebones"
  };

  private final Handler handler = new Handler(Looper.getMainLooper());
  private SharedPreferences prefs;
  private WindowManager windowManager;
  private View shieldView;
  /**
   * Set only in triggerShield, so both throttles measure time since the last shield, not since the
   * last event.
   */
  private long lastTriggerAt = 0L;
  private String lastSignature = "";

  @Override
  protected void onServiceConnected() {
    super.onServiceConnected();
    prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
    long now = System.currentTimeMillis();
    if (event == null || now - lastTriggerAt < EVENT_THROTTLE_MS) {
      return;
    }
    // Fetched here too in case an event arrives while prefs is still null.
    if (prefs == null) {
      prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
    }
    // A missing key counts as enabled.
    if (!prefs.getBoolean(KEY_PROTECTION_ENABLED, true)) {
      return;
    }

    String sourcePackage = event.getPackageName() == null ? "" : event.getPackageName().toString();
    if (!ProtectionPolicy.shouldScanPackage(sourcePackage, getPackageName())) {
      return;
    }

    // Rules are re-read from preferences on every event, so edits take effect without restarting
    // the service.
    JSONArray rules = loadRules();
    if (rules.length() == 0) {
      return;
    }

    // App rules need only the package name, so they are checked before the costlier window walk.
    String appMatch = findAppMatch(rules, sourcePackage);
    if (appMatch != null) {
      triggerShield(appMatch, sourcePackage);
      return;
    }

    // getRootInActiveWindow can return null; collectSnapshot then yields an empty snapshot and no
    // site or word can match.
    BrowserSnapshot snapshot = collectSnapshot(getRootInActiveWindow(), MAX_TEXT_CHARS);
    String visibleText = normalize(snapshot.visibleText);
    // Any host-like token on screen also counts, so a non-browser app showing "example.com" is
    // handled like a browser.
    boolean browserLike = isBrowserPackage(sourcePackage) || !snapshot.hosts.isEmpty();

    // An explicitly allowed site in the address bar (or, with no address bar seen, on screen) suppresses all other checks.
    if (browserLike && hasAllowedHost(rules, snapshot)) {
      return;
    }

    String trigger = null;
    // Stays the package name unless the match happened in a browser-like window, where the host is
    // recorded instead.
    String target = sourcePackage;

    if (browserLike) {
      trigger = findSiteMatch(rules, snapshot, visibleText);
      if (trigger != null) {
        target = snapshot.bestTarget(sourcePackage);
      }
    }

    // Word rules apply in every scanned app, not just browsers.
    if (trigger == null && visibleText.length() > 0) {
      trigger = findWordMatch(rules, visibleText);
      if (trigger != null && browserLike) {
        target = snapshot.bestTarget(sourcePackage);
      }
    }

    if (trigger == null) {
      return;
    }

    String signature = target + ":" + trigger;
    // Example: a shield for "example.com:casino" at time 0; the same pair at 3 s is skipped, while
    // a different word at 1 s is shown.
    if (signature.equals(lastSignature) && now - lastTriggerAt < SAME_TRIGGER_THROTTLE_MS) {
      return;
    }

    // If a shield is already up, showShield does nothing, but the event is still logged.
    triggerShield(trigger, target);
  }

  @Override
  public void onInterrupt() {
    hideShield();
  }

  @Override
  public void onDestroy() {
    hideShield();
    super.onDestroy();
  }

  /**
   * Order matters because every finder returns the first match: general rules win over system
   * words, which win over parent words.
   */
  private JSONArray loadRules() {
    JSONArray out = new JSONArray();
    appendRules(out, prefs.getString(KEY_RULES, "[]"), false);
    appendRules(out, prefs.getString(KEY_SYSTEM_WORD_RULES, "[]"), true);
    appendRules(out, prefs.getString(KEY_PARENT_WORD_RULES, "[]"), true);
    return out;
  }

  /**
   * A malformed array is dropped whole and silently; non-object entries are skipped. Untyped
   * entries become WORD only for the two word arrays.
   */
  private void appendRules(JSONArray out, String raw, boolean forceWordType) {
    try {
      JSONArray source = new JSONArray(raw == null ? "[]" : raw);
      for (int i = 0; i < source.length(); i++) {
        JSONObject item = source.optJSONObject(i);
        if (item == null) continue;
        if (forceWordType && item.optString("type", "").length() == 0) {
          item.put("type", TYPE_WORD);
        }
        out.put(item);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns the rule's exact packageName when equal, otherwise the rule value when it is a
   * substring of the package, e.g. value "game" matches "com.foo.gameapp".
   */
  private String findAppMatch(JSONArray rules, String sourcePackage) {
    String normalizedPackage = normalize(sourcePackage);
    for (int i = 0; i < rules.length(); i++) {
      try {
        JSONObject rule = rules.getJSONObject(i);
        if (!rule.optBoolean("enabled", true) || !targetsPhone(rule)) continue;
        String type = rule.optString("type", "");
        if (!TYPE_GAME.equals(type) && !TYPE_APP.equals(type)) continue;

        String packageName = normalize(rule.optString("packageName", ""));
        if (packageName.length() > 0 && normalizedPackage.equals(packageName)) {
          return packageName;
        }

        // Falls back to the "word" key when "value" is absent.
        String value = normalize(rule.optString("value", rule.optString("word", "")));
        if (value.length() > 0 && normalizedPackage.contains(value)) {
          return value;
        }
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  /**
   * Dotted domains are compared against host candidates; a bare word like "casino" also matches a
   * host such as "bestcasino.net" or any visible text containing it.
   */
  private String findSiteMatch(JSONArray rules, BrowserSnapshot snapshot, String visibleText) {
    for (int i = 0; i < rules.length(); i++) {
      try {
        JSONObject rule = rules.getJSONObject(i);
        if (!rule.optBoolean("enabled", true) || !targetsPhone(rule)) continue;
        String type = rule.optString("type");
        if (!TYPE_SITE.equals(type)) continue;

        String domain = normalizeDomain(rule.optString("value"));
        if (domain.length() == 0) continue;

        if (matchesAnyHost(domain, snapshot.hosts)) {
          return domain;
        }
        if (!domain.contains(".") && visibleText.contains(normalize(domain))) {
          return domain;
        }
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  private String findWordMatch(JSONArray rules, String visibleText) {
    for (int i = 0; i < rules.length(); i++) {
      try {
        JSONObject rule = rules.getJSONObject(i);
        if (!rule.optBoolean("enabled", true) || !targetsPhone(rule)) continue;
        String type = rule.optString("type");
        if (!TYPE_WORD.equals(type)) continue;
        String word = normalize(rule.optString("value", rule.optString("word", "")));
        if (word.length() > 0 && visibleText.contains(word)) {
          return word;
        }
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  /**
   * When an address-bar host was found, only it is checked, so an allowed domain merely mentioned
   * on the page does not whitelist another site.
   */
  private boolean hasAllowedHost(JSONArray rules, BrowserSnapshot snapshot) {
    if (snapshot.hosts.isEmpty()) return false;
    Set<String> visited = snapshot.addressHost.length() > 0 ? Collections.singleton(snapshot.addressHost) : snapshot.hosts;
    for (int i = 0; i < rules.length(); i++) {
      try {
        JSONObject rule = rules.getJSONObject(i);
        if (!rule.optBoolean("enabled", true) || !targetsPhone(rule)) continue;
        if (!TYPE_ALLOW_SITE.equals(rule.optString("type"))) continue;
        String domain = normalizeDomain(rule.optString("value"));
        if (domain.length() > 0 && matchesAnyHost(domain, visited)) {
          return true;
        }
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  /**
   * Rules are filtered only in "pc_only" mode; there a rule applies when its targets are empty or
   * mention "all" or "phone". A missing mode defaults to applying every rule.
   */
  private boolean targetsPhone(JSONObject rule) {
    String usageMode = prefs == null ? "" : prefs.getString(KEY_USAGE_MODE, "phone_and_pc");
    if (!USAGE_PC_ONLY.equals(usageMode)) return true;
    String targets = rule.optString("targets", "").toLowerCase(Locale.ROOT);
    return targets.length() == 0 || targets.contains("all") || targets.contains("phone");
  }

  private boolean matchesAnyHost(String ruleDomain, Set<String> hosts) {
    for (String host : hosts) {
      if (hostMatches(ruleDomain, host)) {
        return true;
      }
    }
    return false;
  }

  // Dotted rules match the domain and its subdomains; bare words match any host containing them.
  private boolean hostMatches(String ruleDomain, String host) {
    if (ruleDomain == null || host == null) return false;
    // Both sides are re-normalized, e.g. rule "example.com" matches "m.example.com" but not
    // "badexample.com".
    String rule = normalizeDomain(ruleDomain);
    String value = normalizeDomain(host);
    if (rule.length() == 0 || value.length() == 0) return false;
    if (rule.contains(".")) {
      return value.equals(rule) || value.endsWith("." + rule);
    }
    return value.contains(rule);
  }

  /**
   * Throttle state is updated before the shield is shown so events arriving meanwhile are
   * suppressed.
   */
  private void triggerShield(String trigger, String target) {
    lastTriggerAt = System.currentTimeMillis();
    lastSignature = target + ":" + trigger;
    appendEvent(trigger, target, "android-kalkan");
    showShield();
  }

  /**
   * Only one overlay exists at a time; later triggers while it is shown are logged but add
   * nothing.
   */
  private void showShield() {
    if (shieldView != null || windowManager == null) return;

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    root.setPadding(dp(40), dp(40), dp(40), dp(40));
    root.setBackgroundColor(Color.rgb(244, 246, 243));

    ImageView mark = new ImageView(this);
    mark.setImageResource(R.drawable.calnovia_app_icon);
    mark.setAdjustViewBounds(true);
    mark.setScaleType(ImageView.ScaleType.FIT_CENTER);
    mark.setContentDescription("My Clean Web");
    LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(dp(76), dp(76));
    markParams.setMargins(0, 0, 0, dp(18));
    root.addView(mark, markParams);

    TextView title = new TextView(this);
    title.setText("Upssss.");
    title.setTextSize(28);
    title.setGravity(Gravity.CENTER);
    title.setTextColor(Color.rgb(23, 33, 29));
    title.setTypeface(Typeface.DEFAULT_BOLD);
    root.addView(title);

    TextView body = new TextView(this);
    body.setText("Something went wrong.");
    body.setTextSize(17);
    body.setGravity(Gravity.CENTER);
    body.setTextColor(Color.rgb(96, 112, 103));
    body.setPadding(0, dp(8), 0, dp(18));
    root.addView(body);

    Button back = new Button(this);
    back.setText("GERI DON");
    back.setAllCaps(false);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Navigates back first so the blocked content is left behind when the overlay goes away.
        performGlobalAction(GLOBAL_ACTION_BACK);
        hideShield();
      }
    });
    root.addView(back, new LinearLayout.LayoutParams(dp(150), dp(48)));

    // An accessibility overlay window lets the service draw over other apps; it is full screen but
    // does not take input focus.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    );
    params.gravity = Gravity.CENTER;

    shieldView = root;
    windowManager.addView(root, params);

    // Auto-hide; hideShield cancels this callback when the shield is closed earlier.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        hideShield();
      }
    }, AUTO_HIDE_MS);
  }

  private void hideShield() {
    // Clears every pending callback on this handler, which is used only for the auto-hide.
    handler.removeCallbacksAndMessages(null);
    if (shieldView == null || windowManager == null) return;
    View view = shieldView;
    shieldView = null;
    try {
      // Removal can fail if the view is already detached; the field is cleared first so a second
      // call is a no-op.
      windowManager.removeView(view);
    } catch (IllegalArgumentException ignored) {
    }
  }

  /**
   * visitNode checks the cap only before each node, so one text chunk can overshoot it; the final
   * substring trims back to maxChars.
   */
  private BrowserSnapshot collectSnapshot(AccessibilityNodeInfo root, int maxChars) {
    BrowserSnapshot snapshot = new BrowserSnapshot();
    if (root == null || maxChars <= 0) {
      return snapshot;
    }

    visitNode(root, snapshot, maxChars);
    if (snapshot.visibleText.length() > maxChars) {
      snapshot.visibleText = snapshot.visibleText.substring(0, maxChars);
    }
    return snapshot;
  }

  /**
   * Depth-first walk adding each node's text and content description; stops as soon as the text
   * cap is reached.
   */
  private void visitNode(AccessibilityNodeInfo node, BrowserSnapshot snapshot, int maxChars) {
    if (node == null || snapshot.visibleText.length() >= maxChars) return;

    CharSequence text = node.getText();
    if (text != null && text.length() > 0) {
      appendNodeText(snapshot, text.toString(), node.getViewIdResourceName());
    }

    CharSequence description = node.getContentDescription();
    if (description != null && description.length() > 0) {
      appendNodeText(snapshot, description.toString(), node.getViewIdResourceName());
    }

    int childCount = node.getChildCount();
    for (int i = 0; i < childCount; i++) {
      visitNode(node.getChild(i), snapshot, maxChars);
      if (snapshot.visibleText.length() >= maxChars) return;
    }
  }

  private void appendNodeText(BrowserSnapshot snapshot, String value, String viewId) {
    if (value == null) return;
    String clean = value.trim();
    if (clean.length() == 0) return;

    // The leading space keeps words from adjacent nodes from running together.
    snapshot.visibleText += " " + clean;
    collectHostsFromText(snapshot, clean);

    String id = viewId == null ? "" : viewId.toLowerCase(Locale.ROOT);
    // A view whose id mentions url, address, location or search is taken as the address bar; the
    // first host-like value found there wins.
    if (id.contains("url") || id.contains("address") || id.contains("location") || id.contains("search")) {
      String host = normalizeDomain(clean);
      if (snapshot.addressHost.length() == 0 && looksLikeHost(host)) snapshot.addressHost = host;
    }
  }

  private void collectHostsFromText(BrowserSnapshot snapshot, String raw) {
    if (snapshot.hosts.size() >= MAX_URL_CANDIDATES) return;

    // Splits on whitespace, angle brackets, quotes and brackets so hosts embedded in sentences are
    // isolated.
    String[] tokens = raw.split("[\\s\\n\\r\\t<>\"'()\\[\\]{}]+");
    for (int i = 0; i < tokens.length && snapshot.hosts.size() < MAX_URL_CANDIDATES; i++) {
      String host = normalizeDomain(tokens[i]);
      if (looksLikeHost(host)) {
        snapshot.hosts.add(host);
      }
    }
  }

  private boolean looksLikeHost(String value) {
    // Requires at least four characters and a dot with text on both sides, e.g. "ab.c" passes,
    // "a.b" and "ab..cd" fail.
    return value != null && value.length() >= 4 && value.contains(".") && !value.startsWith(".") && !value.endsWith(".") && value.indexOf('.') > 0 && !value.contains("..");
  }

  private boolean isBrowserPackage(String packageName) {
    if (packageName == null) return false;
    for (int i = 0; i < BROWSER_PACKAGES.length; i++) {
      if (packageName.equals(BROWSER_PACKAGES[i])) {
        return true;
      }
    }
    // Heuristic fallback for browsers not in the list.
    String lower = packageName.toLowerCase(Locale.ROOT);
    return lower.contains("browser") || lower.contains("chrome") || lower.contains("firefox");
  }

  private void appendEvent(String trigger, String target, String action) {
    try {
      // Read-modify-write of the whole log; any failure skips logging without affecting the
      // shield.
      JSONArray events = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
      String time = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR")).format(new Date());
      JSONObject event = new JSONObject()
          .put("time", time)
          .put("trigger", trigger)
          .put("target", target)
          .put("action", action);
      events.put(event);
      // Keep only the most recent 100 events.
      while (events.length() > 100) {
        events.remove(0);
      }
      prefs.edit().putString(KEY_EVENTS, events.toString()).apply();
    } catch (Exception ignored) {
    }
  }

  // Lowercases with Turkish rules and folds Turkish letters to their ASCII counterparts.
  private String normalize(String value) {
    if (value == null) return "";
    // With Turkish lowercasing "I" becomes "ı", then folds to "i", so "IŞIK" yields "isik".
    return value.toLowerCase(new Locale("tr", "TR"))
        .replace("ı", "i")
        .replace("ğ", "g")
        .replace("ü", "u")
        .replace("ş", "s")
        .replace("ö", "o")
        .replace("ç", "c");
  }

  private String normalizeDomain(String value) {
    if (value == null) return "";
    String clean = value.trim()
        .toLowerCase(Locale.ROOT)
        .replace("http://", "")
        .replace("https://", "");
    while (clean.startsWith("www.")) {
      clean = clean.substring(4);
    }
    int slash = clean.indexOf('/');
    if (slash >= 0) clean = clean.substring(0, slash);
    int question = clean.indexOf('?');
    if (question >= 0) clean = clean.substring(0, question);
    int hash = clean.indexOf('#');
    if (hash >= 0) clean = clean.substring(0, hash);
    int colon = clean.indexOf(':');
    if (colon >= 0) clean = clean.substring(0, colon);
    clean = clean.replaceAll("[^a-z0-9._-]", "");
    while (clean.startsWith(".")) clean = clean.substring(1);
    while (clean.endsWith(".")) clean = clean.substring(0, clean.length() - 1);
    return clean;
  }

  private int dp(int value) {
    // Converts density-independent units to pixels for the current screen.
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  /**
   * Per-event scan result; a fresh instance is built for each event, so nothing carries over
   * between windows.
   */
  private static final class BrowserSnapshot {
    String visibleText = "";
    final Set<String> hosts = new HashSet<String>();
    String addressHost = "";

    String bestTarget(String fallback) {
      if (addressHost.length() > 0) return addressHost;
      if (!hosts.isEmpty()) {
        // With no address host, an arbitrary candidate is used since HashSet order is unspecified.
        return new ArrayList<String>(hosts).get(0);
      }
      // "-" stands in when no package name is available either.
      return fallback == null || fallback.length() == 0 ? "-" : fallback;
    }
  }
}
