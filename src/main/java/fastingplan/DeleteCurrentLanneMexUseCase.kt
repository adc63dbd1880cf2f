/*
 * Holds a public LanneMexRepository reference and defines no operations.
 */
package fastingplan

import app.fasting.repository.LanneMexRepository

class DeleteCurrentLanneMexUseCase(
    val repository: LanneMexRepository,
)
