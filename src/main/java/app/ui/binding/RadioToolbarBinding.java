/*
 * Holds a ConstraintLayout root with a FrameLayout container, a RadioGroup, a title and a Toolbar,
 * all set once by the constructor. getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Callers read the checked option through this RadioGroup, for instance with
     * getCheckedRadioButtonId, which returns -1 when nothing is checked.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public RadioToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull RadioGroup radioGroup, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
