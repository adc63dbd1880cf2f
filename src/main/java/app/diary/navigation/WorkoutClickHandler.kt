/*
 * A function reference object over a DiaryFragment. For a tapped workout id, it logs a
 * WorkoutClicked event carrying that id, then navigates to the workout details screen for it.
 */
package app.diary.navigation

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class WorkoutClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {

    override fun invoke(workoutId: String) {
        // The receiver given to the constructor must be a DiaryFragment, or this cast throws.
        val fragment = receiver as DiaryFragment
        fragment.analytics.log(
            Event.WorkoutClicked,
            mapOf("workoutID" to workoutId)
        )
        val action = ActionDiaryToWorkoutDetails(workoutId)
        fragment.navigateTo(action)
    }
}
