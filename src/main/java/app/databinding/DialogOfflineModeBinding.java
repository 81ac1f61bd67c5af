/*
 * Holds typed references to the views of the offline-model dialog, so callers reach each view
 * without looking it up again. The constructor stores the views it is handed. container is the
 * same object as clBody. llAnimDownload and clLanguages are not passed in; they are found by id
 * under the root card, so they resolve to whichever views in that tree carry those ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ItemTextBinding;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.dialog_offline_mode; inflate is app.ui.extend.OfflineModeBindingInflater. */
public final class DialogOfflineModeBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    @NonNull public final RelativeLayout btnDownload;
    @NonNull public final ConstraintLayout clBody;
    @NonNull public final ItemTextBinding sourceLanguage;
    @NonNull public final ItemTextBinding targetLanguage;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivReverse;
    @NonNull public final LinearLayout llLanguages;
    /** The body measured when the dialog is sized. */
    @NonNull public final ConstraintLayout container;
    /** Shown while the models are fetched. */
    @NonNull public final View llAnimDownload;
    @NonNull public final View clLanguages;

    public DialogOfflineModeBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnDownload,
            @NonNull ConstraintLayout clBody, @NonNull ItemTextBinding sourceLanguage,
            @NonNull ItemTextBinding targetLanguage, @NonNull ImageView ivClose, @NonNull ImageView ivReverse,
            @NonNull LinearLayout llLanguages) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.clBody = clBody;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.ivClose = ivClose;
        this.ivReverse = ivReverse;
        this.llLanguages = llLanguages;
        // Both fields always point at the same layout, so a change made through either one shows
        // through the other.
        this.container = clBody;
        // findViewById searches the whole tree under the root card, which includes the nested item
        // rows.
        this.llAnimDownload = rootView.findViewById(R.id.llAnimDownload);
        this.clLanguages = rootView.findViewById(R.id.clLanguages);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The card is the top view of the layout, so this is the view a dialog uses as its
        // content.
        return rootView;
    }
}
