/*
 * Binds the target weight quiz step's label, tab row, text input container and weight field on a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up the four
 * children in order and throws for the first missing one, naming its resource. findChildViewById
 * returns whatever type the field expects, so a view of another class under one of these ids fails
 * with ClassCastException at the assignment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;

/** View binding of f_quiz_target_weight.xml. */
public final class FQuizTargetWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomTextInputEditText targetWeight;

    private FQuizTargetWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView, @NonNull TabLayout tabLayout, @NonNull TextInputLayout inputLayout, @NonNull CustomTextInputEditText targetWeight) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.tabLayout = tabLayout;
        this.inputLayout = inputLayout;
        this.targetWeight = targetWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FQuizTargetWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FQuizTargetWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attaching happens on the next
        // line.
        View root = inflater.inflate(R.layout.f_quiz_target_weight, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FQuizTargetWeightBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the shared throw below can name whichever view was
        // missing.
        int id;
        missingId: {
            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) break missingId;
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) break missingId;
            id = R.id.targetWeight;
            CustomTextInputEditText targetWeight = ViewBindings.findChildViewById(rootView, id);
            if (targetWeight == null) break missingId;
            // All four children were found; casting the root to LinearLayout still fails if the
            // layout's root has another type.
            return new FQuizTargetWeightBinding((LinearLayout) rootView, labelView, tabLayout, inputLayout, targetWeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
