/*
 * Holds the main translator screen's views: the source and target text fields, language cards,
 * action icons, header, ad and status texts. It does no lookups of its own. The constructor stores
 * views a caller has already found, and inflate hands the whole job to a Kotlin inflater function.
 * The root is the main field, so there is no separate rootView.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lutech.ads.nativead.TemplateView;

import app.translator.callbacks.ActivityTranslatorBindingInflaterKt;

/** Binding of R.layout.activity_translator; inflate goes through ActivityTranslatorBindingInflater. */
public final class ActivityTranslatorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout main;
    @NonNull public final EditText edtTarget;
    @NonNull public final EditText edtSource;
    /**
     * groupTranslated and groupsMenu are ConstraintLayout Groups, so their visibility applies to
     * every view they reference.
     */
    @NonNull public final Group groupTranslated;
    @NonNull public final Group groupsMenu;
    /**
     * targetLangCard and sourceLangCard are two instances of the same LanguageCardBinding, one for
     * each language side.
     */
    @NonNull public final LanguageCardBinding targetLangCard;
    @NonNull public final LanguageCardBinding sourceLangCard;
    @NonNull public final ImageView ivCamera;
    @NonNull public final ImageView ivClearText;
    @NonNull public final ImageView ivCopy;
    @NonNull public final ImageView ivMic;
    @NonNull public final ImageView ivReverse;
    @NonNull public final ImageView btnSpeakSource;
    @NonNull public final ImageView btnSpeakTarget;
    @NonNull public final TemplateView nativeAds;
    @NonNull public final HeaderBarBinding headerBar;
    /**
     * tvCount is a plain TextView; this binding never sets its text.
     */
    @NonNull public final TextView tvCount;
    @NonNull public final TextView tvFavoriteTranslation;
    @NonNull public final TextView tvOfflineMode;
    @NonNull public final TextView tvSaveLanguage;
    /**
     * sourceSpeaker is typed as a plain View, so callers get no widget-specific methods without a
     * cast.
     */
    @NonNull public final View sourceSpeaker;

    public ActivityTranslatorBinding(@NonNull ConstraintLayout main, @NonNull EditText edtTarget,
            @NonNull EditText edtSource, @NonNull Group groupTranslated, @NonNull Group groupsMenu,
            @NonNull LanguageCardBinding targetLangCard, @NonNull LanguageCardBinding sourceLangCard,
            @NonNull ImageView ivCamera, @NonNull ImageView ivClearText, @NonNull ImageView ivCopy,
            @NonNull ImageView ivMic, @NonNull ImageView ivReverse, @NonNull ImageView btnSpeakSource,
            @NonNull ImageView btnSpeakTarget, @NonNull TemplateView nativeAds, @NonNull HeaderBarBinding headerBar,
            @NonNull TextView tvCount, @NonNull TextView tvFavoriteTranslation, @NonNull TextView tvOfflineMode,
            @NonNull TextView tvSaveLanguage, @NonNull View sourceSpeaker) {
        this.main = main;
        this.edtTarget = edtTarget;
        this.edtSource = edtSource;
        this.groupTranslated = groupTranslated;
        this.groupsMenu = groupsMenu;
        this.targetLangCard = targetLangCard;
        this.sourceLangCard = sourceLangCard;
        this.ivCamera = ivCamera;
        this.ivClearText = ivClearText;
        this.ivCopy = ivCopy;
        this.ivMic = ivMic;
        this.ivReverse = ivReverse;
        this.btnSpeakSource = btnSpeakSource;
        this.btnSpeakTarget = btnSpeakTarget;
        this.nativeAds = nativeAds;
        this.headerBar = headerBar;
        this.tvCount = tvCount;
        this.tvFavoriteTranslation = tvFavoriteTranslation;
        this.tvOfflineMode = tvOfflineMode;
        this.tvSaveLanguage = tvSaveLanguage;
        this.sourceSpeaker = sourceSpeaker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return main;
    }

    @NonNull
    public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the inflater function from ActivityTranslatorBindingInflaterKt on each call,
        // invokes it with the inflater and returns whatever binding it builds. Changing how this
        // screen is inflated therefore means changing that function.
        return ActivityTranslatorBindingInflaterKt.getActivityTranslatorBindingInflater().invoke(inflater);
    }
}
