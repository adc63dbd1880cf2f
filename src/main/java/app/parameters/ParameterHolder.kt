/*
 * Contract for an object that holds LanneMexDetails parameters, resets them and restores them from
 * a Bundle.
 */
package app.parameters

import android.os.Bundle
import fasting.model.LanneMexDetails

interface ParameterHolder {
    val parameters: LanneMexDetails
    
    fun reset()
    
    fun restoreState(bundle: Bundle)
}
