/*
 * Holds a FastingOnboardRepository in a public read-only property.
 */
package app.fasting6

import app.fasting.onboard2.FastingOnboardRepository

class FastingRepositoryHolder(val repository: FastingOnboardRepository)
