package app.diary.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * Navigation action to workout details for one workout id, always opened at day 0.
 */
data class ActionDiaryToWorkoutDetails(
    public val workoutId: String,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_workout_details_activity

    // Arguments passed to the destination; the workout day is always 0
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", 0)
        return result
    }

    /**
     * Constant day 0 is folded in as workoutId hash times 31 plus 0.
     */
    public override fun hashCode(): Int = workoutId.hashCode() * 31 + 0.hashCode()

    public override fun toString(): String =
        "ActionDiaryFragmentToWorkoutDetailsActivity(workoutId=$workoutId, workoutDay=0)"
}
