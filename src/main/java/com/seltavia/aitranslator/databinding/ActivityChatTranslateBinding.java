/*
 * Gives the quick-translate screen typed, non-null access to its views, checked as soon as the
 * binding is made. The constructor resolves every id through require, including the header
 * include, whose own three views are found inside it by the nested Header. Any missing view stops
 * construction with a NullPointerException, so a half-built binding never escapes.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_chat_translate: the quick-translate bubble's switch and languages. */
public final class ActivityChatTranslateBinding implements ViewBinding {
    /** The header: back, title, information. */
    public static final class Header {
        @NonNull public final View root;
        @NonNull public final TextView tvTitle;
        @NonNull public final ImageView ivBack;
        @NonNull public final ImageView ivInformation;

        Header(@NonNull View root) {
            this.root = root;
            // Header searches only inside its own include root, so these ids can repeat elsewhere
            // in the screen without clashing.
            this.tvTitle = require(root, R.id.tvTitle);
            this.ivBack = require(root, R.id.ivBack);
            this.ivInformation = require(root, R.id.ivInformation);
        }
    }

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Header layoutHeader;
    @NonNull public final TextView tvFirst;
    @NonNull public final TextView tvSecond;
    @NonNull public final ImageView ivOn;
    @NonNull public final ImageView ivOff;
    @NonNull public final ImageView ivReverse;
    @NonNull public final View vMain;
    @NonNull public final TextView tvTurnOnTxt;
    @NonNull public final LottieAnimationView lavHand;
    @NonNull public final TemplateView nativeAds;

    private ActivityChatTranslateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The header is resolved first, so a missing header include is reported before any other
        // missing view.
        this.layoutHeader = new Header(require(rootView, R.id.layoutHeader));
        this.tvFirst = require(rootView, R.id.tvFirst);
        this.tvSecond = require(rootView, R.id.tvSecond);
        this.ivOn = require(rootView, R.id.ivOn);
        this.ivOff = require(rootView, R.id.ivOff);
        this.ivReverse = require(rootView, R.id.ivReverse);
        this.vMain = require(rootView, R.id.vMain);
        this.tvTurnOnTxt = require(rootView, R.id.tvTurnOnTxt);
        this.lavHand = require(rootView, R.id.lavHand);
        this.nativeAds = require(rootView, R.id.nativeAds);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams; the root is
        // returned unattached.
        return new ActivityChatTranslateBinding((ConstraintLayout) inflater.inflate(R.layout.activity_chat_translate, null, false));
    }

    /**
     * Looks among parent's descendants, never parent itself. For example, a missing tvFirst throws
     * with a message ending id/tvFirst. A view of the wrong class fails with ClassCastException
     * where the result is assigned.
     */
    static <T extends View> T require(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
