package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

    /**
     * Order is header, name, icon, badge, subtitle. Icon and badge are both ImageViews, so
     * swapping them compiles silently.
     */
    public ProfileHeaderBinding(@NonNull AvatarView headerView, @NonNull TextView nameText,
                                 @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
                                 @NonNull TextView subtitleText) {
        this.headerView = headerView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the AvatarView header.
        return headerView;
    }
}
