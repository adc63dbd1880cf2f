/*
 * Builds a binding by finding two text views by id under a given root. bind looks up text_first
 * and then text_second and keeps the root as passed, without a cast. A missing child stops the
 * search at its id and throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a container that holds the two TextViews, textFirst and textSecond.
 */
public final class TextPairCardBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    public TextPairCardBinding(
            @NonNull View rootView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.textSecond = textSecond;
        this.rootView = rootView;
        this.textFirst = textFirst;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * If rootView is not a ViewGroup, findChildViewById finds nothing and text_first is reported
     * missing, because the root itself is never matched.
     */
    @NonNull
    public static TextPairCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_first;
            TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }
            id = R.id.text_second;
            TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }
            // rootView stays a plain View, so any container type is accepted here.
            return new TextPairCardBinding(rootView, textFirst, textSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
