/*
 * Binds a header whose root is an AvatarView to its name, subtitle, title and message texts, its
 * icon and badge images, and two plain views named picker up and picker down. The static bind
 * method looks up each child by id under the root in a fixed order and throws on the first one not
 * found. Otherwise it casts the root to AvatarView and passes all views to the constructor, whose
 * fields are final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.guidance.AvatarView;

/**
 * Binding of view components of AvatarView root.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final AvatarView headerView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final View pickerUpView;

    @NonNull
    public final View pickerDownView;

    /**
     * Eight of the nine parameters share a type with another one (TextViews, ImageViews or plain
     * Views), so misordered arguments can compile. The assignments below run in a different order
     * from the parameters, which does not affect the result.
     */
    public ProfileHeaderBinding(@NonNull AvatarView headerView, @NonNull TextView nameText,
                                 @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
                                 @NonNull TextView subtitleText,
            @NonNull TextView titleView,
            @NonNull TextView messageView,
            @NonNull View pickerUpView,
            @NonNull View pickerDownView) {
        this.titleView = titleView;
        this.messageView = messageView;
        this.pickerUpView = pickerUpView;
        this.pickerDownView = pickerDownView;
        this.headerView = headerView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return headerView;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when one returns null the break leaves id on that view and
        // the error message names it.
        missingId: {
            id = R.id.name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.message_view;
            TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.picker_up_view;
            View pickerUpView = ViewBindings.findChildViewById(rootView, id);
            if (pickerUpView == null) {
                break missingId;
            }
            id = R.id.picker_down_view;
            View pickerDownView = ViewBindings.findChildViewById(rootView, id);
            if (pickerDownView == null) {
                break missingId;
            }
            // The cast requires the root itself to be an AvatarView; any other root type throws
            // ClassCastException.
            return new ProfileHeaderBinding((AvatarView) rootView, nameText, iconImage, badgeImage, subtitleText, titleView, messageView, pickerUpView, pickerDownView);
        }
        // getResourceName turns the numeric id into its resource name for the message, so a failed
        // first lookup reports the name_text id instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
