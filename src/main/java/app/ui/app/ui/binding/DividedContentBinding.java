package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose content field is itself a ProgressBinding, a nested binding rather than a plain
 * view.
 */
public final class DividedContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBinding content;

    public DividedContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ProgressBinding content) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
