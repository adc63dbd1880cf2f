/*
 * Holds a CoordinatorLayout root with a radio group and a toolbar, stored as given by the
 * constructor; getRoot returns the root so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRadioBinding2 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The root is the last parameter, after radioGroup and toolbar, so positional callers must not
     * pass it first.
     */
    public ToolbarRadioBinding2(
            @NonNull RadioGroup radioGroup,
            @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
