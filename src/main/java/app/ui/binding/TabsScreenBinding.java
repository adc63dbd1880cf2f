/*
 * Holds final references to a ConstraintLayout screen with a title, a subtitle, an icon, a
 * TabLayout, a ViewPager2, a badge and an empty-state text, a divider, two FrameLayouts and two
 * Groups. All of them are set once by the constructor, and getRoot returns the root layout. The
 * binding has no logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsScreenBinding implements ViewBinding {
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final FrameLayout firstFrame;
    /**
     * A ConstraintLayout Group; its visibility applies to all views it references, and secondGroup
     * works the same way.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Thirteen parameters in the order root, title, subtitle, first frame, first group, icon, tab
     * layout, badge, second frame, second group, divider, empty text, pager. The two frames, the
     * two groups and the four TextViews each share a type, so a swapped pair compiles without
     * complaint but binds the wrong view.
     */
    public TabsScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout firstFrame, @NonNull Group firstGroup, @NonNull ImageView iconImage, @NonNull TabLayout tabLayout, @NonNull TextView badgeText, @NonNull FrameLayout secondFrame, @NonNull Group secondGroup, @NonNull View divider, @NonNull TextView emptyText, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstFrame = firstFrame;
        this.firstGroup = firstGroup;
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
        this.secondFrame = secondFrame;
        this.secondGroup = secondGroup;
        this.divider = divider;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer ConstraintLayout rather than the pager or tab layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
