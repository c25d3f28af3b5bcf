/*
 * Opens the system Accessibility settings screen through the given MainActivity whenever the
 * attached view is clicked; the clicked view is ignored.
 */
package com.calnovia.parent;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class AccessibilitySettingsClickListener implements View.OnClickListener {
    final MainActivity activity;
    AccessibilitySettingsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View unused) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
