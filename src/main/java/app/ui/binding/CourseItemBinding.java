/*
 * Holds final references to a ConstraintLayout root with an icon image and two text views, all
 * assigned once in the constructor, and exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CourseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The root layout is the last parameter, after icon, title and subtitle, so callers must not
     * pass it first as they do for most bindings here.
     */
    public CourseItemBinding(@NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
