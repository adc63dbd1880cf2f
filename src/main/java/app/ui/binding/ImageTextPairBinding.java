/*
 * Holds a LinearLayout root containing a shaped image and two text views, taken in that order by
 * the constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * textFirst and textSecond are both TextView, so reversing them compiles but puts each text in
     * the other line.
     */
    public ImageTextPairBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeableImageView image,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.image = image;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
