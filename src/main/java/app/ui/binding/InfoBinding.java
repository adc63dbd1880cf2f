/*
 * Builds and holds a binding for a LinearLayout root with a title and a subtitle text; bind looks
 * both ids up and either returns the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public InfoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up title_text and then subtitle_text; the first one missing ends the search, and its
     * id is reported in a NullPointerException.
     */
    @NonNull
    public static InfoBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, so after a break it names the view that was
        // missing; for example, if title_text is found but subtitle_text is not, id is
        // R.id.subtitle_text.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The cast of rootView to LinearLayout happens only after both lookups succeed, so a
            // root of another type throws ClassCastException instead.
            return new InfoBinding((LinearLayout) rootView, titleText, subtitleText);
        }
        // getResourceName gives the full package:type/entry name, which becomes the end of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
