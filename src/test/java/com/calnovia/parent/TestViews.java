package com.calnovia.parent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a view of a window by the text or hint that the user sees on it, or by its type. */
final class TestViews {
    private TestViews() {
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View root, String text) {
        TextView view = search(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        return view;
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView search(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = search(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
