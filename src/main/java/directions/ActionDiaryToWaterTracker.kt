package directions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/** Navigation action from the diary to the water tracker of one day. */
data class ActionDiaryToWaterTracker(
    val date: LocalDateArgWrapper,
) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_diary_to_water_tracker

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("date", date) }
}
