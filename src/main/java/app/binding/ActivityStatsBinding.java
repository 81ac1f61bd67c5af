/*
 * Builds the statistics screen binding from one inflate and looks every view up once in the
 * private constructor. The header bar's back, home and more views are wrapped in an
 * ExerciseMenuBinding kept as topbar. The remaining views include the two charts, the empty-state
 * views shown in their place, the practice list and the month picker. dropdownLanguage is not a
 * separate view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_stats; dropdownLanguage and tipSelectMonth are the month picker. */
public final class ActivityStatsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ExerciseMenuBinding topbar;
    @NonNull public final ImageView ivLight;
    @NonNull public final ImageView ivDark;
    @NonNull public final TextView tvSentencesDone;
    @NonNull public final View groupNoData;
    @NonNull public final PieChart pieChart;
    @NonNull public final RecyclerView rvPractice;
    @NonNull public final TextInputLayout tipSelectMonth;
    @NonNull public final TextInputLayout dropdownLanguage;
    @NonNull public final View groupNoDataLineChart;
    @NonNull public final LineChart lineChart;

    private ActivityStatsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The header view is kept only as a local variable. It is reachable afterwards through
        // topbar.
        View header = rootView.findViewById(R.id.headerBar);
        // The header must be a ConstraintLayout, and its three icon IDs are searched under it. The
        // trailing 0 is passed to ExerciseMenuBinding unchanged.
        topbar = new ExerciseMenuBinding((ConstraintLayout) header, (ImageView) header.findViewById(R.id.ivBack),
                (ImageView) header.findViewById(R.id.ivHome), (ImageView) header.findViewById(R.id.ivMore), 0);
        ivLight = rootView.findViewById(R.id.ivLight);
        ivDark = rootView.findViewById(R.id.ivDark);
        tvSentencesDone = rootView.findViewById(R.id.tvSentencesDone);
        groupNoData = rootView.findViewById(R.id.groupNoData);
        pieChart = rootView.findViewById(R.id.pieChart);
        rvPractice = rootView.findViewById(R.id.rvPractice);
        tipSelectMonth = rootView.findViewById(R.id.tipSelectMonth);
        // dropdownLanguage aliases tipSelectMonth, so both names reach the same TextInputLayout.
        dropdownLanguage = tipSelectMonth;
        groupNoDataLineChart = rootView.findViewById(R.id.groupNoDataLineChart);
        lineChart = rootView.findViewById(R.id.lineChart);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent. The root must be a LinearLayout.
        return new ActivityStatsBinding((LinearLayout) inflater.inflate(R.layout.activity_stats, null, false));
    }
}
