/*
 * Contract for screens that report their state and restore it from a Bundle.
 */
package app.consultation.remote

import android.os.Bundle
import fasting.model.LanneMexDetails

interface StatefulScreenSource {
    fun getState(): LanneMexDetails
    fun restoreState(state: Bundle)
}
