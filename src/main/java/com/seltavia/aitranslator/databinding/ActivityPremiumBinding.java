/*
 * Binds the subscription screen: a close button, three plan cards, the subscribe button and two
 * legal links. bind finds the views in order inside a labelled block and breaks out at the first
 * missing one, so the throw after the block is reached only on failure. inflate builds the layout
 * and calls bind; the public constructor takes views that are already found.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * main and rootView are both the layout root, because bind passes the same view for each.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView ivClose;

    /**
     * Field names differ from the layout ids: cardSubWeekly is R.id.card_weekly, cardSubMonthly is
     * card_monthly and cardSubYearly is card_yearly.
     */
    @NonNull
    public final CardView cardSubWeekly;

    @NonNull
    public final CardView cardSubMonthly;

    @NonNull
    public final CardView cardSubYearly;

    /**
     * btnSubscribeNow is a TextView found by R.id.tv_continue.
     */
    @NonNull
    public final TextView btnSubscribeNow;

    @NonNull
    public final TextView tvTermsOfUse;

    @NonNull
    public final TextView tvPrivacyPolicy;

    /**
     * Assigns the given views without checks; bind is what guarantees each one is present.
     */
    public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull ImageView ivClose, @NonNull CardView cardSubWeekly, @NonNull CardView cardSubMonthly, @NonNull CardView cardSubYearly, @NonNull TextView btnSubscribeNow, @NonNull TextView tvTermsOfUse, @NonNull TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.main = main;
        this.ivClose = ivClose;
        this.cardSubWeekly = cardSubWeekly;
        this.cardSubMonthly = cardSubMonthly;
        this.cardSubYearly = cardSubYearly;
        this.btnSubscribeNow = btnSubscribeNow;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. When attachToParent is true, the root is added
        // afterwards and parent must be non-null.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        // break missingId jumps past the return to the throw below, with id left at the id that
        // failed.
        missingId: {
            // Example: if card_monthly is absent, id ends as R.id.card_monthly, and the message
            // names card_monthly even if later views are missing too.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.card_weekly;
            CardView cardSubWeekly = ViewBindings.findChildViewById(rootView, id);
            if (cardSubWeekly == null) {
                break missingId;
            }
            id = R.id.card_monthly;
            CardView cardSubMonthly = ViewBindings.findChildViewById(rootView, id);
            if (cardSubMonthly == null) {
                break missingId;
            }
            id = R.id.card_yearly;
            CardView cardSubYearly = ViewBindings.findChildViewById(rootView, id);
            if (cardSubYearly == null) {
                break missingId;
            }
            id = R.id.tv_continue;
            TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribeNow == null) {
                break missingId;
            }
            id = R.id.tv_terms_of_use;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) {
                break missingId;
            }
            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            // Reached only when all seven views were found. The root cast fails with
            // ClassCastException if the layout root is another type.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivClose, cardSubWeekly, cardSubMonthly, cardSubYearly, btnSubscribeNow, tvTermsOfUse, tvPrivacyPolicy);
        }
        // getResourceName yields package:type/name, which is appended to the fixed message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
