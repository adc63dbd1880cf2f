/*
 * Holds a ConstraintLayout with a title, a subtitle, a divider, five images and two
 * ConstraintLayout Group helpers, all supplied ready-made to the constructor. A Group applies its
 * visibility to every view it references, so a set of views can be shown or hidden at once through
 * groupFirst or groupSecond instead of one by one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ImageGroupsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupFirst;

    @NonNull
    public final Group groupSecond;

    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order is title, divider, groupFirst, subtitle, the five images in ordinal order,
     * then groupSecond. This differs from the field order, and with eleven mostly same-typed
     * parameters a positional mix-up is easy to miss.
     */
    public ImageGroupsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull Group groupFirst,
            @NonNull TextView subtitleText,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird,
            @NonNull ImageView imageFourth,
            @NonNull ImageView imageFifth,
            @NonNull Group groupSecond) {
        this.rootView = rootView;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.imageFifth = imageFifth;
        this.imageFirst = imageFirst;
        this.imageFourth = imageFourth;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
