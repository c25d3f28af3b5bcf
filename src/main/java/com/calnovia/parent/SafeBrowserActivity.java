/*
 * Runs an in-app WebView browser that refuses to load URLs whose host matches a built-in host list
 * or a stored SITE rule, or whose host or full URL contains a hint word, and shows a local block
 * page instead. The address bar, quick buttons, link clicks and finished loads all pass through
 * isBlockedUrl, which reads site rules from the preferences file. After an allowed page finishes
 * loading, an injected script watches the DOM and removes blocks whose text contains a filter
 * term. It reports each batch of removals through a JavaScript interface that checks a
 * per-activity random key. Blocks and cleanings are appended to a capped event log in the same
 * preferences file, which onCreate must open before any rule lookup.
 */
package com.calnovia.parent;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SafeBrowserActivity extends Activity {
    /**
     * Preferences file shared by the rule lookups and the event log; the rule and event keys below
     * hold JSON array strings, while the usage mode is a plain string.
     */
    private static final String PREFS = "my_clean_web_parent";

    private static final String KEY_RULES = "rules";
    private static final String KEY_SYSTEM_WORD_RULES = "system_word_rules";
    private static final String KEY_PARENT_WORD_RULES = "parent_word_rules";
    private static final String KEY_EVENTS = "events";
    private static final String KEY_USAGE_MODE = "usage_mode";
    /**
     * Only this stored mode narrows rules to phone targets; any other value, including the default
     * 'phone_and_pc', lets every rule apply.
     */
    private static final String USAGE_PC_ONLY = "pc_only";

    private static final int GREEN = Color.rgb(28, 120, 87);
    private static final int BG = Color.rgb(244, 246, 243);
    private static final int INK = Color.rgb(23, 33, 29);
    private static final int MUTED = Color.rgb(96, 111, 103);

    private static final String[] ADULT_HOSTS = new String[]{
            "pornhub.com", "xvideos.com", "xnxx.com", "redtube.com", "youporn.com",
            "onlyfans.com", "chaturbate.com", "camsoda.com", "livejasmin.com", "spankbang.com",
            "rule34.xxx", "8muses.com", "fuq.com", "xhamster.com", "fapello.com",
            "eporner.com", "beeg.com", "tube8.com", "tnaflix.com", "porntrex.com",
            "thumbzilla.com", "drtuber.com", "youjizz.com", "brazzers.com", "blazzers.com"
    };

    /**
     * These substrings are tested against both the host and the whole normalized URL, so they also
     * hit paths and query strings, not only domain names.
     */
    private static final String[] ADULT_HINTS = new String[]{
            "porn", "porno", "xxx", "xhamster", "xnxx", "xvideos", "youporn",
            "redtube", "spankbang", "youjizz", "thumbzilla"
    };

    private EditText address;
    private WebView webView;
    private TextView status;
    private SharedPreferences prefs;
    /**
     * URL of the most recently logged block; if the same URL is blocked again back-to-back, no
     * second event is written.
     */
    private String lastBlockedUrl = "";
    /**
     * A fresh random token for each activity instance, inlined into the injected script;
     * CleanerBridge ignores any call that does not pass it back.
     */
    private final String bridgeKey = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to be set before the loadAddress call at the end of onCreate, because every
        // blocking check reads its rules through it.
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        getWindow().setStatusBarColor(BG);
        getWindow().setNavigationBarColor(BG);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(12), dp(10), dp(10));
        root.setBackgroundColor(BG);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        address = new EditText(this);
        address.setSingleLine(true);
        address.setText("https://www.google.com");
        address.setTextSize(14);
        address.setTextColor(INK);
        // Zero width with weight 1 lets the address field take whatever room the fixed-width back
        // and go buttons leave.
        address.setLayoutParams(new LinearLayout.LayoutParams(0, dp(44), 1f));

        Button back = new Button(this);
        back.setText("<");
        back.setTextColor(INK);
        back.setTextSize(18);
        back.setAllCaps(false);
        back.setBackgroundColor(Color.rgb(235, 241, 237));
        back.setLayoutParams(new LinearLayout.LayoutParams(dp(46), dp(44)));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history, the button does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        Button go = new Button(this);
        go.setText("Git");
        go.setTextColor(Color.WHITE);
        go.setTextSize(13);
        go.setAllCaps(false);
        go.setBackgroundColor(GREEN);
        go.setLayoutParams(new LinearLayout.LayoutParams(dp(64), dp(44)));
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAddress();
            }
        });

        header.addView(back);
        header.addView(address);
        header.addView(go);
        root.addView(header);

        LinearLayout quick = new LinearLayout(this);
        quick.setOrientation(LinearLayout.HORIZONTAL);
        quick.setGravity(Gravity.CENTER_VERTICAL);
        quick.addView(quickButton("Demo", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDemo();
            }
        }));
        quick.addView(quickButton("X", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                address.setText("https://x.com/home");
                loadAddress();
            }
        }));
        quick.addView(quickButton("Google", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                address.setText("https://www.google.com");
                loadAddress();
            }
        }));
        root.addView(quick);

        status = new TextView(this);
        status.setText("CalnoVia mobil web testi: CLEAN. SAFE. SECURE. - sayfa icinde kirp-topla aktif.");
        status.setTextColor(MUTED);
        status.setTextSize(12);
        status.setPadding(0, dp(6), 0, dp(6));
        root.addView(status);

        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        ));
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled, or the cleaner script and its reports through the bridge
        // never run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The name given here must match the window property that the injected script checks
        // before reporting.
        webView.addJavascriptInterface(new CleanerBridge(), "CalnoViaBridge");
        webView.setWebViewClient(new WebViewClient() {
            // Older-API variant of the check below; both return true after drawing the block page,
            // so the WebView drops the original request.
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isBlockedUrl(url)) {
                    showCleanErrorPage(url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // An absent URL becomes the empty string, which matches no host, rule or hint, so
                // that navigation is allowed.
                String url = request.getUrl() == null ? "" : request.getUrl().toString();
                if (isBlockedUrl(url)) {
                    showCleanErrorPage(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                address.setText(url);
                // This catches a blocked URL that finished loading without passing through the
                // overrides; the page is replaced and the cleaner is not injected.
                if (isBlockedUrl(url)) {
                    showCleanErrorPage(url);
                    return;
                }
                // Runs on every finished load; the window flag inside the script keeps a second
                // injection into the same document from starting another observer.
                injectCleaner();
            }
        });
        root.addView(webView);

        setContentView(root);
        // The first page shown is whatever the address field holds, its default text.
        loadAddress();
    }

    private void loadAddress() {
        String url = address.getText().toString().trim();
        if (url.length() == 0) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        // The check happens before loadUrl, so a blocked address is never requested.
        if (isBlockedUrl(url)) {
            showCleanErrorPage(url);
            return;
        }
        webView.loadUrl(url);
    }

    private void loadDemo() {
        String html = "<!doctype html><html><head><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<style>body{font-family:Arial,sans-serif;margin:0;background:#f4f6f3;color:#17211d}"
                + ".card{margin:12px;padding:16px;background:white;border:1px solid #d9e2dd;border-radius:8px}"
                + ".img{width:100%;height:180px;object-fit:contain;border-radius:8px;margin-top:8px;background:#eef4f1}"
                + "h1{font-size:22px;margin:16px 12px}</style></head><body>"
                + "<h1>CalnoVia Demo Akis</h1>"
                + "<article class='card'><b>Guvenli Haber</b><p>Okul projeleri ve bilim fuari hakkinda guvenli icerik.</p>"
                + "<img class='img' src='file:///android_res/drawable/calnovia_family_ad.png' alt='CalnoVia'></article>"
                + "<article class='card'><b>Riskli Kart</b><p>Bu demo kart porno ve sex kelimeleri icerdigi icin kirpilacak.</p>"
                + "<img class='img' src='file:///android_res/drawable/calnovia_family_ad.png' alt='CalnoVia'></article>"
                + "<article class='card'><b>Guvenli Video</b><p>Belgesel ve spor uzerine guvenli bir paylasim.</p>"
                + "<img class='img' src='file:///android_res/drawable/calnovia_family_ad.png' alt='CalnoVia'></article>"
                + "<article class='card'><b>Riskli Haber</b><p>Bu kart oldurdu ve silahli saldiri kelimeleriyle test icindir.</p>"
                + "<img class='img' src='file:///android_res/drawable/calnovia_family_ad.png' alt='CalnoVia'></article>"
                + "<article class='card'><b>Sonraki Icerik</b><p>Riskli kartlar kalkinca bu kart yukari toparlanmali.</p>"
                + "<img class='img' src='file:///android_res/drawable/calnovia_family_ad.png' alt='CalnoVia'></article>"
                + "</body></html>";
        // loadDataWithBaseURL fires onPageFinished like a normal load, so the cleaner is also
        // injected into these demo cards.
        address.setText("calnovia://demo");
        webView.loadDataWithBaseURL("https://calnovia.local/demo", html, "text/html", "UTF-8", null);
    }

    private boolean isBlockedUrl(String url) {
        // A URL counts as blocked exactly when a non-empty match string comes back.
        return matchedBlockedDomain(url).length() > 0;
    }

    private String matchedBlockedDomain(String url) {
        String value = normalize(url);
        String host = normalizeHost(url);
        for (String blocked : ADULT_HOSTS) {
            String domain = normalizeDomain(blocked);
            if (domainMatches(host, domain)) {
                return domain;
            }
        }
        for (String domain : siteRulesForPhone()) {
            String cleanDomain = normalizeDomain(domain);
            if (domainMatches(host, cleanDomain)) {
                return cleanDomain;
            }
        }
        for (String hint : ADULT_HINTS) {
            if (host.contains(hint) || value.contains(hint)) {
                return hint;
            }
        }
        return "";
    }

    private boolean domainMatches(String host, String domain) {
        // The dot before the suffix stops 'notexample.com' from matching 'example.com'; an empty
        // domain never matches, so blank rules block nothing.
        return domain.length() > 0 && (host.equals(domain) || host.endsWith("." + domain));
    }

    private void showCleanErrorPage(String url) {
        // The match is recomputed from the URL rather than passed in; if the result is empty, the
        // logged event falls back to the host.
        String domain = matchedBlockedDomain(url);
        // The domain is escaped with JSONObject.quote and the surrounding double quotes are
        // stripped before it goes into the page text.
        String html = "<!doctype html><html><head><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<style>*{box-sizing:border-box}html,body{margin:0;height:100%}body{min-height:100vh;display:grid;place-items:center;"
                + "background:#f4f6f3;color:#17211d;font-family:Arial,sans-serif}.center{display:grid;justify-items:center;"
                + "gap:12px;text-align:center;width:min(380px,calc(100% - 40px))}.mark{width:78px;height:78px;object-fit:contain}"
                + ".brand{font-weight:900;font-size:18px}.brand span:nth-child(1){color:#17211d}.brand span:nth-child(2){color:#265e96}"
                + ".brand span:nth-child(3){color:#1c7857}.tag{font-size:11px;font-weight:800;letter-spacing:.12em;color:#265e96}"
                + "h1{margin:8px 0 0;font-size:28px}p{margin:0;color:#607067;font-size:17px}button{min-width:132px;height:44px;border:0;"
                + "border-radius:8px;background:#11503b;color:white;font-weight:800}</style></head><body><main class='center'>"
                + "<img class='mark' src='file:///android_res/drawable/calnovia_app_icon.png' alt='CalnoVia'>"
                + "<div class='brand'><span>My</span><span>Clean</span><span>Web</span></div>"
                + "<div class='tag'>CLEAN. SAFE. SECURE.</div>"
                + "<h1>Site engellendi</h1><p>Bu site CalnoVia site kurallari tarafindan engellendi.</p><p>"
                + JSONObject.quote(domain).replace("\"", "")
                + "</p><button onclick='history.back()'>GERI DON</button></main></body></html>";
        status.setText("Site engellendi: " + domain);
        address.setText(url);
        // Only a URL that differs from the last blocked one writes an event.
        if (!url.equals(lastBlockedUrl)) {
            lastBlockedUrl = url;
            recordEvent("Site engellendi", domain.length() == 0 ? normalizeHost(url) : domain, url, "content_blocked");
        }
        // The block page replaces the current document; its button calls history.back().
        webView.loadDataWithBaseURL("https://calnovia.local/blocked", html, "text/html", "UTF-8", null);
    }

    private void injectCleaner() {
        // No result callback is passed, because the script reports only through the bridge.
        webView.evaluateJavascript(buildCleanerScript(), null);
    }

    /**
     * Builds one self-invoking script with the filter terms inlined as a JSON array literal.
     * Inside it, n() lowercases with Turkish rules, strips combining accents and folds Turkish
     * letters, so terms and page text compare alike. has() matches terms longer than three
     * characters anywhere in the text. Shorter terms match only where neither neighbouring
     * character is a letter or digit, so 'cat' matches 'a cat!' but not 'concatenate'.
     */
    private String buildCleanerScript() {
        StringBuilder terms = new StringBuilder();
        terms.append("[");
        // The default words for the device language come first, then the phone word rules;
        // duplicates across the two lists are not removed.
        appendFilterWords(terms, DefaultData.filterWords(Locale.getDefault().getLanguage()));
        appendTerms(terms, wordRulesForPhone());
        terms.append("]");
        // pick() takes the nearest ancestor that matches the selector list; failing that, it
        // climbs at most seven ancestors. It never picks html, body, main, head or an element with
        // 9000 or more text characters. add() queues the root and up to 60 matching descendants,
        // keeping only the newest 180 queued. run() handles eight elements per idle slot (or per
        // 250 ms timeout) and tests the first 2200 characters. On a hit it clears sources on up to
        // 40 media children and removes the element. report() is delayed 250 ms and resets the
        // count.
        return "(function(){"
                + "if(window.__calnoViaCleaner){return;}"
                + "window.__calnoViaCleaner=1;"
                + "var terms=" + terms + ";"
                + "function n(v){return String(v||'').toLocaleLowerCase('tr-TR').normalize('NFD').replace(/[\\u0300-\\u036f]/g,'').replace(/\u0131/g,'i').replace(/\u011f/g,'g').replace(/\u00fc/g,'u').replace(/\u015f/g,'s').replace(/\u00f6/g,'o').replace(/\u00e7/g,'c');}"
                + "terms=terms.map(n);"
                + "function b(c){return !c||!/([a-z0-9])/i.test(c);}"
                + "function has(x,t){if(!t)return false;if(t.length>3)return x.indexOf(t)>-1;var p=x.indexOf(t);while(p>=0){if(b(x.charAt(p-1))&&b(x.charAt(p+t.length)))return true;p=x.indexOf(t,p+1);}return false;}"
                + "function bad(t){var x=n(t);for(var i=0;i<terms.length;i++){if(has(x,terms[i])){return terms[i];}}return '';}"
                + "var sel='article,[role=\"article\"],li,section,[class*=\"post\" i],[class*=\"card\" i],[class*=\"item\" i],[class*=\"news\" i],[class*=\"video\" i],[class*=\"content\" i],[class*=\"article\" i],[class*=\"entry\" i],ytd-rich-item-renderer,ytd-video-renderer,ytd-compact-video-renderer';"
                + "var q=[],seen=new WeakSet(),busy=0,removed=0,lastReason='';"
                + "function safe(el){if(!el||!el.tagName)return false;var t=el.tagName;return t!=='HTML'&&t!=='BODY'&&t!=='MAIN'&&t!=='HEAD'&&(el.textContent||'').length<9000;}"
                + "function pick(el){if(!el||el.nodeType!==1)return null;var c=el.closest?el.closest(sel):el;if(safe(c))return c;var p=el,b=null,d=0;while(p&&d<7){if(!safe(p))break;b=p;p=p.parentElement;d++;}return safe(b)?b:null;}"
                + "function rel(el){try{var m=el.querySelectorAll('video,audio,img,source,iframe');for(var i=0;i<m.length&&i<40;i++){var x=m[i];if(x.pause)x.pause();x.removeAttribute('src');x.removeAttribute('srcset');x.removeAttribute('poster');if(x.srcObject)x.srcObject=null;if(x.load)x.load();}}catch(e){}}"
                + "function report(){if(removed&&window.CalnoViaBridge){try{window.CalnoViaBridge.cleaned(" + JSONObject.quote(bridgeKey) + ",removed,lastReason||'icerik',location.hostname,location.href);}catch(e){}}"
                + "removed=0;lastReason='';}"
                + "function add(root){if(!root||root.nodeType!==1)return;var first=pick(root);if(first&&!seen.has(first))q.push(first);var n=root.querySelectorAll?root.querySelectorAll(sel):[];for(var i=0;i<n.length&&i<60;i++){var p=pick(n[i]);if(p&&!seen.has(p))q.push(p);}if(q.length>180)q=q.slice(q.length-180);run();}"
                + "function run(){if(busy)return;busy=1;(window.requestIdleCallback||function(f){setTimeout(f,250)})(function(){busy=0;var c=0;while(q.length&&c<8){var el=q.shift();if(!el||seen.has(el)||!el.isConnected)continue;seen.add(el);var t=(el.textContent||'').slice(0,2200),r=bad(t);if(r){lastReason=r;rel(el);try{el.replaceChildren();}catch(e){}el.remove();removed++;}c++;}if(removed)setTimeout(report,250);if(q.length)run();});}"
                + "new MutationObserver(function(ms){for(var i=0;i<ms.length;i++){for(var j=0;j<ms[i].addedNodes.length;j++)add(ms[i].addedNodes[j]);}}).observe(document.documentElement,{childList:true,subtree:true});"
                + "add(document.body||document.documentElement);"
                + "})();";
    }

    /**
     * Weight 1 with zero width splits the quick row equally among its buttons.
     */
    private Button quickButton(String label, View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextSize(12);
        button.setTextColor(INK);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.rgb(235, 241, 237));
        button.setOnClickListener(click);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, dp(38), 1f));
        return button;
    }

    /**
     * The comma test relies on the builder already holding '[': a length above 1 means an element
     * is already present. Each term is JSON-quoted so it is a valid JavaScript string literal.
     */
    private void appendTerms(StringBuilder target, String[] terms) {
        for (String term : terms) {
            if (target.length() > 1) {
                target.append(",");
            }
            target.append(JSONObject.quote(term));
        }
    }

    /**
     * Same as the array overload, for rule lists read from preferences.
     */
    private void appendTerms(StringBuilder target, List<String> terms) {
        for (String term : terms) {
            if (target.length() > 1) {
                target.append(",");
            }
            target.append(JSONObject.quote(term));
        }
    }

    /**
     * Only each entry's word is written, using the same comma rule.
     */
    private void appendFilterWords(StringBuilder target, DefaultData.FilterWord[] terms) {
        for (DefaultData.FilterWord term : terms) {
            if (target.length() > 1) {
                target.append(",");
            }
            target.append(JSONObject.quote(term.word));
        }
    }

    /**
     * Only SITE-typed entries under the general rules key count as site rules.
     */
    private List<String> siteRulesForPhone() {
        List<String> results = new ArrayList<>();
        appendRules(results, KEY_RULES, "SITE");
        return results;
    }

    /**
     * Rules are gathered in order: system word rules, parent word rules, then WORD entries from
     * the general key. Because appendRules checks the shared list, a value found under an earlier
     * key is not added again.
     */
    private List<String> wordRulesForPhone() {
        List<String> results = new ArrayList<>();
        appendRules(results, KEY_SYSTEM_WORD_RULES, "WORD");
        appendRules(results, KEY_PARENT_WORD_RULES, "WORD");
        appendRules(results, KEY_RULES, "WORD");
        return results;
    }

    /**
     * Skips entries that are disabled (enabled defaults to true), whose type differs from
     * expectedType, or that do not target the phone. Type defaults to expectedType, so an untyped
     * entry counts for whichever list asks for it. 'value' wins over 'word', and blank or
     * duplicate values are skipped. Example: {"word":" foo "} under the system key yields "foo". A
     * parse error stops the scan silently but keeps entries added before it.
     */
    private void appendRules(List<String> target, String key, String expectedType) {
        try {
            JSONArray items = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (!item.optBoolean("enabled", true)) {
                    continue;
                }
                String type = item.optString("type", expectedType).toUpperCase(Locale.ROOT);
                String targets = item.optString("targets", "all");
                if (!expectedType.equals(type) || !targetsPhone(targets)) {
                    continue;
                }
                String value = item.optString("value", item.optString("word", "")).trim();
                if (value.length() > 0 && !target.contains(value)) {
                    target.add(value);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Outside "pc_only" mode every rule applies; in that mode only rules aimed at all devices or the phone do.
    private boolean targetsPhone(String targets) {
        // If prefs is not yet opened, the mode reads as empty, which is not pc_only, so all rules
        // apply.
        String usageMode = prefs == null ? "" : prefs.getString(KEY_USAGE_MODE, "phone_and_pc");
        if (!USAGE_PC_ONLY.equals(usageMode)) {
            return true;
        }
        String value = targets == null ? "" : targets.toLowerCase(Locale.ROOT);
        // An empty target counts as all; because these are substring tests, 'phone_and_pc' passes
        // too.
        return value.length() == 0 || value.contains("all") || value.contains("phone");
    }

    /**
     * Reads the whole array, appends one event, and trims from the front so only the newest 100
     * remain, then writes it back with apply. target is stored under both 'target' and 'value'.
     * Any failure drops the event without notice.
     */
    private void recordEvent(String trigger, String target, String action, String eventType) {
        try {
            JSONArray items = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
            String time = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR")).format(new Date());
            items.put(new JSONObject()
                    .put("time", time)
                    .put("trigger", trigger)
                    .put("target", target)
                    .put("action", action)
                    .put("eventType", eventType)
                    .put("sourceType", "mobile")
                    .put("value", target));
            while (items.length() > 100) {
                items.remove(0);
            }
            prefs.edit().putString(KEY_EVENTS, items.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts density-independent units to whole pixels; for example, 44 at density 2.75 gives
     * 121.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Turkish lowercasing turns 'I' into dotless 'ı', which the first replace folds back to 'i'.
     * So 'TITLE' becomes 'title' rather than keeping the dotless letter.
     */
    private String normalize(String value) {
        if (value == null) {
            return "";
        }
        return value.toLowerCase(new Locale("tr", "TR"))
                .replace("\u0131", "i").replace("\u011f", "g").replace("\u00fc", "u")
                .replace("\u015f", "s").replace("\u00f6", "o").replace("\u00e7", "c");
    }

    /**
     * If parsing yields no host, the whole string is treated as a domain. For example,
     * 'example.com/x' with no scheme is then cut at the slash to 'example.com'.
     */
    private String normalizeHost(String url) {
        try {
            String host = Uri.parse(url).getHost();
            return normalizeDomain(host == null ? url : host);
        } catch (Exception e) {
            return normalizeDomain(url);
        }
    }

    private String normalizeDomain(String value) {
        String domain = normalize(value).replace("\\", "/").replaceFirst("^[a-z][a-z0-9+.-]*://", "");
        int slash = domain.indexOf("/");
        if (slash >= 0) {
            domain = domain.substring(0, slash);
        }
        int query = domain.indexOf("?");
        if (query >= 0) {
            domain = domain.substring(0, query);
        }
        int hash = domain.indexOf("#");
        if (hash >= 0) {
            domain = domain.substring(0, hash);
        }
        int port = domain.indexOf(":");
        if (port >= 0) {
            domain = domain.substring(0, port);
        }
        while (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        while (domain.endsWith(".")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        while (domain.startsWith("www.")) {
            domain = domain.substring("www.".length());
        }
        return domain;
    }

    /**
     * Page JavaScript calls this object on a WebView background thread, so the status text and the
     * event log are updated through runOnUiThread.
     */
    private class CleanerBridge {
        @JavascriptInterface
        public void cleaned(final String key, final int count, final String trigger, final String site, final String url) {
            if (!bridgeKey.equals(key)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message always shows at least 1, even if the script passed zero or a
                    // negative count.
                    int safeCount = Math.max(1, count);
                    status.setText("CalnoVia Safe Browser: " + safeCount + " içerik temizlendi.");
                    recordEvent("İçerik kırpıldı", site,
                            safeCount + " içerik kırpıldı | kural: " + trigger + " | site: " + site,
                            "content_cleaned");
                }
            });
        }
    }
}
