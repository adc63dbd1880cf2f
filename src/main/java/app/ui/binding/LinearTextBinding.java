/*
 * Holds the views of a LinearLayout with five text views, including a completed label and a
 * subtitle. bind() finds each child by id below the root and returns a binding, or throws a
 * NullPointerException naming the first absent id. The root itself is cast rather than looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView completedLabel;

    @NonNull
    public final TextView subtitleText;

    /**
     * Assigns completedLabel and subtitleText before the others, which has no effect on the result
     * because every field is final and set once. All five text parameters share the TextView type,
     * so a swapped argument still compiles.
     */
    public LinearTextBinding(@NonNull LinearLayout root,
                             @NonNull TextView firstText,
                             @NonNull TextView secondText,
                             @NonNull TextView thirdText,
            @NonNull TextView completedLabel,
            @NonNull TextView subtitleText) {
        this.completedLabel = completedLabel;
        this.subtitleText = subtitleText;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Ids are checked in the order first_text, second_text, third_text, completed_label,
     * subtitle_text, and id is updated before each lookup. For example, if the first three are
     * found and completed_label is missing, the break leaves id at R.id.completed_label and the
     * exception message carries that resource name. A root that is not a LinearLayout passes every
     * lookup and then fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.third_text;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.completed_label;
            TextView completedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (completedLabel == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new LinearTextBinding((LinearLayout) rootView, firstText, secondText, thirdText, completedLabel, subtitleText);
        }
        // Reachable only after a break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
