package app.events2

import android.os.Bundle
import app.consultation.remote.StatefulScreenSource
import app.parameters.ParameterHolder
import fasting.model.LanneMexDetails

/**
 * Passes parameter state through to the screen source, which keeps it.
 */
class ParametersRepositoryImpl(
    private val repository: StatefulScreenSource
) : ParameterHolder {

    override val parameters: LanneMexDetails
        get() = repository.getState()

    override fun restoreState(parameters: Bundle) {
        repository.restoreState(parameters)
    }

    override fun reset() {
        // A reset is a restore from an empty bundle, which clears every stored value.
        restoreState(Bundle())
    }
}
