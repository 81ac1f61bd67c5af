/*
 * Holds the word-lock screen's pager, hand-guide image and banner container, found under the root
 * when the private constructor runs. The only way to get an instance is inflate, which inflates
 * the layout with no parent and casts its root to ConstraintLayout before the constructor looks up
 * the children.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_word_lock. */
public final class ActivityWordLockBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout main;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ImageView ivHandGuide;
    @NonNull public final FrameLayout bannerAds;

    private ActivityWordLockBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        main = rootView;
        // View.findViewById searches the root and all its descendants, so these views may sit at
        // any depth in the layout.
        viewPager = rootView.findViewById(R.id.viewPager);
        ivHandGuide = rootView.findViewById(R.id.ivHandGuide);
        bannerAds = rootView.findViewById(R.id.bannerAds);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordLockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is attached nowhere and gets no parent layout params; the
        // caller decides where it goes.
        return new ActivityWordLockBinding((ConstraintLayout) inflater.inflate(R.layout.activity_word_lock, null, false));
    }
}
