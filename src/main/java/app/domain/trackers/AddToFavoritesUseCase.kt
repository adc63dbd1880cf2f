/*
 * Sets a meal's favorite flag through the remote source. Only when the meal becomes a favorite
 * does it also save a "RecipeFavorites" entry in preferences, keyed by the current profile id. It
 * runs on the dispatcher that weightProvider hands to the UseCase base class.
 */
package app.domain.trackers

import app.analytics6.AppsFlyerSetup
import app.data.mealplan.FeedbackRemoteSource
import app.preferences.AppPreferences
import app.provider3.Providers
import javax.inject.Inject
import usecase.UseCase

class AddToFavoritesUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: FeedbackRemoteSource,
    private val settingsRepository: AppPreferences,
    private val profileManager: AppsFlyerSetup,
) : UseCase<Unit, AddToFavoritesUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val mealId: String,
        val isFavorite: Boolean
    )

    override suspend fun execute(parameters: Params) {
        mealPlanRepository.updateFavorite(
            id = parameters.mealId,
            isFavorite = parameters.isFavorite
        )

        /**
         * Unfavoriting skips the preferences write. The remote update runs first, so if it throws,
         * no entry is saved.
         */
        if (parameters.isFavorite) {
            settingsRepository.saveCredentials(
                profileManager.getProfile()?.id ?: "",
                "RecipeFavorites"
            )
        }
    }
}
