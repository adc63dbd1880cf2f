package app.events2

import android.os.Bundle
import app.consultation.remote.StatefulScreenSource
import app.parameters.ParameterHolder
import fasting.model.LanneMexDetails
import q2.d_2

/**
 * Passes parameter state through to the screen source, which keeps it.
 */
class ParametersRepositoryImpl(
    private val repository: StatefulScreenSource
) : ParameterHolder {

    override val parameters: LanneMexDetails
        get() = repository.state

    override fun restoreState(parameters: Bundle) {
        repository.restoreState(parameters)
    }

    override fun reset() {
        // A reset is a restore from the bundle given by d_2.a().
        restoreState(d_2.a())
    }
}
