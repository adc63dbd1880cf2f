/*
 * Binds a ConstraintLayout that holds a title, an icon, a subtitle, a divider and a second icon
 * named quizIcon. bind looks each child up by ID in that order and returns a full binding, or
 * throws naming the first absent one. The constructor also accepts views supplied directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView quizIcon;

    /**
     * quizIcon is assigned first, but the order does not matter because all six fields are final
     * and set before the constructor returns.
     */
    public TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView icon, @NonNull TextView subtitleText, @NonNull View divider,
            @NonNull ImageView quizIcon) {
        this.quizIcon = quizIcon;
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves it on the missing view. With the
        // first four present and quiz_icon absent, id is R.id.quiz_icon.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.quiz_icon;
            ImageView quizIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (quizIcon == null) {
                break missingId;
            }
            return new TextImageBinding((ConstraintLayout) rootView, titleText, icon, subtitleText, divider, quizIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
