/*
 * Declares suspending save, clear and single-state read of the onboarding step state.
 */
package app.fasting5

import onboarding.state.OnboardStepState

interface FastingOnboardDao {
    suspend fun upsertOnboard(entity: OnboardStepState)

    suspend fun deleteOnboard()

    suspend fun observeOnboard(): OnboardStepState?
}
