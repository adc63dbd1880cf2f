package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two Flow helpers, one of them alongside a nested ConstraintLayout container.
 */
public final class FlowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Flow firstFlow;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Flow secondFlow;

    @NonNull
    public final TextView text;

    @NonNull
    public final View divider;

    /**
     * firstFlow and secondFlow share a type. A swap compiles but lays out the wrong group of
     * views.
     */
    public FlowBinding2(@NonNull ConstraintLayout rootView, @NonNull Flow firstFlow,
            @NonNull ConstraintLayout container, @NonNull Flow secondFlow, @NonNull TextView text,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstFlow = firstFlow;
        this.container = container;
        this.secondFlow = secondFlow;
        this.text = text;
        this.divider = divider;
    }

    /**
     * Returns the outer ConstraintLayout, not the nested container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
