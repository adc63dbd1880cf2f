package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a layout that has only its constraint root and no child views.
 */
public final class RootOnlyBinding3 implements q5.a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding3(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
