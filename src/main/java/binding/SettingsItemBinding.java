/*
 * Inflates the settings item layout and finds its six child views by id, keeping them in final
 * fields so callers reach them without repeated lookups. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the views in order and throws on the first one it
 * cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of settings_item_layout_2.xml. */
public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView currentValueView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView navigationIcon;

    private SettingsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView currentValueView, @NonNull View dividerView, @NonNull ImageView navigationIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.currentValueView = currentValueView;
        this.dividerView = dividerView;
        this.navigationIcon = navigationIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to inflate as false and handled on the next line, so the root
        // gets the parent's layout params either way. parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.settings_item_layout_2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) break missingId;
            id = R.id.currentValueView;
            TextView currentValueView = ViewBindings.findChildViewById(rootView, id);
            if (currentValueView == null) break missingId;
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            id = R.id.navigationIcon;
            ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
            if (navigationIcon == null) break missingId;
            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new SettingsItemBinding((LinearLayout) rootView, icon, titleView, subtitleView, currentValueView, dividerView, navigationIcon);
        }
        // The message names the missing view by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
