/*
 * Rebuilds the scan-meal intro screen's arguments from a navigation Bundle and gives them their
 * own hashCode and text form. fromBundle first reads the optional flag with a default. Then for
 * each required key it checks three things in turn: that the key is present, that the declared
 * class can live in a Bundle, and that the stored value is non-null. Any failed check throws, so a
 * returned instance always has all three required values.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * Arguments for the scan-meal intro screen. date, tab and alteTor are required, while
 * isErrorState is optional.
 */
data class ScanMealAiIntroArgs(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String,
    val isErrorState: Boolean
) : NavArgs {
    /**
     * Folds the fields with multiplier 31 in the order date, tab, alteTor, isErrorState.
     * Reordering changes hash values but not equality.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + tab.hashCode()
        result = 31 * result + alteTor.hashCode()
        result = 31 * result + isErrorState.hashCode()
        return result
    }

    override fun toString(): String =
        "LanvaNorAiIntroFragmentArgs(date=" + date + ", tab=" + tab + ", alteTor=" + alteTor +
            ", isErrorState=" + isErrorState + ")"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ScanMealAiIntroArgs {
            // Set before reading date and alteTor so that custom Parcelable or Serializable
            // values can be resolved by this class loader.
            bundle.setClassLoader(ScanMealAiIntroArgs::class.java.classLoader)
            // An absent key gives false. Only a key that is present is read as a Boolean.
            val isErrorState = if (bundle.containsKey("isErrorState")) bundle.getBoolean("isErrorState") else false
            // Checking containsKey separately tells a missing key apart from a key stored with a
            // null value. The null case is only caught after the value is read below.
            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            // The test is on the declared class, not on the stored value, so it gives the same
            // answer for every bundle. It stands before the unchecked cast that follows.
            if (!Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) &&
                !Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)
            ) {
                throw UnsupportedOperationException(
                    LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // get returns the raw stored object. The nullable cast lets a stored null reach the
            // throw, while a value of another class fails the cast with a ClassCastException
            // instead.
            val date = bundle.get("date") as LocalDateArgWrapper?
                ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("tab")) {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            // getString returns null both for a stored null and for a non-String value under
            // "tab", so both cases end in the throw.
            val tab = bundle.getString("tab")
                ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("alteTor")) {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AlteTor::class.java) &&
                !Serializable::class.java.isAssignableFrom(AlteTor::class.java)
            ) {
                throw UnsupportedOperationException(
                    AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The read mirrors date: an explicit null ends in the throw, and a value of the wrong
            // class fails the cast.
            val alteTor = bundle.get("alteTor") as AlteTor?
                ?: throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
            // The constructor takes alteTor first, unlike the order the keys are read.
            return ScanMealAiIntroArgs(alteTor, date, tab, isErrorState)
        }
    }
}
