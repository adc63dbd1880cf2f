/*
 * Binds a layout holding a media3 PlayerView in a ConstraintLayout root. Callers either inflate
 * exercise_video_preview through inflate, which then calls bind, or call bind on a view they
 * already have. bind finds the player by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlayerView playerView;

    public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root. Its layout_
        // attributes take effect only once the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding by hand still lets the parent supply
        // layout params. It also returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.exercise_video_preview, parent, false);
        // parent must be non-null whenever attachToParent is true, or this call throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new VideoPlayerBinding((ConstraintLayout) rootView, playerView);
        }
        // Reached only after the break; id still holds R.id.playerView, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
