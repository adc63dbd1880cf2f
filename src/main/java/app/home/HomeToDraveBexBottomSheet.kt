/*
 * Navigation action from home to a bottom sheet that passes eventName as its only argument,
 * building a new Bundle each time arguments is read.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class HomeToDraveBexBottomSheet(val eventName: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("eventName", eventName)
            return bundle
        }

    override val actionId: Int
        get() = R.id.home_to_map_scores_bottom_sheet

    override fun toString(): String =
        "ActionHomeFragmentToDraveBexBottomSheet(eventName=$eventName)"
}
