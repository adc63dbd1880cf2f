/*
 * Holds the v_adapter_exercise layout's LinearLayout root with its image view and two text views.
 * inflate creates the row unattached, adds it to a parent only when asked, and hands it to bind.
 * bind finds all three children before checking any of them, so its error does not name the view
 * that is absent.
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

/** View binding of v_adapter_exercise.xml. */
public final class VAdapterExerciseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private VAdapterExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VAdapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped until the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VAdapterExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_adapter_exercise, parent, false);
        // A null parent together with attachToParent true throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VAdapterExerciseBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
        // One combined check: the message does not say which of the three views is absent.
        if (imageView == null || titleView == null || subtitleView == null) {
            throw new NullPointerException("Missing required view in v_adapter_exercise");
        }
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new VAdapterExerciseBinding((LinearLayout) rootView, imageView, titleView, subtitleView);
    }
}
