/*
 * Holds final references to every view of a ConstraintLayout screen that holds images, a close
 * icon, an action button, a bottom button container, a gesture view, a progress view, a recycler
 * list, a divider, a title and a Group. All of the references are supplied once through the
 * constructor, and getRoot returns the root layout. The class has no other state and no logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;
import com.veltelio.uniwell.presentation.course.lesson.adapter.recycler.LessonEpoxyRecyclerView;
import com.veltelio.uniwell.presentation.course.lesson.view.GestureView;
import com.veltelio.uniwell.presentation.course.lesson.view.LessonProgressView;
import com.google.android.material.button.MaterialButton;

public final class LessonDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final BottomButtonContainer bottomButtons;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView closeIcon;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting this
     * one shows or hides several views at once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final GestureView gestureView;
    @NonNull
    public final ImageView headerImage;
    /**
     * A project-specific subclass whose type is fixed here, so callers reach its own methods
     * without a cast.
     */
    @NonNull
    public final LessonEpoxyRecyclerView lessonList;
    @NonNull
    public final LessonProgressView progressView;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final TextView titleText;
    /**
     * Thirteen parameters in the order root, background image, bottom buttons, close icon, action
     * button, gesture view, progress view, header image, list, group, divider, overlay image,
     * title. Several share the type ImageView, so swapping two of them compiles without complaint
     * but binds the wrong view.
     */
    public LessonDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundImage, @NonNull BottomButtonContainer bottomButtons, @NonNull ImageView closeIcon, @NonNull MaterialButton actionButton, @NonNull GestureView gestureView, @NonNull LessonProgressView progressView, @NonNull ImageView headerImage, @NonNull LessonEpoxyRecyclerView lessonList, @NonNull Group contentGroup, @NonNull View divider, @NonNull ImageView overlayImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.bottomButtons = bottomButtons;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.gestureView = gestureView;
        this.progressView = progressView;
        this.headerImage = headerImage;
        this.lessonList = lessonList;
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.overlayImage = overlayImage;
        this.titleText = titleText;
    }

    /**
     * Returns the outer ConstraintLayout, not any of the child views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
