/*
 * Holds a ConstraintLayout root with title, left and right TextViews, a TabLayout and a
 * ViewPager2. All are final fields set in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of view components of ConstraintLayout root with three TextViews, TabLayout and ViewPager2.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView titleText;

    /**
     * The compiler cannot tell the three TextView parameters apart, so swapping titleText,
     * leftText or rightText compiles; note that tabLayout sits between titleText and leftText.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                            @NonNull TabLayout tabLayout, @NonNull TextView leftText,
                            @NonNull TextView rightText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
