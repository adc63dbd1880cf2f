package privevex

import fastingrepository.LanneMexRepository

/**
 * Holds a repository but exposes no operation.
 */
class DeleteCurrentLanneMexUseCase(
    private val repository: LanneMexRepository,
)
