/*
 * Rebuilds a screen's five navigation arguments from a Bundle, checking each key in turn and
 * throwing an exception instead of returning partial data. Four arguments are required and
 * non-null, while photoSource may be absent and then falls back to "camera", matching the
 * constructor default. The keys read here are the ones a sender must write, so renaming one on
 * either side breaks the handoff.
 */
package app.scanmeal.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class LanvaNorAiAnalyzingFragmentArgs(
    val mealImageUri: String,
    val date: LocalDateArgWrapper,
    val tab: String,
    val alteTor: AlteTor,
    val photoSource: String = "camera"
) : NavArgs {
    companion object {
        /**
         * Reads in this order: mealImageUri, date, photoSource, tab, alteTor. The first key that
         * fails decides which exception is thrown.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanvaNorAiAnalyzingFragmentArgs {
            // Set before reading so the Parcelable or Serializable values for date and alteTor
            // unpack with this app's class loader.
            bundle.classLoader = LanvaNorAiAnalyzingFragmentArgs::class.java.classLoader
            // An absent key and a key holding null are told apart: the first gives the
            // missing-argument message, the second the non-null message.
            val __mealImageUri : String?
            if (bundle.containsKey("mealImageUri")) {
                __mealImageUri = bundle.getString("mealImageUri")
                if (__mealImageUri == null) {
                    throw IllegalArgumentException("Argument \"mealImageUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mealImageUri\" is missing and does not have an android:defaultValue")
            }
            val __date : LocalDateArgWrapper?
            if (bundle.containsKey("date")) {
                // Object values are taken with a plain get and a cast, so a value of another type
                // under the key fails with ClassCastException at the cast.
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __date = bundle.get("date") as LocalDateArgWrapper?
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __photoSource : String
            // Unlike the other arguments, photoSource may be missing. For example, a Bundle
            // without that key yields photoSource "camera", but a key holding null still throws.
            if (bundle.containsKey("photoSource")) {
                __photoSource = bundle.getString("photoSource")
                    ?: throw IllegalArgumentException("Argument \"photoSource\" is marked as non-null but was passed a null value.")
            } else {
                __photoSource = "camera"
            }
            val __tab : String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            val __alteTor : AlteTor?
            if (bundle.containsKey("alteTor")) {
                if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __alteTor = bundle.get("alteTor") as AlteTor?
                } else {
                    throw UnsupportedOperationException(AlteTor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__alteTor == null) {
                    throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so the order tab, alteTor, photoSource must follow
            // the constructor, not the reading order.
            return LanvaNorAiAnalyzingFragmentArgs(__mealImageUri, __date, __tab, __alteTor, __photoSource)
        }
    }
}
