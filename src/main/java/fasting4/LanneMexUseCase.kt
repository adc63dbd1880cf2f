package fasting4

import app.fasting.repository.LanneMexRepository

/**
 * Takes a repository but declares no operations of its own.
 */
class LanneMexUseCase(
        private val repository: LanneMexRepository
)
