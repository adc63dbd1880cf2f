/*
 * Holds a ConstraintLayout root, a RadioGroup, a label TextView and an icon ImageView as final
 * fields set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A RadioGroup keeps at most one of its RadioButton children checked. The checked id is read
     * from this field.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    /**
     * Arguments are stored unchanged.
     */
    public RadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup,
            @NonNull TextView labelView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
