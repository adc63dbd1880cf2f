/*
 * Returns the repository's recommended plan id when it is one of the supported ids, and the
 * default otherwise, including when the lookup fails.
 */
package fasting4

import app.fasting.repository.LanneMexRepository
import java.util.concurrent.CancellationException

class GetRecommendedLanneMexIdUseCase(private val repository: LanneMexRepository) {

    suspend operator fun invoke(): String {
        val recommendedPlanId: String? = try {
            repository.getRecommendedPlanId()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other failure becomes
            // null and so the default.
            throw e
        } catch (e: Throwable) {
            null
        }

        return when {
            recommendedPlanId == null -> Default
            // For example "18x6" is not in the list, so "14x10" is returned.
            supportedPlanIds.contains(recommendedPlanId).not() -> Default
            else -> recommendedPlanId
        }
    }

    companion object {
        private const val Default = "14x10"
        val supportedPlanIds = listOf(Default, "16x8")
    }
}
