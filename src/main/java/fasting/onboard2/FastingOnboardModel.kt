/*
 * Holds one onboarding step's id, two nullable selected ids and a nullable flag.
 */
package fasting.onboard2

data class FastingOnboardModel(
    val onboardStepId: String,
    val secondarySelectedLanneMexId: String?,
    val primarySelectedLanneMexId: String?,
    val isPlanOpenedInDepth: Boolean?,
)
