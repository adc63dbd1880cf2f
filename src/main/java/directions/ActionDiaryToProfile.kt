package directions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/** Navigation action from the diary to the profile; it takes no arguments. */
class ActionDiaryToProfile : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_diary_to_profile

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionDiaryToProfile

    override fun hashCode(): Int = actionId
}
