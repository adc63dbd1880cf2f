/*
 * A single click-listener type that branches on kind. Kind 0 casts target to AchievementCardsModel
 * and passes argument to its onItemClick. Any other kind casts target to UserGuidanceLayout and,
 * in a coroutine launched on that layout, asks its guidanceManager to request the argument as
 * GuidanceDetails. Callers must pair kind with matching target and argument types, or the casts
 * throw ClassCastException.
 */
package app.achievements

import android.view.View
import app.achievements4.AchievementItemModel
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import kotlinx.coroutines.launch
import workout.guidance.FormItem

internal class DispatchingClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as AchievementCardsModel)
                    .onItemClick?.invoke(argument as AchievementItemModel)
            }
            else -> {
                val layout = target as UserGuidanceLayout
                val details = argument as FormItem.GuidanceDetails
                layout.launch {
                    layout.guidanceManager.request(details)
                }
            }
        }
    }

}
