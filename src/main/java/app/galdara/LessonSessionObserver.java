/*
 * Lifecycle observer that ignores the emitted value. On each change, it reads the current slide
 * from the SlideGuidance and asks the LessonViewModel to try showing a tooltip for it.
 */
package app.galdara;

import androidx.lifecycle.Observer;
import app.lesson.Slide;
import app.lesson.SlideGuidance;
import lesson.viewmodel.LessonViewModel;

public final class LessonSessionObserver implements Observer {

    public final LessonViewModel sessionController;
    public final SlideGuidance stateHolder;

    public LessonSessionObserver(
            LessonViewModel sessionController,
            SlideGuidance stateHolder) {
        this.sessionController = sessionController;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onChanged(Object o) {
        Slide state = stateHolder.getSlide();
        sessionController.tryShowTooltip(state, false);
    }
}
