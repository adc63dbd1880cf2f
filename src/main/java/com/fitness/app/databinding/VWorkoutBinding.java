/*
 * Gives typed, non-null access to the views of the workout screen layout. bind looks up each
 * required child by id under a root that must be a ConstraintLayout. It wraps the round side panel
 * in its own binding and hands all the views to the private constructor. A missing id makes the
 * whole bind fail at once with the id's resource name, so callers never receive a half-filled
 * binding.
 */
package com.fitness.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.media3.ui.PlayerView;
import com.unimeal.android.R;

/** View binding of v_workout.xml. */
public final class VWorkoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PlayerView videoView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView rewindNextButton;
    @NonNull
    public final ImageView rewindBackButton;
    @NonNull
    public final View blurredView;
    @NonNull
    public final View restartWorkoutView;
    @NonNull
    public final TextView exerciseTitle;
    @NonNull
    public final TextView exerciseDescription;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView restTitle;
    @NonNull
    public final TextView restTime;
    @NonNull
    public final TextView restDescription;
    /**
     * The included round panel is kept as its own binding, whose root is the panel view itself.
     */
    @NonNull
    public final VWorkoutRoundPanelBinding roundSidePanelView;

    /**
     * Private, so that instances come only from bind after every view was found.
     */
    private VWorkoutBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView videoView,
            @NonNull ImageView closeButton, @NonNull ImageView playButton,
            @NonNull ImageView rewindNextButton, @NonNull ImageView rewindBackButton,
            @NonNull View blurredView, @NonNull View restartWorkoutView,
            @NonNull TextView exerciseTitle, @NonNull TextView exerciseDescription,
            @NonNull TextView repsText, @NonNull TextView timerText, @NonNull TextView restTitle,
            @NonNull TextView restTime, @NonNull TextView restDescription,
            @NonNull VWorkoutRoundPanelBinding roundSidePanelView) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.rewindNextButton = rewindNextButton;
        this.rewindBackButton = rewindBackButton;
        this.blurredView = blurredView;
        this.restartWorkoutView = restartWorkoutView;
        this.exerciseTitle = exerciseTitle;
        this.exerciseDescription = exerciseDescription;
        this.repsText = repsText;
        this.timerText = timerText;
        this.restTitle = restTitle;
        this.restTime = restTime;
        this.restDescription = restDescription;
        this.roundSidePanelView = roundSidePanelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VWorkoutBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a ConstraintLayout. The
        // views are looked up in the constructor's parameter order, and the panel view is found
        // before its binding is made.
        return new VWorkoutBinding((ConstraintLayout) rootView,
                required(rootView, R.id.videoView), required(rootView, R.id.closeButton),
                required(rootView, R.id.playButton), required(rootView, R.id.rewindNextButton),
                required(rootView, R.id.rewindBackButton), required(rootView, R.id.blurredView),
                required(rootView, R.id.restartWorkoutView), required(rootView, R.id.exerciseTitle),
                required(rootView, R.id.exerciseDescription), required(rootView, R.id.repsText),
                required(rootView, R.id.timerText), required(rootView, R.id.restTitle),
                required(rootView, R.id.restTime), required(rootView, R.id.restDescription),
                VWorkoutRoundPanelBinding.bind(required(rootView, R.id.roundSidePanelView)));
    }

    @NonNull
    private static <T extends View> T required(@NonNull View rootView, int id) {
        // findChildViewById searches the root's descendants for the id. T takes its type from the
        // constructor parameter being filled, so a view of the wrong class fails at the call in
        // bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the package, type and entry name of the id, so the message
            // shows which layout entry lacks the view.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
