/*
 * Resolves the guidance dialog layout's seven child views once and keeps them in final fields
 * beside the LinearLayout root. inflate adds the layout's content to a parent the caller supplies
 * and then binds that parent, so the parent itself becomes the root. bind looks the ids up in a
 * fixed order, stops at the first one it cannot find, and reports that id by its resource name.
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
import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.R;

/** View binding of v_guidance_dialog.xml. */
public final class GuidanceDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView pickerUpView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView primaryButtonView;
    @NonNull
    public final TextView secondaryButtonView;
    @NonNull
    public final ImageView pickerDownView;

    private GuidanceDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickerUpView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView primaryButtonView, @NonNull TextView secondaryButtonView, @NonNull ImageView pickerDownView) {
        this.rootView = rootView;
        this.pickerUpView = pickerUpView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.lottieAnimationView = lottieAnimationView;
        this.primaryButtonView = primaryButtonView;
        this.secondaryButtonView = secondaryButtonView;
        this.pickerDownView = pickerDownView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is required and must itself be a LinearLayout, because bind receives the parent
     * rather than a newly inflated view and casts it.
     */
    @NonNull
    public static GuidanceDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with
        // the argument's name.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.v_guidance_dialog, parent);
        return bind(parent);
    }

    @NonNull
    public static GuidanceDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        // The labeled block is a shared failure exit: each null lookup breaks to the single throw
        // below instead of repeating it.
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
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) break missingId;
            id = R.id.primaryButtonView;
            TextView primaryButtonView = ViewBindings.findChildViewById(rootView, id);
            if (primaryButtonView == null) break missingId;
            id = R.id.secondaryButtonView;
            TextView secondaryButtonView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButtonView == null) break missingId;
            id = R.id.pickerDownView;
            ImageView pickerDownView = ViewBindings.findChildViewById(rootView, id);
            if (pickerDownView == null) break missingId;
            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new GuidanceDialogBinding((LinearLayout) rootView, pickerUpView, titleView, messageView, lottieAnimationView, primaryButtonView, secondaryButtonView, pickerDownView);
        }
        // getResourceName turns the numeric id into its package:type/name form, e.g. a name ending
        // in id/titleView when the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
