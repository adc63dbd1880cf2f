/*
 * Holds the views of a ConstraintLayout with an icon, three text views and two Group helpers. The
 * constructor just stores them and getRoot() returns the layout. No bind() is defined here, so
 * whoever builds the binding must find the seven views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class GroupedTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    /**
     * A ConstraintLayout Group is not the parent of the views it references; it applies visibility
     * changes to them. firstGroup and secondGroup share a type, so swapping them at construction
     * still compiles.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public GroupedTextBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView iconView,
                              @NonNull Group firstGroup,
                              @NonNull Group secondGroup,
                              @NonNull TextView firstText,
                              @NonNull TextView secondText,
                              @NonNull TextView thirdText) {
        this.root = root;
        this.iconView = iconView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
