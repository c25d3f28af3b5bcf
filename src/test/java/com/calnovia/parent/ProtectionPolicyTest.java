package com.calnovia.parent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtectionPolicyTest {
    private static final String OWN = "com.calnovia.parent";

    @Test
    public void blankOwnAndCalnoviaPackagesAreNotScanned() {
        assertFalse(ProtectionPolicy.shouldScanPackage(null, OWN));
        assertFalse(ProtectionPolicy.shouldScanPackage("  ", OWN));
        assertFalse(ProtectionPolicy.shouldScanPackage(OWN, OWN));
        assertFalse(ProtectionPolicy.shouldScanPackage("com.calnovia.agent", OWN));
        assertTrue(ProtectionPolicy.shouldScanPackage("com.example.chat", OWN));
        assertTrue(ProtectionPolicy.shouldScanPackage("com.example.chat", null));
    }

    @Test
    public void contentIsRemovedOnlyFromAScannedPackageWithHarm() {
        assertTrue(ProtectionPolicy.shouldRemoveContent("com.example.chat", OWN, true));
        assertFalse(ProtectionPolicy.shouldRemoveContent("com.example.chat", OWN, false));
        assertFalse(ProtectionPolicy.shouldRemoveContent(OWN, OWN, true));
    }
}
