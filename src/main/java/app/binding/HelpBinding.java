/*
 * Binds activity_help, a LinearLayout holding a toolbar and five help entries, each of which is
 * its own included layout. bind finds each container by ID and hands it to
 * HeaderToolbarBinding.bind or HelpItemBinding.bind. The result is a tree of bindings, so child
 * views are reached through two steps, for example itemHelpLearn.labelOne.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.HeaderToolbarBinding;
import app.binding.HelpItemBinding;
import com.seltavia.aitranslator.R;

public final class HelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: its views are reached as toolbar.ivBack,
     * toolbar.tvTitle and toolbar.ivPremium.
     */
    @NonNull
    public final HeaderToolbarBinding toolbar;

    /**
     * All five entries share the HelpItemBinding type, but each wraps a different included view,
     * so each has its own labelOne and labelTwo.
     */
    @NonNull
    public final HelpItemBinding itemHelpHowToWork;

    @NonNull
    public final HelpItemBinding itemHelpLearn;

    @NonNull
    public final HelpItemBinding itemHelpTranslate;

    @NonNull
    public final HelpItemBinding itemHelpAnnotations;

    @NonNull
    public final HelpItemBinding itemHelpTextToSpeech;

    public HelpBinding(@NonNull LinearLayout rootView, @NonNull HeaderToolbarBinding toolbar, @NonNull HelpItemBinding itemHelpHowToWork, @NonNull HelpItemBinding itemHelpLearn, @NonNull HelpItemBinding itemHelpTranslate, @NonNull HelpItemBinding itemHelpAnnotations, @NonNull HelpItemBinding itemHelpTextToSpeech) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemHelpHowToWork = itemHelpHowToWork;
        this.itemHelpLearn = itemHelpLearn;
        this.itemHelpTranslate = itemHelpTranslate;
        this.itemHelpAnnotations = itemHelpAnnotations;
        this.itemHelpTextToSpeech = itemHelpTextToSpeech;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order toolbar, how-to-work, learn, translate, annotations,
        // text-to-speech, and each nested bind runs right after its container is found. A
        // container missing from activity_help breaks out to the throw below, with that
        // container's ID. A container that is present but lacks one of its own children fails
        // inside the nested bind instead. For example, a toolbar without ivPremium throws with
        // ivPremium's name, and none of the help entries are ever looked up.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Must come after the null check, because the nested bind looks up children of
            // toolbarView and would otherwise be given null.
            HeaderToolbarBinding toolbar = HeaderToolbarBinding.bind(toolbarView);
            id = R.id.itemHelpHowToWork;
            View itemHelpHowToWorkView = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpHowToWorkView == null) {
                break missingId;
            }
            HelpItemBinding itemHelpHowToWork = HelpItemBinding.bind(itemHelpHowToWorkView);
            id = R.id.itemHelpLearn;
            View itemHelpLearnView = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpLearnView == null) {
                break missingId;
            }
            HelpItemBinding itemHelpLearn = HelpItemBinding.bind(itemHelpLearnView);
            id = R.id.itemHelpTranslate;
            View itemHelpTranslateView = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpTranslateView == null) {
                break missingId;
            }
            HelpItemBinding itemHelpTranslate = HelpItemBinding.bind(itemHelpTranslateView);
            id = R.id.itemHelpAnnotations;
            View itemHelpAnnotationsView = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpAnnotationsView == null) {
                break missingId;
            }
            HelpItemBinding itemHelpAnnotations = HelpItemBinding.bind(itemHelpAnnotationsView);
            id = R.id.itemHelpTextToSpeech;
            View itemHelpTextToSpeechView = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpTextToSpeechView == null) {
                break missingId;
            }
            HelpItemBinding itemHelpTextToSpeech = HelpItemBinding.bind(itemHelpTextToSpeechView);
            // Each nested binding keeps its own root, which is the included view found above,
            // while this binding's root is the activity_help LinearLayout.
            return new HelpBinding((LinearLayout) rootView, toolbar, itemHelpHowToWork, itemHelpLearn, itemHelpTranslate, itemHelpAnnotations, itemHelpTextToSpeech);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
