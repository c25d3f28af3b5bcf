/*
 * Decides which app packages are scanned and whether detected harmful content is removed; removal
 * needs both a scannable package and a positive detection.
 */
package com.calnovia.parent;

final class ProtectionPolicy {
    static final String ACTION_REMOVE_AND_COLLAPSE = "REMOVE_AND_COLLAPSE";

    private ProtectionPolicy() {
    }

    static boolean shouldScanPackage(String packageName, String ownPackageName) {
        if (packageName == null || packageName.trim().length() == 0) return false;
        if (ownPackageName != null && packageName.equals(ownPackageName)) return false;
        // Packages under "com.calnovia." are skipped even when they differ from ownPackageName.
        return !packageName.startsWith("com.calnovia.");
    }

    static String contentAction() {
        return ACTION_REMOVE_AND_COLLAPSE;
    }

    static boolean shouldRemoveContent(String packageName, String ownPackageName, boolean harmContentDetected) {
        return shouldScanPackage(packageName, ownPackageName) && harmContentDetected;
    }
}
