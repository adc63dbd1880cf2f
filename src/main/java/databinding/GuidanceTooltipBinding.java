/*
 * Binds the tooltip layout's four child views and its LinearLayout root into final fields. inflate
 * puts the layout into a parent the caller supplies and binds that parent, so the parent also
 * serves as the root. bind looks the ids up top to bottom and throws on the first one that is
 * absent, naming it by its resource name.
 */
package databinding;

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

/** View binding of v_guidance_tooltip.xml. */
public final class GuidanceTooltipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView pickerUpView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ImageView pickerDownView;

    private GuidanceTooltipBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickerUpView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull ImageView pickerDownView) {
        this.rootView = rootView;
        this.pickerUpView = pickerUpView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.pickerDownView = pickerDownView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is mandatory and must be a LinearLayout, since the parent, not a newly inflated
     * view, is what bind receives and casts.
     */
    @NonNull
    public static GuidanceTooltipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.v_guidance_tooltip, parent);
        return bind(parent);
    }

    @NonNull
    public static GuidanceTooltipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path below can name whichever id was not found.
        int id;
        missingId: {
            id = R.id.pickerUpView;
            ImageView pickerUpView = ViewBindings.findChildViewById(rootView, id);
            if (pickerUpView == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) break missingId;
            id = R.id.pickerDownView;
            ImageView pickerDownView = ViewBindings.findChildViewById(rootView, id);
            if (pickerDownView == null) break missingId;
            // Only here, after every lookup has succeeded, is the binding built.
            return new GuidanceTooltipBinding((LinearLayout) rootView, pickerUpView, titleView, messageView, pickerDownView);
        }
        // Reached only by a break; the exception carries the id's full resource name, such as one
        // ending in id/messageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
