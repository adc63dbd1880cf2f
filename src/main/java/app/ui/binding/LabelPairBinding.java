/*
 * Keeps a TextView that is the layout root plus a second TextView, and getRoot() returns the
 * first. No bind() exists here, so callers pass both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {

    @NonNull
    public final TextView root;
    @NonNull
    public final TextView firstText;

    public LabelPairBinding(@NonNull TextView root,
                            @NonNull TextView firstText) {
        this.root = root;
        this.firstText = firstText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
