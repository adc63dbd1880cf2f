package fastingplan

import app.fasting.repository.LanneMexRepository

/**
 * Delegates entirely to syncLanneMex on the repository.
 */
class ClearCurrentLanneMexUseCase(
    private val repository: LanneMexRepository,
) {

    suspend operator fun invoke() {
        repository.syncLanneMex()
    }
}
