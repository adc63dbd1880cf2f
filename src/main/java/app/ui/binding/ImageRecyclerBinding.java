/*
 * Holds a ConstraintLayout with an image, a title, two dividers and an Epoxy recycler view,
 * storing exactly the references passed to the constructor. getRoot() returns that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * firstDivider and secondDivider are both plain View and sit next to each other, so swapping
     * them still compiles. Their order decides which divider each field refers to.
     */
    public ImageRecyclerBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView imageView,
                                @NonNull View firstDivider,
                                @NonNull View secondDivider,
                                @NonNull EpoxyRecyclerView recyclerView,
                                @NonNull TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
