/*
 * Declares suspend calls that save onboarding answers and store or read back the onboarding model.
 */
package app.fasting.onboard2

import fasting.onboard2.FastingOnboardModel

interface FastingOnboardRepository {

    suspend fun saveOnboardAnswers()

    suspend fun saveOnboardModel(data: FastingOnboardModel)

    suspend fun getOnboardModel(): FastingOnboardModel?
}
