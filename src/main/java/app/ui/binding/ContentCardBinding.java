/*
 * Binds the content card's title, message, two button texts, animation view and up and down picker
 * images to typed fields. Unlike the other bindings here, inflate takes a required parent and has
 * no attach flag or parentless form. It inflates the card's views into that parent and then binds
 * the parent itself. bind looks up the seven children in order and builds the binding only when
 * every one is found.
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
import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.R;

/** View binding of view_content_card.xml. */
public final class ContentCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView primaryButtonView;
    @NonNull
    public final TextView secondaryButtonView;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ImageView pickerUpView;
    @NonNull
    public final ImageView pickerDownView;

    private ContentCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView primaryButtonView, @NonNull TextView secondaryButtonView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView pickerUpView, @NonNull ImageView pickerDownView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.primaryButtonView = primaryButtonView;
        this.secondaryButtonView = secondaryButtonView;
        this.lottieAnimationView = lottieAnimationView;
        this.pickerUpView = pickerUpView;
        this.pickerDownView = pickerDownView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly despite the @NonNull annotation, because the views are attached to
        // parent and parent then becomes the binding's root.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches to parent, so the card's views end up as parent's
        // children. The returned view is ignored and parent is bound, so parent must be a
        // LinearLayout or the cast in bind fails.
        inflater.inflate(R.layout.view_content_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentCardBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a break names the first missing view; lookups after it
        // are not tried.
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) break missingId;
            id = R.id.primaryButtonView;
            TextView primaryButtonView = ViewBindings.findChildViewById(rootView, id);
            if (primaryButtonView == null) break missingId;
            id = R.id.secondaryButtonView;
            TextView secondaryButtonView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButtonView == null) break missingId;
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) break missingId;
            id = R.id.pickerUpView;
            ImageView pickerUpView = ViewBindings.findChildViewById(rootView, id);
            if (pickerUpView == null) break missingId;
            id = R.id.pickerDownView;
            ImageView pickerDownView = ViewBindings.findChildViewById(rootView, id);
            if (pickerDownView == null) break missingId;
            // When called through inflate, this cast root is the caller's parent, not a freshly
            // inflated view.
            return new ContentCardBinding((LinearLayout) rootView, titleView, messageView, primaryButtonView, secondaryButtonView, lottieAnimationView, pickerUpView, pickerDownView);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
