/*
 * Holds the built-in content-filter data: lists of game titles, site patterns, profile names and
 * flagged words, plus keyword sets for each language. normalizeFilterLang maps a free-form
 * language code onto a supported lower-case code. filterWords turns that code into FilterWord
 * records that carry a category and a severity. isKnownDefaultWord checks one value against WORDS
 * and against the filterWords lists of eight languages. localizedWords and translatedWordVariants
 * use a separate set of upper-case codes and return plain string arrays. Each method that returns
 * an array builds a new one per call, and the five static arrays are filled once in the static
 * initializer.
 */
package com.calnovia.parent;

/**
 * Static-only holder with package-private access; the private constructor below means it is never
 * instantiated.
 */
final class DefaultData {

    /**
     * Lower-case entries that mix executable file names, titles and descriptive phrases. Some
     * carry a parenthesised note, so an exact-equality match would need that note too.
     */
    static final String[] GAMES;

    /**
     * Mixes bare keywords with host names. Any matcher that uses this array sees the raw strings
     * and no parsed host form.
     */
    static final String[] SITES_ENABLED;

    /**
     * Holds host names, a plain keyword and one full address with a scheme and a trailing slash,
     * all side by side, so entries are not in a single normalised form.
     */
    static final String[] SITES_DISABLED;

    /**
     * Holds two plain profile identifiers.
     */
    static final String[] PROFILES;

    /**
     * isKnownDefaultWord compares these with exact equality against trimmed, lower-cased input, so
     * an entry must stay lower case or it can never match. Multi-word entries only match input
     * that has the same single spaces.
     */
    static final String[] WORDS;

    private DefaultData() {}

    /**
     * Shorthand that always passes enabled = true, so every record that filterWords returns is
     * enabled.
     */
    private static FilterWord fw(String word, String category, String severity) {
        return new FilterWord(word, category, severity, true);
    }

    /**
     * Collapses any language tag into one of the codes that filterWords and isKnownDefaultWord
     * understand, falling back to "en".
     */
    static String normalizeFilterLang(String lang) {
        // Null becomes the empty string so the checks below need no null guard. Locale.ROOT keeps
        // lower-casing independent of the default locale, where a Turkish locale would turn "I"
        // into a dotless i.
        String code = lang == null ? "" : lang.trim().toLowerCase(java.util.Locale.ROOT);
        // Chinese region variants are folded to "zh" before the list check, because "zh-cn" and
        // "zh-tw" are not in the supported list and would otherwise fall back to "en".
        if ("zh".equals(code) || "zh-cn".equals(code) || "zh-tw".equals(code)) return "zh";
        // Only exact codes count, so "en-us" or "pt-br" end as "en". Several codes here, such as
        // "it" or "ru", have no branch in filterWords and so still get the English list there.
        String[] supported = new String[]{"tr","en","de","fr","es","it","pt","nl","ru","uk","ar","he","fa","hi","zh","ms","vi","th","pl","cs","sk","hu","ro","bg","el","sv","da","no","fi"};
        for (int i = 0; i < supported.length; i++) {
            if (supported[i].equals(code)) return code;
        }
        // Reached for null, blank or any unlisted code. For example, "ja" and "en-us" both return
        // "en".
        return "en";
    }

    /**
     * Returns category- and severity-tagged words for a language, built as a new array on every
     * call.
     */
    static FilterWord[] filterWords(String lang) {
        // The input is normalised first, so "TR" or " tr " reaches the "tr" branch and null
        // reaches the English fallback.
        String code = normalizeFilterLang(lang);
        // Entries are written in plain ASCII letters, so an exact comparison only hits input
        // spelled the same way.
        if ("tr".equals(code)) return new FilterWord[]{
            fw("porno","adult","high"), fw("seks","adult","high"), fw("cinsel","adult","medium"), fw("ciplak","adult","medium"),
            fw("intihar","self_harm","high"), fw("oldurmek","violence","high"), fw("cinayet","violence","high"), fw("silah","violence","medium"),
            fw("uyusturucu","drugs","high"), fw("kokain","drugs","high"), fw("kumar","gambling","medium"), fw("bahis","gambling","medium"),
            fw("nefret","hate","medium"), fw("hakaret","profanity","medium"), fw("lavuk","profanity","low")
        };
        // Non-Latin entries are unchanged by the Locale.ROOT lower-casing in isKnownDefaultWord,
        // so they compare character for character.
        if ("hi".equals(code)) return new FilterWord[]{
            fw("अश्लील","adult","high"), fw("सेक्स","adult","high"), fw("नग्न","adult","medium"),
            fw("आत्महत्या","self_harm","high"), fw("मारना","violence","high"), fw("हत्या","violence","high"), fw("हथियार","violence","medium"),
            fw("ड्रग्स","drugs","high"), fw("कोकीन","drugs","high"), fw("जुआ","gambling","medium"), fw("नफरत","hate","medium"), fw("गाली","profanity","medium")
        };
        // The single-character entries in this list are plain words, so exact equality only hits
        // them when the whole input is that one character.
        if ("zh".equals(code)) return new FilterWord[]{
            fw("色情","adult","high"), fw("性","adult","medium"), fw("裸体","adult","medium"),
            fw("自杀","self_harm","high"), fw("杀","violence","high"), fw("谋杀","violence","high"), fw("武器","violence","medium"), fw("枪","violence","medium"),
            fw("毒品","drugs","high"), fw("可卡因","drugs","high"), fw("赌博","gambling","medium"), fw("仇恨","hate","medium"), fw("辱骂","profanity","medium")
        };
        if ("ar".equals(code)) return new FilterWord[]{
            fw("إباحي","adult","high"), fw("جنس","adult","high"), fw("عاري","adult","medium"),
            fw("انتحار","self_harm","high"), fw("قتل","violence","high"), fw("سلاح","violence","medium"),
            fw("مخدرات","drugs","high"), fw("كوكايين","drugs","high"), fw("قمار","gambling","medium"), fw("كراهية","hate","medium"), fw("إهانة","profanity","medium")
        };
        if ("de".equals(code)) return new FilterWord[]{
            fw("porno","adult","high"), fw("sex","adult","high"), fw("nackt","adult","medium"), fw("selbstmord","self_harm","high"),
            fw("toten","violence","high"), fw("mord","violence","high"), fw("waffe","violence","medium"), fw("drogen","drugs","high"),
            fw("kokain","drugs","high"), fw("casino","gambling","medium"), fw("wette","gambling","medium"), fw("hass","hate","medium"), fw("beleidigung","profanity","medium")
        };
        if ("fr".equals(code)) return new FilterWord[]{
            fw("porno","adult","high"), fw("sexe","adult","high"), fw("nu","adult","medium"), fw("suicide","self_harm","high"),
            fw("tuer","violence","high"), fw("meurtre","violence","high"), fw("arme","violence","medium"), fw("drogue","drugs","high"),
            fw("cocaine","drugs","high"), fw("casino","gambling","medium"), fw("pari","gambling","medium"), fw("haine","hate","medium"), fw("insulte","profanity","medium")
        };
        if ("es".equals(code)) return new FilterWord[]{
            fw("porno","adult","high"), fw("sexo","adult","high"), fw("desnudo","adult","medium"), fw("suicidio","self_harm","high"),
            fw("matar","violence","high"), fw("asesinato","violence","high"), fw("arma","violence","medium"), fw("drogas","drugs","high"),
            fw("cocaina","drugs","high"), fw("casino","gambling","medium"), fw("apuesta","gambling","medium"), fw("odio","hate","medium"), fw("insulto","profanity","medium")
        };
        // Shared fallback for "en", for every supported code without its own branch, and for
        // unsupported input. For example, "nl" normalises to itself and still lands here.
        return new FilterWord[]{
            fw("porn","adult","high"), fw("sex","adult","high"), fw("nude","adult","medium"), fw("suicide","self_harm","high"),
            fw("kill","violence","high"), fw("murder","violence","high"), fw("weapon","violence","medium"), fw("gun","violence","medium"),
            fw("drugs","drugs","high"), fw("cocaine","drugs","high"), fw("casino","gambling","medium"), fw("bet","gambling","medium"),
            fw("hate","hate","medium"), fw("insult","profanity","medium")
        };
    }

    /**
     * True when the value exactly equals a WORDS entry or a filterWords entry from any of the
     * eight languages listed below. The check ignores case and surrounding whitespace but does not
     * match substrings.
     */
    static boolean isKnownDefaultWord(String value) {
        // Null is treated as the empty string. Trimming and lower-casing make "  Kokain " compare
        // as "kokain".
        String clean = value == null ? "" : value.trim().toLowerCase(java.util.Locale.ROOT);
        // WORDS is checked first, and the method returns at the first hit, so repeated entries in
        // WORDS do not change the result.
        for (int i = 0; i < WORDS.length; i++) if (WORDS[i].equals(clean)) return true;
        // "en" stands for the fallback list. Other supported codes are left out because they would
        // only return that same fallback list again.
        String[] langs = new String[]{"tr","en","hi","zh","ar","de","fr","es"};
        for (int l = 0; l < langs.length; l++) {
            // A fresh array is built for each language, so a single call allocates up to eight
            // arrays.
            FilterWord[] words = filterWords(langs[l]);
            // Only the list word is lower-cased here because the input already is. For example,
            // "Hass" becomes "hass", which is not in WORDS but is in the "de" list, so the result
            // is true.
            for (int i = 0; i < words.length; i++) if (words[i].word.toLowerCase(java.util.Locale.ROOT).equals(clean)) return true;
        }
        // Reached only when no list has an exact match, for example for a longer phrase that
        // merely contains a flagged word.
        return false;
    }

    /**
     * Keys on exact upper-case codes, unlike filterWords: "TR" matches but "tr" or "Tr" falls
     * through to the English list. It covers some codes, such as "JA" and "KO", that filterWords
     * has no branch for.
     */
    static String[] localizedWords(String lang) {
        if ("TR".equals(lang)) return new String[]{"porno", "seks", "cinsel", "ciplak", "intihar", "oldurmek", "cinayet", "uyusturucu", "kokain", "silah", "kumar", "bahis", "lavuk", "aptal", "tehdit"};
        if ("DE".equals(lang)) return new String[]{"porno", "sex", "nackt", "selbstmord", "toten", "mord", "drogen", "kokain", "waffe", "pistole", "casino", "wette", "idiot", "trottel", "arschloch"};
        if ("FR".equals(lang)) return new String[]{"porno", "sexe", "nu", "suicide", "tuer", "meurtre", "drogue", "cocaine", "arme", "casino", "pari", "idiot", "insulte"};
        if ("ES".equals(lang)) return new String[]{"porno", "sexo", "desnudo", "suicidio", "matar", "asesinato", "drogas", "cocaina", "arma", "casino", "apuesta", "idiota", "insulto"};
        if ("IT".equals(lang)) return new String[]{"porno", "sesso", "nudo", "suicidio", "uccidere", "omicidio", "droga", "cocaina", "arma", "casino", "scommessa", "idiota", "insulto"};
        if ("PT".equals(lang)) return new String[]{"porno", "sexo", "nu", "suicidio", "matar", "assassinato", "drogas", "cocaina", "arma", "casino", "aposta", "idiota", "insulto"};
        if ("NL".equals(lang)) return new String[]{"porno", "seks", "naakt", "zelfmoord", "doden", "moord", "drugs", "cocaine", "wapen", "casino", "weddenschap", "idioot", "belediging"};
        if ("RU".equals(lang)) return new String[]{"porno", "seks", "golyj", "samoubijstvo", "ubit", "ubijstvo", "narkotiki", "kokain", "oruzhie", "kazino", "stavka", "idiot", "oskorblenie"};
        if ("AR".equals(lang)) return new String[]{"porno", "jins", "ari", "intihar", "qatl", "mukhadarat", "silah", "casino", "idiot", "insult"};
        if ("ZH".equals(lang)) return new String[]{"色情", "性", "裸体", "自杀", "杀", "谋杀", "毒品", "可卡因", "武器", "枪", "赌场", "白痴"};
        if ("JA".equals(lang)) return new String[]{"ポルノ", "セックス", "ヌード", "自殺", "殺す", "殺人", "麻薬", "コカイン", "武器", "銃", "カジノ"};
        if ("KO".equals(lang)) return new String[]{"porno", "seks", "nude", "jasal", "salhae", "mayak", "mugi", "casino", "babo"};
        // Fallback for null and for any code not matched above.
        return new String[]{"porn", "sex", "nude", "suicide", "kill", "murder", "drugs", "cocaine", "weapon", "gun", "casino", "bet", "idiot", "jerk", "threat"};
    }

    /**
     * Picks a related word group in the target language by substring-matching the value against
     * fixed stems, so a word from one language can be mapped to its counterparts in another.
     */
    static String[] translatedWordVariants(String lang, String value) {
        // No trim is needed because the matching below uses contains. Null becomes the empty
        // string, which matches no stem and yields an empty array.
        String v = value == null ? "" : value.toLowerCase(java.util.Locale.ROOT);
        // The insult group is tested first, so it wins over later groups. For example, "Aptal
        // kisi" becomes "aptal kisi", contains "aptal", and with "FR" returns idiot, imbecile and
        // insulte.
        if (containsAny(v, new String[]{"lavuk","aptal","salak","idiot","jerk","trottel"})) {
            if ("DE".equals(lang)) return new String[]{"idiot", "trottel", "arschloch", "beleidigung"};
            if ("FR".equals(lang)) return new String[]{"idiot", "imbecile", "insulte"};
            if ("ES".equals(lang)) return new String[]{"idiota", "tonto", "insulto"};
            if ("IT".equals(lang)) return new String[]{"idiota", "stupido", "insulto"};
            if ("PT".equals(lang)) return new String[]{"idiota", "estupido", "insulto"};
            if ("NL".equals(lang)) return new String[]{"idioot", "sukkel", "belediging"};
            if ("RU".equals(lang)) return new String[]{"idiot", "durak", "oskorblenie"};
            if ("ZH".equals(lang)) return new String[]{"白痴", "笨蛋", "辱骂"};
            if ("JA".equals(lang)) return new String[]{"ばか", "侮辱"};
            // Used for every other code, including "TR", "KO" and null.
            return new String[]{"idiot", "jerk", "insult"};
        }
        // Matching is by substring: "sexe" contains "sex" and maps to the adult words. Because
        // this group comes before violence, a value such as "porn kill" returns the adult words.
        if (containsAny(v, new String[]{"porn","porno","seks","sex","cinsel","nude"})) return adultWords(lang);
        // Stems also match inside unrelated words. For example, "skill" contains "kill" and
        // returns the violence list.
        if (containsAny(v, new String[]{"oldur","kill","murder","intihar","suicide","silah","weapon","gun"})) return violenceWords(lang);
        // "drogen" is listed on its own because it does not contain the stem "drug".
        if (containsAny(v, new String[]{"uyusturucu","drug","drogen","kokain","cocaine"})) return drugWords(lang);
        // Returns an empty array, not null, so callers can iterate over the result without a
        // check.
        return new String[0];
    }

    /**
     * Returns true on the first term found anywhere inside the value using String.contains; an
     * empty terms array gives false.
     */
    private static boolean containsAny(String value, String[] terms) {
        for (int i = 0; i < terms.length; i++) if (value.contains(terms[i])) return true;
        return false;
    }

    /**
     * Codes without a branch, such as "RU" or "TR", get the English set, which is the only one
     * that also includes "adult".
     */
    private static String[] adultWords(String lang) {
        if ("DE".equals(lang)) return new String[]{"porno", "sex", "nackt", "erotik"};
        if ("FR".equals(lang)) return new String[]{"porno", "sexe", "nu"};
        if ("ES".equals(lang)) return new String[]{"porno", "sexo", "desnudo"};
        if ("IT".equals(lang)) return new String[]{"porno", "sesso", "nudo"};
        if ("PT".equals(lang)) return new String[]{"porno", "sexo", "nu"};
        if ("NL".equals(lang)) return new String[]{"porno", "seks", "naakt"};
        if ("ZH".equals(lang)) return new String[]{"色情", "性", "裸体"};
        if ("JA".equals(lang)) return new String[]{"ポルノ", "セックス", "ヌード"};
        return new String[]{"porn", "sex", "nude", "adult"};
    }

    /**
     * Its fallback for unlisted codes is the English set.
     */
    private static String[] violenceWords(String lang) {
        if ("DE".equals(lang)) return new String[]{"selbstmord", "toten", "mord", "waffe", "pistole"};
        if ("FR".equals(lang)) return new String[]{"suicide", "tuer", "meurtre", "arme"};
        if ("ES".equals(lang)) return new String[]{"suicidio", "matar", "asesinato", "arma"};
        if ("IT".equals(lang)) return new String[]{"suicidio", "uccidere", "omicidio", "arma"};
        if ("PT".equals(lang)) return new String[]{"suicidio", "matar", "assassinato", "arma"};
        if ("NL".equals(lang)) return new String[]{"zelfmoord", "doden", "moord", "wapen"};
        if ("ZH".equals(lang)) return new String[]{"自杀", "杀", "谋杀", "武器", "枪"};
        if ("JA".equals(lang)) return new String[]{"自殺", "殺す", "殺人", "武器", "銃"};
        return new String[]{"suicide", "kill", "murder", "weapon", "gun"};
    }

    /**
     * Its fallback for unlisted codes is the English set.
     */
    private static String[] drugWords(String lang) {
        if ("DE".equals(lang)) return new String[]{"drogen", "kokain", "heroin"};
        if ("FR".equals(lang)) return new String[]{"drogue", "cocaine", "heroine"};
        if ("ES".equals(lang)) return new String[]{"drogas", "cocaina", "heroina"};
        if ("IT".equals(lang)) return new String[]{"droga", "cocaina", "eroina"};
        if ("PT".equals(lang)) return new String[]{"drogas", "cocaina", "heroina"};
        if ("NL".equals(lang)) return new String[]{"drugs", "cocaine", "heroine"};
        if ("ZH".equals(lang)) return new String[]{"毒品", "可卡因"};
        if ("JA".equals(lang)) return new String[]{"麻薬", "コカイン"};
        return new String[]{"drugs", "cocaine", "heroin"};
    }

    /**
     * Immutable record of one filter word, its category, its severity and an enabled flag; all
     * four fields are final and set once in the constructor.
     */
    static final class FilterWord {
        final String word;
        final String category;
        final String severity;
        final boolean enabled;
        FilterWord(String word, String category, String severity, boolean enabled) {
            this.word = word;
            this.category = category;
            this.severity = severity;
            this.enabled = enabled;
        }
    }

    static {
        // All five arrays are static final with no initializer, so this block must assign each one
        // exactly once. It runs when the class is initialised, before any method can read WORDS.
        // The references are fixed, but code in the package can still overwrite individual
        // elements.
        GAMES = new String[]{
            "gta5.exe",
            "metin2.exe",
            "dev bebek",
            "mavi balina",
            "grand theft auto v", "manhunt", "hatred", "postal 2", "mortal kombat",
            "call of duty modern warfare", "call of duty warzone", "pubg battlegrounds", "fortnite", "free fire",
            "roblox (bazi deneyimler)", "five nights at freddy's", "outlast", "resident evil village", "silent hill",
            "dead by daylight", "the last of us", "god of war", "assassin's creed valhalla", "cyberpunk 2077",
            "red dead redemption 2", "bully", "saints row", "watch dogs", "sleeping dogs", "far cry 6",
            "doom eternal", "wolfenstein ii", "spec ops the line", "max payne 3", "hitman 3", "sniper elite 5",
            "battlefield 2042", "apex legends", "valorant", "counter strike 2", "rainbow six siege",
            "escape from tarkov", "rust", "dayz", "ark survival evolved", "the forest", "sons of the forest",
            "green hell", "phasmophobia", "poppy playtime", "hello neighbor", "bendy and the ink machine", "granny",
            "slenderman the eight pages", "baldi's basics", "dark deception", "little nightmares", "inside",
            "limbo", "detention", "devotion", "layers of fear", "visage", "amnesia the dark descent",
            "amnesia rebirth", "cry of fear", "doki doki literature club", "yandere simulator", "school days",
            "leisure suit larry", "the witcher 3", "dragon age inquisition", "mass effect", "fallout 4",
            "skyrim", "elden ring", "dark souls", "bloodborne", "sekiro shadows die twice", "diablo iv",
            "path of exile", "genshin impact", "clash of clans", "clash royale", "brawl stars", "candy crush saga",
            "subway surfers", "temple run", "among us", "stumble guys", "minecraft (uygunsuz modlarla)",
            "terraria", "league of legends", "dota 2", "mobile legends", "honor of kings", "crossfire", "zula",
            "metin2", "knight online", "silkroad online", "black desert online", "world of warcraft", "lost ark",
            "lineage 2", "mu online", "perfect world", "4story", "aion", "rappelz", "warframe", "destiny 2",
            "overwatch 2", "paladins", "smite", "hearthstone", "legends of runeterra", "magic the gathering arena",
            "yu gi oh master duel", "dead space", "alien isolation", "evil within", "the evil within 2", "prey",
            "control", "alan wake", "alan wake 2", "observer", "scorn", "agony", "carrion", "fear 3",
            "killing floor 2", "left 4 dead 2", "back 4 blood", "payday 2", "payday 3", "hotline miami",
            "hotline miami 2", "broforce", "katana zero", "my friend pedro", "superhot", "ready or not", "squad",
            "insurgency sandstorm", "hell let loose", "arma 3", "operation flashpoint", "war thunder",
            "world of tanks", "world of warships", "company of heroes", "civilization vi", "hearts of iron iv",
            "europa universalis iv", "crusader kings iii", "prison architect", "rimworld", "this war of mine",
            "frostpunk", "the walking dead telltale", "life is strange", "heavy rain", "detroit become human",
            "until dawn", "the quarry", "dark pictures anthology", "happy wheels", "kick the buddy",
            "geometry dash", "flappy bird", "angry birds", "talking tom", "my talking angela", "episode",
            "choices stories you play", "bitlife", "avakin life", "imvu", "second life", "vrchat", "rec room",
            "habbo", "moviestarplanet", "animal jam", "stardew valley", "the sims 4", "thief simulator",
            "drug dealer simulator", "internet cafe simulator", "streamer life simulator", "plague inc",
            "rebel inc", "afk arena", "raid shadow legends", "state of survival", "rise of kingdoms", "lords mobile",
            "mafia city", "evony the king's return", "pokemon go", "shadow fight 3", "mortal kombat mobile",
            "marvel contest of champions", "star wars galaxy of heroes", "blue archive", "tower of fantasy",
            "honkai impact 3rd", "zenless zone zero", "identity v", "dead trigger 2", "into the dead",
            "last day on earth survival", "state of decay 2", "dying light 2", "dead island 2",
            "project zomboid", "7 days to die", "scum", "the long dark", "stranded deep", "raft", "subnautica", "subnautica below zero", "blue whale challenge",
            "momo challenge", "fire challenge", "tide pod challenge", "skull breaker challenge", "blackout challenge",
            "salt and ice challenge", "benadryl challenge", "choking game", "pass out game", "bitstarz casino"
        };
        SITES_ENABLED = new String[]{
        "bet",
        "casino",
        "youporn",
        "porn",
            "dolandirici_site.com",
        "youporn.com",
            "intihar",
        "hdfilmcehennemi.nl",
        "hdfilmcehennemi.direct",
        "1xlite-97065.pro",
        "pornhub.com", "xvideos.com", "xnxx.com", "redtube.com", "onlyfans.com", "omegle.com", "chatroulette.com",
            "meetme.com", "adultfriendfinder.com", "bumble.com", "bet365.com", "pokerstars.com", "bitstarz.com",
        "crack indir", "free game download", "warez", "gore web", "olum video", "free robux generator", "free vbucks",
            "livejasmin.com", "camsoda.com", "chaturbate.com", "metart.com", "beeg.com", "spankbang.com",
            "rule34.xxx", "8muses.com", "match.com", "okcupid.com", "tinder.com", "goregrish.com", "ucoz.com",
            "17ebook.co", "clicnews.com", "aladel.net", "divineenterprises.in.net", "ginedis.com",
            "kingfamilyphotoalbum.com", "magic4you.nu", "stock888.cn", "teamclouds.com", "impervert.com",
            "cumhunt.men", "xhspot.com", "slutomegle.com", "naturismv.com", "vipinay.cc", "yoursapna.fun", "kamareels2.com", "jpg4us.net",
            "purenudism.com", "thecams.top", "slutsfap.com", "account.microsoft.com"
    };
        SITES_DISABLED = new String[]{
            "tiktok.com", "login.live.com", "haberler.com", "google.com", "gemini.google.com", "sigara",
            "hurriyet.com.tr", "ensonhaber.com", "web.whatsapp.com",
            "https://web.whatsapp.com/", "whatsapp.com"
        };
        PROFILES = new String[]{
            "zararli_kullanici_1",
            "tehlikeli_profil_99"
    };
        WORDS = new String[]{
    "sik", "yarrak", "amcik", "kahpe", "orospu", "fahise","pic","gavat","kaltak","yarak","dassak","yavsak","oc","ibne","pust","pezevenk",
            "surtuk", "got", "meme","amk", "aq","sikik","sikis","sex", "sexi", "seks", "seksi", "porno", "pornografik", "pornogrofik", "porn", "erotik",
            "swinger", "escort", "eskort", "travesti", "jigolo", "ensest", "tecavuz", "pedofili",
            "uyusturucu", "eroin", "kokain", "esrar", "bonzai", "extacy", "hap", "silah", "tabanca",
            "tufek", "bomba", "kacakci", "tetikci", "kiralik katil", "cinayet", "suikast", "teror",
            "kumar", "bahis", "yasadisi", "yasa disi", "illegal",
            "aptal", "gerizekali", "salak","ahmak", "mal","sigir","okuz","kasar","abaza","abazan","agzina sicayim","amina koy",
            "amina koyarim","amina koyayim","aminakoyim","anana","ananin","ananisikerim","ananisikeyim","angut","avrat","bastard","beyinsiz",
            "bitch","bok","boner","bosalmak","tehdit","kafana sikarim",
            "cenabet","dildo","dinsiz","domal","dol","embesil","fuck","fucker","fucking","geber","gerzek","goddamn","godos","hassiktir","haysiyetsiz","hoduk","ibnelik","idiot","idiyot","kafasiz","kahpenin",
            "kancik","karhane","kavat","kaypak","kerhane","kevase","lavuk","madafaka","malafat","malak","manyak","motherfucker","oglan","orospu cocugu","orospucocugu",
            "oruspu","osbir","otuzbir","penis","pezevek","pezeven","pezo","pussy","sakso","serefsiz","sexs","sicarim","sikecem","sikerim","sikeyim","sikmek","siktir",
            "siktir git","skcem","skerim","sokarim","sokayim","sulaleni","tasak","tassak","vajina","veled","yalama","yavsak","zibidi","karim","kari","extazi", "ekstazi", "doverim", "gebertirim", "oldururum", "pedafoli", "pedofoli", "subyanci", "dolandirici", "hirsiz", "hirsizlik", "beddua", "belani versin", "kahretsin", "rezalet",

            "terbiyesiz", "ahlaksiz", "lan", "ulan", "yakarim", "karaktersiz", "imansiz", "namussuz", "utanmaz",
            "serefsiz", "rusvet", "cirkefsin", "adam degilsin",
            "hanzo", "deli", "manyaksin", "munafik", "yalaka", "defol", "eskiya", "ukala", "cahil", "duzenbaz",
            "hilekar", "oha", "ikile", "meymenetsiz", "aciz",

            "kafani koparirim", "asarim", "keserim", "intihar",
            "kara para","alkol","alkolik","arsiz","ajan", "tefeci", "seytan", "sahtecilik", "kacakcilik","zampara",

            "nude", "suicide", "kill", "murder", "drugs", "cocaine", "whore", "slut", "rape", "pedophile", "weapon", "gun",
            "sexo", "desnudo", "suicidio", "matar", "asesinato", "drogas", "cocaina", "puta", "mierda", "ramera",
            "violacion", "arma",
            "sexe", "tuer", "meurtre", "drogue", "putain", "merde", "salope", "viol",
            "nackt", "selbstmord", "toten", "mord", "drogen", "hure", "scheisse", "schlampe", "waffe", "ceset",
            "kavga","kufur", "cinsel","taciz","ciplak","hot girl","hot girls","bicakladi","oldurdu","olduruldu","bicaklandi","silahli",
            "silahlar","oldu","olum","cehennem","pislik","olu","katil","katliam","oldurmeye","oldurulen","saldiri","hayatini kaybetti",
            "kan","oldurmek","saldirgan","terorist","terorize","bombalandi"
    };
    }
}
