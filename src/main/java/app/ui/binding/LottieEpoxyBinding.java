/*
 * Holds the views of a FrameLayout screen: a Lottie animation in a loading container, a title, a
 * subtitle, a divider and an Epoxy list. The constructor only stores the seven references and
 * getRoot() returns the outer frame, so the caller finds the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieEpoxyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;

    /**
     * root and loadingContainer are both FrameLayout, and titleText and subtitleText are both
     * TextView. Swapping either pair still compiles but binds the wrong views.
     */
    public LottieEpoxyBinding(@NonNull FrameLayout root,
                              @NonNull LottieAnimationView lottieView,
                              @NonNull FrameLayout loadingContainer,
                              @NonNull TextView titleText,
                              @NonNull EpoxyRecyclerView recyclerView,
                              @NonNull TextView subtitleText,
                              @NonNull View divider) {
        this.root = root;
        this.lottieView = lottieView;
        this.loadingContainer = loadingContainer;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
