/*
 * Collects the views of a single day cell whose root is a DayView: a date text, a marker image and
 * two plain views named indicator and selection. All are final fields set by the constructor, and
 * getRoot returns the DayView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.calendar.view.DayView;

/**
 * Binding of view components of DayView root.
 */
public final class DayCellBinding implements ViewBinding {
    @NonNull
    public final DayView rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView markerImage;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final View selectionView;

    /**
     * indicatorView and selectionView are both plain Views, so swapping them compiles; keep the
     * declared order.
     */
    public DayCellBinding(@NonNull DayView rootView, @NonNull TextView dateText,
                           @NonNull View indicatorView, @NonNull ImageView markerImage,
                           @NonNull View selectionView) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.indicatorView = indicatorView;
        this.markerImage = markerImage;
        this.selectionView = selectionView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
