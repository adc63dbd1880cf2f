package recipe.viewmodel

import availability.Entitlement
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.flow.first

suspend fun RecipeViewModel.checkAndIncrementRecipeShownCounter() {
    val isConsultationsOn = subscribeProductAccessUseCase
        .execute(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.Consultations))
        .first()

    // The access flow is compared with true, so a null or false value skips the increment. first()
    // suspends until the flow gives its first value.
    if (isConsultationsOn == true) {
        incrementRecipeScreenShowCounter.execute()
    }
}
