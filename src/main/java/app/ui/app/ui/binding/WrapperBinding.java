package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose headerView is a nested ThreeTextContainerBinding, not a plain view.
 */
public final class WrapperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ThreeTextContainerBinding headerView;

    @NonNull
    public final View divider;

    /**
     * The nested header binding is stored whole, so its views are reached through headerView.
     */
    public WrapperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThreeTextContainerBinding headerView, @NonNull View divider) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
