/*
 * Describes one navigation action, identified by a generated resource id, and packs its six values
 * into a Bundle under fixed keys for the destination to read back. Object arguments go in as
 * Parcelable or Serializable, chosen by checking the declared class at runtime, and strings go in
 * directly.
 */
package app.scanmeal.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions
import java.io.Serializable

/**
 * Navigation action to the custom entry sheet; source defaults to "lanvaNor" so the sheet can tell
 * where the entry came from.
 */
data class ActionLanvaNorAiAnalyzingToCustomEntryBottomSheetDialog(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val preparedNutritions: CustomEntryPreparedNutritions?,
    val source: String = "lanvaNor",
    val photoSource: String? = null,
    val tab: String,
) : NavDirections {

    override val actionId: Int = R.id.action_lanvaNorAiAnalyzingFragment_to_customEntryBottomSheetDialog

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not carry over
     * to later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not on the instance. If the class implements
            // neither interface, reading arguments throws instead of producing a Bundle with the
            // key missing.
            if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putParcelable("alteTor", alteTor as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putSerializable("alteTor", alteTor as Serializable)
            } else {
                throw UnsupportedOperationException(AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putParcelable("date", date as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putSerializable("date", date as Serializable)
            } else {
                throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // preparedNutritions may be null, and the cast to a nullable type lets a null be
            // stored under its key instead of failing.
            if (Parcelable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)) {
                result.putParcelable("preparedNutritions", preparedNutritions as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)) {
                result.putSerializable("preparedNutritions", preparedNutritions as Serializable?)
            } else {
                throw UnsupportedOperationException(CustomEntryPreparedNutritions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("source", source)
            // photoSource is stored even when null, so the key is present with a null value.
            result.putString("photoSource", photoSource)
            result.putString("tab", tab)
            return result
        }
}
