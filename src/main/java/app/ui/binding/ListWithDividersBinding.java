/*
 * Holds a ConstraintLayout root with an icon, title and subtitle text, an EpoxyRecyclerView list
 * and three plain divider views, all kept as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListWithDividersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Dividers are typed as plain View, so any view subclass fits these slots.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EpoxyRecyclerView listView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View footerDivider;

    /**
     * dividerTop, dividerBottom and footerDivider are all View, and titleView and subtitleView are
     * both TextView. Argument order alone decides which field gets which view.
     */
    public ListWithDividersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView, @NonNull View dividerTop, @NonNull View dividerBottom,
            @NonNull TextView titleView, @NonNull EpoxyRecyclerView listView,
            @NonNull TextView subtitleView, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleView = titleView;
        this.listView = listView;
        this.subtitleView = subtitleView;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
