package app.mealplan.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that shares the built shopping list text (ShareClickedAction). It keeps the
 * compiled lambda's shape, whose last argument is the completion; launch supplies its own, so a
 * passed completion is not used.
 */
internal class ShoppingListShareTask(
    private val viewModel: ShoppingListViewModel,
    private val title: String,
    private val builder: StringBuilder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShareClickedAction(viewModel, title, builder)()
    }
}
