/*
 * Holds a ConstraintLayout root with a label TextView and a SwitchCompat toggle, set once by the
 * constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * A SwitchCompat, whose on or off state is read with isChecked and set with setChecked.
     */
    @NonNull
    public final SwitchCompat toggle;

    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
            @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.label = label;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
