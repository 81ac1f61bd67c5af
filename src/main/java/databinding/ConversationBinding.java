/*
 * Binds the conversation screen: a header with a home button, target and source language labels
 * with a reverse button, the message list, one microphone per speaker and a banner slot. bind
 * wraps the header and labels in small nested classes, so each carries its own root and inner
 * view. Any missing required view stops binding with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_conversation. */
public final class ConversationBinding implements ViewBinding {
    /** The header bar with the home button. */
    public static final class Header {
        /**
         * The header's root, found by R.id.header; homeImageView is searched inside it.
         */
        @NonNull public final View root;
        @NonNull public final ImageView homeImageView;

        Header(@NonNull View root, @NonNull ImageView homeImageView) {
            this.root = root;
            this.homeImageView = homeImageView;
        }
    }

    /** A language label. */
    public static final class LanguageLabel {
        @NonNull public final LinearLayout root;
        @NonNull public final TextView tvLanguage;

        LanguageLabel(@NonNull LinearLayout root, @NonNull TextView tvLanguage) {
            this.root = root;
            this.tvLanguage = tvLanguage;
        }
    }

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Header header;
    /**
     * target and source are built from different roots, so their tvLanguage fields are two
     * distinct views.
     */
    @NonNull public final LanguageLabel targetLanguage;
    @NonNull public final LanguageLabel sourceLanguage;
    @NonNull public final ImageView ivReverse;
    @NonNull public final RecyclerView conversationRecyclerView;
    @NonNull public final ImageView microphoneMe;
    @NonNull public final ImageView microphoneOther;
    @NonNull public final FrameLayout frBannerAds;

    private ConversationBinding(@NonNull ConstraintLayout rootView, @NonNull Header header,
            @NonNull LanguageLabel targetLanguage, @NonNull LanguageLabel sourceLanguage, @NonNull ImageView ivReverse,
            @NonNull RecyclerView conversationRecyclerView, @NonNull ImageView microphoneMe,
            @NonNull ImageView microphoneOther, @NonNull FrameLayout frBannerAds) {
        this.rootView = rootView;
        this.header = header;
        this.targetLanguage = targetLanguage;
        this.sourceLanguage = sourceLanguage;
        this.ivReverse = ivReverse;
        this.conversationRecyclerView = conversationRecyclerView;
        this.microphoneMe = microphoneMe;
        this.microphoneOther = microphoneOther;
        this.frBannerAds = frBannerAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true a non-null parent is required, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ConversationBinding bind(@NonNull View rootView) {
        // The three containers are found first because their inner views are searched only within
        // them.
        View header = require(rootView, R.id.header);
        LinearLayout target = require(rootView, R.id.targetLanguage);
        // Both labels contain a view with id tvLanguage. Searching each label's own subtree keeps
        // them apart, where one lookup from rootView would return only the first match.
        LinearLayout source = require(rootView, R.id.sourceLanguage);
        // Arguments are evaluated left to right: the header's home button is checked first, then
        // the labels' text views, then the root-level views.
        return new ConversationBinding((ConstraintLayout) rootView,
                new Header(header, require(header, R.id.homeImageView)),
                new LanguageLabel(target, require(target, R.id.tvLanguage)),
                new LanguageLabel(source, require(source, R.id.tvLanguage)),
                require(rootView, R.id.ivReverse), require(rootView, R.id.conversationRecyclerView),
                require(rootView, R.id.microphoneMe), require(rootView, R.id.microphoneOther),
                require(rootView, R.id.frBannerAds));
    }

    /**
     * Private copy of the lookup: returns the view typed as the caller needs, or throws naming the
     * missing id.
     */
    private static <T extends View> T require(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
