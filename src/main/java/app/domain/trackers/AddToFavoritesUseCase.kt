package app.domain.trackers

import app.preferences.SettingsRepo
import app.provider3.DispatcherProvider
import data.api.services.MealplanS3
import javax.inject.Inject
import profile.ProfileManagerS3
import usecase.UseCase

class AddToFavoritesUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val mealPlanRepository: MealplanS3,
    private val settingsRepository: SettingsRepo,
    private val profileManager: ProfileManagerS3,
) : UseCase<Unit, AddToFavoritesUseCase.Params>(dispatcherProvider.io) {

    class Params(
        val mealId: String,
        val isFavorite: Boolean
    )

    /**
     * The repository call runs before the settings write, so a failure there skips the settings
     * write.
     */
    override suspend fun execute(parameters: Params) {
        mealPlanRepository.setReminderEnabled(
            id = parameters.mealId,
            favorite = parameters.isFavorite
        )

        /**
         * Settings are written only when marking as favorite; unfavoriting leaves them untouched.
         * Without a profile the id saved is an empty string.
         */
        if (parameters.isFavorite) {
            settingsRepository.saveCredentials(
                profileId = profileManager.getProfile()?.id ?: "",
                type = "RecipeFavorites"
            )
        }
    }
}
