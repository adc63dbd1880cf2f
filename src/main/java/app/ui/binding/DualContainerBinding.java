/*
 * Holds an outer ConstraintLayout root, an inner ConstraintLayout and one title TextView, each set
 * once in the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerContainer;

    @NonNull
    public final TextView titleView;

    /**
     * Both containers share a type, so passing them in swapped order compiles without error.
     */
    public DualContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout innerContainer, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.innerContainer = innerContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
