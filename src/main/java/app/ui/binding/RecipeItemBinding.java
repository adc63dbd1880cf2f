/*
 * Holds final references to a ConstraintLayout root with a cooking-time label view, a shaped image
 * and three texts, all assigned once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomCookingTimeLabelView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecipeItemBinding implements ViewBinding {
    @NonNull
    public final CustomCookingTimeLabelView cookingTimeLabel;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * The order is root, cooking-time label, title, description, image, value. The three TextView
     * parameters share a type, so swapping title, description or value compiles without complaint
     * but binds the wrong text.
     */
    public RecipeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull CustomCookingTimeLabelView cookingTimeLabel, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ShapeableImageView imageView, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.cookingTimeLabel = cookingTimeLabel;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
