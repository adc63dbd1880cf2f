/*
 * Gives typed access to a week title header: a FrameLayout root with one TextView named text.
 * inflate creates it from v_adapter_meal_plan_group_week_title, or bind wraps an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of v_adapter_meal_plan_group_week_title.xml. */
public final class VAdapterMealPlanGroupWeekTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text;

    private VAdapterMealPlanGroupWeekTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterMealPlanGroupWeekTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterMealPlanGroupWeekTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the header get LayoutParams from that
        // container, while inflate still returns the header root itself.
        View root = inflater.inflate(R.layout.v_adapter_meal_plan_group_week_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterMealPlanGroupWeekTitleBinding bind(@NonNull View rootView) {
        // With a single lookup, the break can only come from text, so a failure always reports
        // that id.
        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;
            // The cast assumes the layout's root is a FrameLayout; any other root throws
            // ClassCastException here.
            return new VAdapterMealPlanGroupWeekTitleBinding((FrameLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
