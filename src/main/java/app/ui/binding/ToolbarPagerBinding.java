/*
 * Holds a ConstraintLayout root with a Toolbar and title, a ViewPager2, a FrameLayout, a
 * ComposeView, a divider and a BottomButtonContainer. This mixes classic views with Compose
 * content in one binding. All eight are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

public final class ToolbarPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final BottomButtonContainer bottomButtons;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * ComposeView hosts Jetpack Compose UI inside the view tree. Its content is given through
     * setContent, not through this binding.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    /**
     * ViewPager2 shows pages from the adapter set on it; the binding only stores the reference.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stored in parameter order with no checks.
     */
    public ToolbarPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull BottomButtonContainer bottomButtons, @NonNull FrameLayout contentFrame,
            @NonNull ComposeView composeView, @NonNull View divider, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.bottomButtons = bottomButtons;
        this.contentFrame = contentFrame;
        this.composeView = composeView;
        this.divider = divider;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
