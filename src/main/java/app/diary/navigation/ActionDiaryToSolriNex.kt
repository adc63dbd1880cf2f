package app.diary.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * Navigation action to fasting history; daysFromToday is passed through unchecked, so zero or
 * negative values reach the destination as given.
 */
data class ActionDiaryToSolriNex(
    public val daysFromToday: Int,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_fasting_history_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("daysFromToday", this.daysFromToday)
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToSolriNexFragment(daysFromToday=$daysFromToday)"
}
