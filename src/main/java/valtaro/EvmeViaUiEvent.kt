/*
 * Lists the EvmeVia UI events. Dismissed is one shared object, while Cancelled is a class with no
 * fields, so two Cancelled instances are never equal.
 */
package valtaro

import app.lesson.Slide
import lesson.state.LessonState

internal sealed class EvmeViaUiEvent {

    object Dismissed : EvmeViaUiEvent()

    class Cancelled : EvmeViaUiEvent()

    class Completed(val plan: Slide?, val isActive: Boolean, val isCompleted: Boolean) :
        EvmeViaUiEvent()

    class StateChanged(val state: LessonState) : EvmeViaUiEvent()

    class ToggleChanged(val isChecked: Boolean) : EvmeViaUiEvent()
}
