/*
 * Holds final references to a root ConstraintLayout and four views inside it (an inner
 * ConstraintLayout, a divider, an image and a text), all handed in once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * The root comes first and the rest follow as content, divider, icon, title, which is not the
     * field order above, so arguments must be matched by type and position.
     */
    public ButtonBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Returns the outer rootLayout, not contentLayout, as the top view of this binding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
