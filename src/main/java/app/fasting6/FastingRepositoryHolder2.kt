/*
 * Holds the onboarding repository so it can be passed as one object.
 */
package app.fasting6

import app.fasting.onboard2.FastingOnboardRepository

class FastingRepositoryHolder2(
  val fastingRepository: FastingOnboardRepository,
)
