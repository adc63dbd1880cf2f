package app.fasting6

import app.fasting.repository.LanneMexRepository
import java.util.concurrent.CancellationException

class FetchLanneMexUseCase(private val lanneMexRepository: LanneMexRepository) {
    /**
     * Returns true when the repository call finishes without throwing; the returned plan's value
     * is never inspected.
     */
    suspend fun hasLanneMex(): Boolean {
        // Cancellation is passed on; any other failure counts as "no plan".
        return try {
            Result.success(lanneMexRepository.getCurrentLanneMex())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.isSuccess
    }
}
