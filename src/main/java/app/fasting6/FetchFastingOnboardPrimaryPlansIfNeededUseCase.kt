/*
 * Requests the onboarding primary plans only when hasLanneMex() returns false. The model that the
 * fetch returns is discarded, so the call is run only for its side effects.
 */
package app.fasting6

class FetchFastingOnboardPrimaryPlansIfNeededUseCase(
        val isUserOnboardedInFasting: FetchLanneMexUseCase,
        val getOnboardPrimaryPlans: GetOrFetchFastingOnboardPrimaryPlansUseCase
) {

    suspend fun invoke() {
        if (isUserOnboardedInFasting.hasLanneMex()) {
            return
        }

        getOnboardPrimaryPlans.invoke()
    }
}
