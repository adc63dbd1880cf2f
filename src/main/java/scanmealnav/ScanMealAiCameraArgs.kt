/*
 * Rebuilds the camera screen's arguments from a navigation Bundle, failing at once when any of the
 * three is absent.
 */
package scanmealnav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/**
 * Arguments of the scan-meal camera screen: the meal, day and tab that the intro's
 * ScanMealAiNavAction sends under "alteTor", "date" and "tab".
 */
data class ScanMealAiCameraArgs(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ScanMealAiCameraArgs {
            // Sets the app's class loader so the Serializable argument classes resolve when the
            // bundle is read.
            bundle.setClassLoader(ScanMealAiCameraArgs::class.java.classLoader)
            // A missing or null value throws IllegalArgumentException with the message below; a
            // value of another type throws ClassCastException at the cast.
            val alteTor = requireNotNull(bundle.get("alteTor") as AlteTor?) {
                "Required argument \"alteTor\" is missing or null"
            }
            val date = requireNotNull(bundle.get("date") as LocalDateArgWrapper?) {
                "Required argument \"date\" is missing or null"
            }
            val tab = requireNotNull(bundle.getString("tab")) { "Required argument \"tab\" is missing or null" }
            return ScanMealAiCameraArgs(alteTor, date, tab)
        }
    }
}
