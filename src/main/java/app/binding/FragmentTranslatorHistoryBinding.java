/*
 * Binds fragment_translator_history, a ConstraintLayout holding a list, a group for the empty
 * state and an ad template view. Both inflate overloads delegate to bind. bind looks the three
 * views up in a fixed order and throws through missing as soon as one is absent, so a returned
 * binding always has all of its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.fragment_translator_history: the text history tab. */
public final class FragmentTranslatorHistoryBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * Filled from R.id.historyRecyclerView, so the field name and the layout ID differ.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Group groupNoData;
    @NonNull public final TemplateView myTemplate;

    public FragmentTranslatorHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Group groupNoData, @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.groupNoData = groupNoData;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTranslatorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTranslatorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_translator_history, parent, false);
        // A true attachToParent calls addView on parent directly, so it needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentTranslatorHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup returns null, the value passed to
        // missing therefore names the view that failed. The order is list, group, template, so if
        // several are absent only the first is reported.
        int id = 0;
        id = R.id.historyRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw missing(rootView, id);
        id = R.id.groupNoData;
        Group groupNoData = ViewBindings.findChildViewById(rootView, id);
        if (groupNoData == null) throw missing(rootView, id);
        id = R.id.myTemplate;
        TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
        if (myTemplate == null) throw missing(rootView, id);
        return new FragmentTranslatorHistoryBinding((ConstraintLayout) rootView, recyclerView, groupNoData, myTemplate);
    }

    /**
     * Builds the exception rather than throwing it, so each call site reads throw missing(...) and
     * the compiler sees that the branch ends there. getResourceName turns the int ID into the
     * package:type/entry form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
