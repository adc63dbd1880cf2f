/*
 * Stores four UTM values in shared preferences. restoreState copies them from a Bundle, and
 * getState reads them back into a LanneMexDetails in the order id, source, medium, campaign.
 */
package app.payment.registration

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import app.consultation.remote.StatefulScreenSource
import fasting.model.LanneMexDetails

class SharedPreferencesUtmStorage(private val sharedPreferences: SharedPreferences) :
    StatefulScreenSource {

    override fun getState(): LanneMexDetails =
        LanneMexDetails(
            sharedPreferences.getString("utm_id", null),
            sharedPreferences.getString("utm_source", null),
            sharedPreferences.getString("utm_medium", null),
            sharedPreferences.getString("utm_campaign", null),
        )

    override fun restoreState(params: Bundle) {
        val id = params.getString("utm_id")
        val source = params.getString("utm_source")
        val medium = params.getString("utm_medium")
        val campaign = params.getString("utm_campaign")
        // All four keys are always written. A value missing from the bundle is put as null, which
        // removes that key, so getState then returns null for it.
        sharedPreferences.edit {
            putString("utm_id", id)
            putString("utm_source", source)
            putString("utm_medium", medium)
            putString("utm_campaign", campaign)
        }
    }
}
