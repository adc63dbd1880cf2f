/*
 * Holds two MaterialCheckBox references, the root and checkBoxFirst, both set in the constructor.
 * getRoot returns the root check box.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxPairBinding implements ViewBinding {
    @NonNull
    public final MaterialCheckBox rootView;

    /**
     * Has the same type as rootView, and the constructor does not check whether the two refer to
     * the same view.
     */
    @NonNull
    public final MaterialCheckBox checkBoxFirst;

    public CheckBoxPairBinding(@NonNull MaterialCheckBox rootView, @NonNull MaterialCheckBox checkBoxFirst) {
        this.rootView = rootView;
        this.checkBoxFirst = checkBoxFirst;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
