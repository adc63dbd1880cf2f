/*
 * Binds the calendar dialog layout's views to typed fields, so callers reach the close icon, day
 * list, chips, apply button and the other children without doing their own lookups. inflate builds
 * the view tree and hands its root to bind. bind finds each required child by id and builds the
 * binding only when all thirteen are found; the root itself must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.veltelio.uniwell.R;

/** View binding of calendar_dialog_fragment.xml. */
public final class CalendarDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvSelectedDays;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final LinearLayout daysHeaderLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final View errorView;
    @NonNull
    public final LinearLayout bottomControlsContainer;
    @NonNull
    public final TextView btnApply;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final LinearLayout llShortcutsAll;
    @NonNull
    public final TextView dateHintView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CalendarDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvSelectedDays, @NonNull TextView tvClear, @NonNull HorizontalScrollView horizontalScrollView, @NonNull ChipGroup chipGroup, @NonNull LinearLayout daysHeaderLayout, @NonNull RecyclerView rv, @NonNull View errorView, @NonNull LinearLayout bottomControlsContainer, @NonNull TextView btnApply, @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llShortcutsAll, @NonNull TextView dateHintView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvSelectedDays = tvSelectedDays;
        this.tvClear = tvClear;
        this.horizontalScrollView = horizontalScrollView;
        this.chipGroup = chipGroup;
        this.daysHeaderLayout = daysHeaderLayout;
        this.rv = rv;
        this.errorView = errorView;
        this.bottomControlsContainer = bottomControlsContainer;
        this.btnApply = btnApply;
        this.llSelectAll = llSelectAll;
        this.llShortcutsAll = llShortcutsAll;
        this.dateHintView = dateHintView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are not applied, and the view
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so parent only supplies layout params and the
        // root is added by hand on the next line. For that reason, attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.calendar_dialog_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CalendarDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break out of the labelled block
        // carries the missing view's id to the single throw below.
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first missing view ends the search, so only
            // that one id is reported even when later views are missing too.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.tvSelectedDays;
            TextView tvSelectedDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDays == null) break missingId;
            id = R.id.tvClear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) break missingId;
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) break missingId;
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) break missingId;
            id = R.id.daysHeaderLayout;
            LinearLayout daysHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (daysHeaderLayout == null) break missingId;
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) break missingId;
            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) break missingId;
            id = R.id.bottomControlsContainer;
            LinearLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlsContainer == null) break missingId;
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) break missingId;
            id = R.id.llSelectAll;
            LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAll == null) break missingId;
            id = R.id.llShortcutsAll;
            LinearLayout llShortcutsAll = ViewBindings.findChildViewById(rootView, id);
            if (llShortcutsAll == null) break missingId;
            id = R.id.dateHintView;
            TextView dateHintView = ViewBindings.findChildViewById(rootView, id);
            if (dateHintView == null) break missingId;
            // Reached only when all thirteen lookups returned a view.
            return new CalendarDialogBinding((LinearLayout) rootView, ivClose, tvSelectedDays, tvClear, horizontalScrollView, chipGroup, daysHeaderLayout, rv, errorView, bottomControlsContainer, btnApply, llSelectAll, llShortcutsAll, dateHintView);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with NullPointerException keeps the @NonNull promise of bind: it returns a
        // complete binding or nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
