/*
 * Searches a window's view tree depth-first, parent before children, for the first view that
 * passes a test: a TextView whose text or hint equals a string, or an instance of a class. find
 * throws AssertionError when nothing matches, while first returns null.
 */
package com.calnovia.parent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/** Finds a view of a window by the text or hint that the user sees on it, or by its type. */
final class TestViews {
    private TestViews() {
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View root, String text) {
        // The hint is null-checked first because String.contentEquals throws on null; text and
        // hint are compared by characters only, so styled text still matches.
        View view = match(root, v -> v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || ((TextView) v).getHint() != null && text.contentEquals(((TextView) v).getHint())));
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        return (TextView) view;
    }

    static <T extends View> T first(View root, Class<T> type) {
        // type.cast(null) returns null, so no match gives null here.
        return type.cast(match(root, type::isInstance));
    }

    private static View match(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = match(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
