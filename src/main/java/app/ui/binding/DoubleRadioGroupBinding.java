/*
 * Holds a RadioGroup root together with a second RadioGroup, both supplied to the constructor;
 * getRoot returns the outer group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DoubleRadioGroupBinding implements ViewBinding {

    @NonNull
    public final RadioGroup rootView;

    @NonNull
    public final RadioGroup radioGroupSecond;

    /**
     * Both parameters are RadioGroup, so passing them in the wrong order still compiles.
     */
    public DoubleRadioGroupBinding(
            @NonNull RadioGroup rootView,
            @NonNull RadioGroup radioGroupSecond) {
        this.rootView = rootView;
        this.radioGroupSecond = radioGroupSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
