package com.calnovia.parent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a view of an activity's window by the text that the user sees on it. */
final class TestViews {
    private TestViews() {
    }

    static TextView find(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        return view;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
