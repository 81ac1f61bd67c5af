/*
 * Holds a language card's flag image and name text. bind checks both children in order and only
 * builds the binding when both exist. Otherwise it throws one NullPointerException naming the
 * first id that was not found.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.layout_language_card: a language's flag and name. */
public final class LanguageCardBinding implements ViewBinding {
    /**
     * Typed as plain View, so any root layout is accepted and bind needs no cast.
     */
    @NonNull private final View rootView;
    @NonNull public final ImageView flag;
    @NonNull public final TextView langName;

    public LanguageCardBinding(@NonNull View rootView, @NonNull ImageView flag, @NonNull TextView langName) {
        this.rootView = rootView;
        this.flag = flag;
        this.langName = langName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw names the first view not found. With flag
        // present and langName absent, id is R.id.langName when the throw is reached.
        int id = R.id.flag;
        ImageView flag = ViewBindings.findChildViewById(rootView, id);
        if (flag != null) {
            id = R.id.langName;
            TextView langName = ViewBindings.findChildViewById(rootView, id);
            if (langName != null) {
                return new LanguageCardBinding(rootView, flag, langName);
            }
        }
        // Reached only when a lookup returned null; a missing flag stops the search before
        // langName is tried.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
