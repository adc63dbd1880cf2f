/*
 * Binds a LinearLayout that must contain a title text view. bind looks the title up among the
 * root's descendants and throws a NullPointerException naming its resource when it is missing;
 * otherwise it casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class LinearTextBinding4 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public LinearTextBinding4(
            @NonNull LinearLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding4 bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a root that has the title but is not a LinearLayout
        // raises ClassCastException.
        return new LinearTextBinding4((LinearLayout) rootView, title);
    }
}
