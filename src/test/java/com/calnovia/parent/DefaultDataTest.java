package com.calnovia.parent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DefaultDataTest {
    @Test
    public void normalizeFilterLangMapsEveryInputToASupportedCode() {
        assertEquals("zh", DefaultData.normalizeFilterLang("zh-CN"));
        assertEquals("zh", DefaultData.normalizeFilterLang(" ZH-TW "));
        assertEquals("de", DefaultData.normalizeFilterLang(" De"));
        assertEquals("it", DefaultData.normalizeFilterLang("it"));
        assertEquals("en", DefaultData.normalizeFilterLang("xx"));
        assertEquals("en", DefaultData.normalizeFilterLang(null));
    }

    @Test
    public void filterWordsUseTheLanguagesTableOrFallBackToEnglish() {
        DefaultData.FilterWord first = DefaultData.filterWords("TR")[0];
        assertEquals("porno", first.word);
        assertEquals("adult", first.category);
        assertEquals("high", first.severity);
        assertTrue(first.enabled);
        assertEquals("色情", DefaultData.filterWords("zh-TW")[0].word);
        assertEquals("porn", DefaultData.filterWords("it")[0].word);
        assertEquals(DefaultData.filterWords("en").length, DefaultData.filterWords("it").length);
    }

    @Test
    public void isKnownDefaultWordMatchesWholeWordsOfTheListAndTables() {
        assertTrue(DefaultData.isKnownDefaultWord(" AmK "));
        assertTrue("a phrase", DefaultData.isKnownDefaultWord("kiralik katil"));
        assertTrue("German table only", DefaultData.isKnownDefaultWord("Beleidigung"));
        assertTrue("Chinese table only", DefaultData.isKnownDefaultWord("色情"));
        assertFalse("never by substring", DefaultData.isKnownDefaultWord("amkx"));
        assertFalse(DefaultData.isKnownDefaultWord("kiralik"));
        assertFalse(DefaultData.isKnownDefaultWord(null));
    }

    @Test
    public void localizedWordsTakeUppercaseCodesOnly() {
        assertEquals("cinsel", DefaultData.localizedWords("TR")[2]);
        assertEquals("ポルノ", DefaultData.localizedWords("JA")[0]);
        assertEquals("porn", DefaultData.localizedWords("tr")[0]);
        assertEquals("porn", DefaultData.localizedWords(null)[0]);
    }

    @Test
    public void translatedWordVariantsTestTheGroupsInOrder() {
        assertArrayEquals(new String[]{"idiot", "trottel", "arschloch", "beleidigung"},
                DefaultData.translatedWordVariants("DE", "Idiot and sex"));
        assertArrayEquals(new String[]{"porno", "sexe", "nu"}, DefaultData.translatedWordVariants("FR", "sex and kill"));
        assertArrayEquals(new String[]{"suicide", "kill", "murder", "weapon", "gun"},
                DefaultData.translatedWordVariants("TR", "killer drugs"));
        assertArrayEquals(new String[]{"drogen", "kokain", "heroin"}, DefaultData.translatedWordVariants("DE", "kokain"));
        assertEquals(0, DefaultData.translatedWordVariants("DE", "garden").length);
        assertEquals(0, DefaultData.translatedWordVariants("DE", null).length);
    }
}
