/*
 * Holds a RadioGroup root and a second RadioGroup reference, both given to the constructor;
 * getRoot returns the root group for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioPairBinding implements ViewBinding {

    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Both parameters share a type, so the compiler cannot catch them being passed in the wrong
     * order.
     */
    public RadioPairBinding(
            @NonNull RadioGroup rootView,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
