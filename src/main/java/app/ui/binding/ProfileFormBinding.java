/*
 * Collects the twenty views of a form screen on a ConstraintLayout root. They include an image,
 * three Group helpers, name and password edit fields each with its TextInputLayout, several text
 * and divider views, a SmoothProgressBar and a NestedScrollView. Everything is passed to the
 * constructor and exposed as final fields. The class itself shows, hides and validates nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * A Group draws nothing itself. Setting its visibility applies to every view it lists by id,
     * so hiding headerGroup hides all of its members together.
     */
    @NonNull
    public final Group headerGroup;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView hintView;

    /**
     * formGroup and passwordGroup work the same way. This class does not set which views each one
     * covers.
     */
    @NonNull
    public final Group formGroup;

    /**
     * nameEdit holds the typed text, while nameLayout carries the hint and any error shown around
     * it.
     */
    @NonNull
    public final TextInputEditText nameEdit;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final Group passwordGroup;

    /**
     * Same pairing as the name field: text is read from passwordEdit, and errors are set on
     * passwordLayout.
     */
    @NonNull
    public final TextInputEditText passwordEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final SmoothProgressBar progressBar;

    @NonNull
    public final TextView footerView;

    /**
     * NestedScrollView; the views it scrolls are its children in the layout, not anything set
     * here.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View bottomDivider;

    /**
     * Takes twenty parameters in field order. Many share the TextView, View or Group type, so a
     * misordered call still compiles and only misplaces views at run time.
     */
    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull Group headerGroup, @NonNull View dividerTop, @NonNull TextView titleView,
            @NonNull View dividerBottom, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView hintView, @NonNull Group formGroup,
            @NonNull TextInputEditText nameEdit, @NonNull TextInputLayout nameLayout,
            @NonNull TextView errorView, @NonNull Group passwordGroup,
            @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
            @NonNull SmoothProgressBar progressBar, @NonNull TextView footerView,
            @NonNull NestedScrollView scrollView, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerGroup = headerGroup;
        this.dividerTop = dividerTop;
        this.titleView = titleView;
        this.dividerBottom = dividerBottom;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.formGroup = formGroup;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.errorView = errorView;
        this.passwordGroup = passwordGroup;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the ConstraintLayout root as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
