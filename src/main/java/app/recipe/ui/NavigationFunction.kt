/*
 * No-argument callback with two behaviours picked by kind. Kind 0 marks the loaded recipe as rated
 * on a RecipeViewModel. Any other kind logs the diary-opened event and then navigates from a
 * DiaryFragment to the diary.
 */
package app.recipe.ui

import androidx.navigation.ActionOnlyNavDirections
import recipe.viewmodel.RecipeViewModel
import app.base.UiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class NavigationFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function0<Any?> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as RecipeViewModel).apply { val data = recipeDetails?.copy(
                isAskForFeedback = false, portionSize = 0, isNeedShowMessage = false)
                // Without loaded details nothing happens. Otherwise the copied details are stored
                // first, then trySend queues the rated message without suspending.
                data?.let { updateDetails(it); messageEvents.trySend(UiText.Resource(R.string.recipe_rated)) }
            }
            else -> (receiver as DiaryFragment).apply { analytics.logEvent(Event.DiaryOpenedEvent)
                navigateTo(ActionOnlyNavDirections(R.id.diaryFragment), null) }
        }
    }
}
