/*
 * Holds two DrawableAspectImageView references, the root and primaryImage, set once by the
 * constructor; getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.DrawableAspectImageView;

/**
 * Binding of view components of DrawableAspectImageView root.
 */
public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final DrawableAspectImageView rootView;

    @NonNull
    public final DrawableAspectImageView primaryImage;

    /**
     * Both parameters share one type, so the compiler cannot catch them passed the wrong way
     * round; root comes first.
     */
    public DualImageBinding(@NonNull DrawableAspectImageView rootView,
                             @NonNull DrawableAspectImageView primaryImage) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
