/*
 * Packs the event source and the wrapped date into a new Bundle on each read of arguments, both as
 * Serializable values under the keys source and date.
 */
package directions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/** Navigation action from the diary to the details of one day. */
data class ActionDiaryToDayDetails(
    val source: Event.SourceValue,
    val date: LocalDateArgWrapper,
) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_diary_to_day_details

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("source", source)
            putSerializable("date", date)
        }
}
