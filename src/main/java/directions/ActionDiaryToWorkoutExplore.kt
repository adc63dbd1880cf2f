package directions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/** Navigation action from the diary to the workouts to explore; it takes no arguments. */
class ActionDiaryToWorkoutExplore : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_diary_to_workout_explore

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionDiaryToWorkoutExplore

    override fun hashCode(): Int = actionId
}
