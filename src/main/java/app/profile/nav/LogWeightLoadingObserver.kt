/*
 * Each emitted flag pair opens the dynamic meals dialog, passing only the pair's second flag; the
 * first flag is not read here.
 */
package app.profile.nav

import app.model2.FlagPair
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class LogWeightLoadingObserver(
    private val fragment: LogWeightFragment,
) : suspend (FlagPair) -> Unit {
    override suspend fun invoke(state: FlagPair) {
        fragment.navigateTo(
            ActionLogWeightToDynamicMealsDialog(state.secondFlag),
            null,
        )
    }
}
