/*
 * Holds only a public repository reference and declares no behaviour.
 */
package fasting4

import app.fasting.repository.LanneMexRepository

class LanneMexUseCase(
        val repository: LanneMexRepository
)
