/*
 * Holds a fasting repository and exposes one suspending call delegating to it.
 */
package app.binding

import component.factory.FastingCurrentRepository

class ClearFastingUseCase(private val repository: FastingCurrentRepository) {

    suspend fun clearFasting() {
        repository.fetchCurrentFasting()
    }

}
