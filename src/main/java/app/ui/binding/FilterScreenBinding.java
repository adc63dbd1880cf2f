/*
 * Collects the views of a filter screen under a CoordinatorLayout root. These are an AppBarLayout,
 * a title, a ConstraintLayout container, a LinearLayout chip group, four Chip and four ImageView
 * fields, an EpoxyRecyclerView, a ViewStub, a HorizontalScrollView and a ViewPager2. Every field
 * is final and assigned once in the constructor. Callers reach each view directly through these
 * fields, and getRoot returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class FilterScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout chipGroup;

    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final Chip chipSecond;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final Chip chipThird;

    @NonNull
    public final ImageView iconThird;

    /**
     * iconFourth comes before recyclerView and chipFourth in the constructor, so the argument
     * order does not follow the chip and icon numbering.
     */
    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final Chip chipFourth;

    /**
     * A ViewStub removes itself from its parent when inflated, so after inflation this field no
     * longer points at the content that is shown.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ViewPager2 pager;

    public FilterScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull TextView titleText, @NonNull ConstraintLayout container, @NonNull LinearLayout chipGroup,
            @NonNull Chip chipFirst, @NonNull ImageView iconFirst, @NonNull Chip chipSecond,
            @NonNull ImageView iconSecond, @NonNull Chip chipThird, @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth, @NonNull EpoxyRecyclerView recyclerView,
            @NonNull Chip chipFourth, @NonNull ViewStub stub,
            @NonNull HorizontalScrollView scrollView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.container = container;
        this.chipGroup = chipGroup;
        this.chipFirst = chipFirst;
        this.iconFirst = iconFirst;
        this.chipSecond = chipSecond;
        this.iconSecond = iconSecond;
        this.chipThird = chipThird;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.recyclerView = recyclerView;
        this.chipFourth = chipFourth;
        this.stub = stub;
        this.scrollView = scrollView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
