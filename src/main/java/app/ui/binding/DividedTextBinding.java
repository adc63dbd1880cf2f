/*
 * Holds a ConstraintLayout root with three text views separated by two divider views, all handed
 * in ready-made through the constructor; getRoot exposes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividedTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Arguments interleave texts and dividers as textFirst, textSecond, dividerFirst, textThird,
     * dividerSecond, so swapping two arguments of the same type compiles but wires the wrong view.
     */
    public DividedTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull View dividerFirst,
            @NonNull TextView textThird,
            @NonNull View dividerSecond) {
        this.rootView = rootView;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
