/*
 * Binds a ConstraintLayout holding a title, a ShapeableImageView, an icon and a subtitle. bind
 * looks each child up by ID in that order and returns a complete binding, or throws naming the
 * first absent ID. getRoot returns the layout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    public ShapeImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ShapeableImageView image, @NonNull ImageView icon,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeImageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it on the failing view. With
        // title_text and image present but icon absent, id is R.id.icon and subtitle_text is never
        // searched.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new ShapeImageBinding((ConstraintLayout) rootView, titleText, image, icon, subtitleText);
        }
        // getResourceName turns the ID into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
