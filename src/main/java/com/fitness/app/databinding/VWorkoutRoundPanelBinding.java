/*
 * Wraps the included round side panel view in a binding, so that VWorkoutBinding can expose it
 * typed. The panel binding's root is the RoundSidePanelView itself.
 */
package com.fitness.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fitness.app.presentation.workout.view.RoundSidePanelView;

/** View binding of the round side panel included in v_workout.xml. */
public final class VWorkoutRoundPanelBinding implements ViewBinding {
    @NonNull
    public final RoundSidePanelView rootView;

    private VWorkoutRoundPanelBinding(@NonNull RoundSidePanelView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundSidePanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static VWorkoutRoundPanelBinding bind(@NonNull View rootView) {
        // Looks up no children. The given view must itself be a RoundSidePanelView, or the cast
        // throws.
        return new VWorkoutRoundPanelBinding((RoundSidePanelView) rootView);
    }
}
