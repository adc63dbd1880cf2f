/*
 * Wraps a FastingOnboardRepository, exposing it as the read-only fastingRepository property.
 */
package app.fasting6

import app.fasting.onboard2.FastingOnboardRepository

class FastingRepositoryWrapper(val fastingRepository: FastingOnboardRepository)
