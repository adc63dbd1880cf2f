/*
 * Builds or wraps one meal-plan row whose LinearLayout root holds a MaterialCardView, an image, a
 * title, two day texts, a track ImageView with its text, a swap ImageView and a divider. inflate
 * creates the row from v_adapter_meal_plan_group_item, and bind resolves all nine children. The
 * final fields give typed references instead of repeated findViewById calls. A binding exists only
 * when every child was found.
 */
package app.ui.binding;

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
import com.google.android.material.card.MaterialCardView;
import com.veltelio.uniwell.R;

/** View binding of v_adapter_meal_plan_group_item.xml. */
public final class VAdapterMealPlanGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Like every field here, this view is looked up by id through the whole subtree below the
     * root, so nesting in the layout does not matter to bind.
     */
    @NonNull
    public final MaterialCardView cardSecond;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView dayChar;
    @NonNull
    public final TextView dayNum;
    @NonNull
    public final ImageView trackButton;
    @NonNull
    public final TextView textViewTrack;
    @NonNull
    public final ImageView swapButton;
    @NonNull
    public final View dividerView;

    private VAdapterMealPlanGroupItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardSecond, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView dayChar, @NonNull TextView dayNum, @NonNull ImageView trackButton, @NonNull TextView textViewTrack, @NonNull ImageView swapButton, @NonNull View dividerView) {
        this.rootView = rootView;
        this.cardSecond = cardSecond;
        this.image = image;
        this.title = title;
        this.dayChar = dayChar;
        this.dayNum = dayNum;
        this.trackButton = trackButton;
        this.textViewTrack = textViewTrack;
        this.swapButton = swapButton;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterMealPlanGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterMealPlanGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns its root argument when attaching. Passing false and calling addView
        // separately keeps root equal to the layout's own LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.v_adapter_meal_plan_group_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterMealPlanGroupItemBinding bind(@NonNull View rootView) {
        // Nine lookups run in field order, each overwriting id before its search, so a break
        // carries the id of the failed one. For example, with cardSecond through dayNum present
        // and trackButton missing, the message names trackButton.
        int id;
        missingId: {
            id = R.id.cardSecond;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.dayChar;
            TextView dayChar = ViewBindings.findChildViewById(rootView, id);
            if (dayChar == null) break missingId;
            id = R.id.dayNum;
            TextView dayNum = ViewBindings.findChildViewById(rootView, id);
            if (dayNum == null) break missingId;
            id = R.id.trackButton;
            ImageView trackButton = ViewBindings.findChildViewById(rootView, id);
            if (trackButton == null) break missingId;
            id = R.id.textViewTrack;
            TextView textViewTrack = ViewBindings.findChildViewById(rootView, id);
            if (textViewTrack == null) break missingId;
            id = R.id.swapButton;
            ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
            if (swapButton == null) break missingId;
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break missingId;
            // The root cast is not checked until here, so a root that is not a LinearLayout throws
            // ClassCastException only after all nine children were found.
            return new VAdapterMealPlanGroupItemBinding((LinearLayout) rootView, cardSecond, image, title, dayChar, dayNum, trackButton, textViewTrack, swapButton, dividerView);
        }
        // The thrown NullPointerException's message names that id, for example ending in
        // id/trackButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
