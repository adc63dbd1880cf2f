/*
 * Binds a checkable row layout: bind looks up every required child id inside a given view, fails
 * fast with a NullPointerException naming the first id it cannot find, and otherwise builds the
 * binding from the found views. The given view itself becomes the root and must be a
 * CheckableConstraintLayout. Once built, the binding only holds final references; it has no other
 * state and no required call order beyond calling bind on an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.base.view.CheckableConstraintLayout;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    /**
     * Filled by bind from the view with id primaryText.
     */
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CheckableConstraintLayout optionLayout;
    /**
     * Same object as the view passed to bind, cast to CheckableConstraintLayout.
     */
    @NonNull
    public final CheckableConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Filled by bind from the view with id secondaryText; captionText likewise comes from
     * tertiaryText.
     */
    @NonNull
    public final TextView valueText;
    /**
     * The order is root, title, option layout, the three texts for label, value and caption, then
     * hint, divider, subtitle, footer; bind relies on this order when it passes its lookups
     * positionally.
     */
    public CheckableItemBinding(@NonNull CheckableConstraintLayout rootView, @NonNull TextView titleText, @NonNull CheckableConstraintLayout optionLayout, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView captionText, @NonNull TextView hintText, @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.optionLayout = optionLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Performs fourteen lookups in a fixed nested order, and each succeeds before the next one
     * runs. A missing id ends the method at the else branch that matches its nesting depth. For
     * example, if both hintText and divider are absent, the hintText check fails first, so the
     * exception names hintText and divider is never looked up. If every lookup succeeds, the
     * constructor receives nine of the found views together with the root.
     */
    @NonNull
    public static CheckableItemBinding bind(@NonNull View view) {
        // The first required id; if it is absent, control falls through to the outermost throw at
        // the end of the method.
        ConstraintLayout parentLayout = ViewBindings.findChildViewById(view, R.id.parentLayout);
        if (parentLayout != null) {
            TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
            if (titleText != null) {
                CheckableConstraintLayout optionLayout = ViewBindings.findChildViewById(view, R.id.optionLayout);
                if (optionLayout != null) {
                    // The three Guideline ids are also required: a layout without any one of them
                    // makes bind throw even though the other views exist.
                    Guideline optionHorizontalEndGuideline = ViewBindings.findChildViewById(view, R.id.optionHorizontalEndGuideline);
                    if (optionHorizontalEndGuideline != null) {
                        Guideline optionHorizontalStartGuideline = ViewBindings.findChildViewById(view, R.id.optionHorizontalStartGuideline);
                        if (optionHorizontalStartGuideline != null) {
                            Guideline optionVerticalCenterGuideline = ViewBindings.findChildViewById(view, R.id.optionVerticalCenterGuideline);
                            if (optionVerticalCenterGuideline != null) {
                                // These three ids map onto differently named fields: primaryText
                                // becomes labelText, secondaryText becomes valueText, and
                                // tertiaryText becomes captionText.
                                TextView primaryText = ViewBindings.findChildViewById(view, R.id.primaryText);
                                if (primaryText != null) {
                                    TextView secondaryText = ViewBindings.findChildViewById(view, R.id.secondaryText);
                                    if (secondaryText != null) {
                                        TextView tertiaryText = ViewBindings.findChildViewById(view, R.id.tertiaryText);
                                        if (tertiaryText != null) {
                                            TextView hintText = ViewBindings.findChildViewById(view, R.id.hintText);
                                            if (hintText != null) {
                                                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                                                if (divider != null) {
                                                    TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText);
                                                    if (subtitleText != null) {
                                                        TextView footerText = ViewBindings.findChildViewById(view, R.id.footerText);
                                                        if (footerText != null) {
                                                            // The last required id; only when it is present does
                                                            // bind reach the constructor.
                                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, R.id.footerLayout);
                                                            if (footerLayout != null) {
                                                                // The cast happens only after every lookup has
                                                                // succeeded, so a root of another type causes a
                                                                // ClassCastException rather than the missing-view
                                                                // NullPointerException.
                                                                return new CheckableItemBinding((CheckableConstraintLayout) view, titleText, optionLayout, primaryText, secondaryText, tertiaryText, hintText, divider, subtitleText, footerText);
                                                            }
                                                            // getResourceName returns the full name in
                                                            // package:type/entry form, so the message ends in
                                                            // something like id/footerLayout preceded by the app
                                                            // package.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.footerLayout)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.footerText)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subtitleText)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.divider)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.hintText)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tertiaryText)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.secondaryText)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.primaryText)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.optionVerticalCenterGuideline)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.optionHorizontalStartGuideline)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.optionHorizontalEndGuideline)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.optionLayout)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        // Reached when the very first lookup fails, which is why it names parentLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.parentLayout)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
