/*
 * Holds the navigation arguments read from a Bundle. fromBundle checks that each of the three
 * required keys is present, reads it, and throws IllegalArgumentException if any key is missing or
 * the record id is null.
 */
package fasting.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class PellaBexFragmentArgs(
    val fastingRecordId: String,
    val fastingStartMillis: Long,
    val fastingEndMillis: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PellaBexFragmentArgs {
            // Sets the class loader so the bundle unparcels its contents with this app's classes.
            bundle.classLoader = PellaBexFragmentArgs::class.java.classLoader
            val fastingRecordId: String
            if (bundle.containsKey("fastingRecordId")) {
                // A key that is present but holds null still fails, with its own message.
                fastingRecordId = bundle.getString("fastingRecordId")
                    ?: throw java.lang.IllegalArgumentException("Argument \"fastingRecordId\" is marked as non-null but was passed a null value.")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"fastingRecordId\" is missing and does not have an android:defaultValue")
            }
            val fastingStartMillis : Long
            fastingStartMillis = if (bundle.containsKey("fastingStartMillis")) {
                // containsKey is checked first because getLong returns 0 for an absent key, which
                // would look like a real value of 0.
                bundle.getLong("fastingStartMillis")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"fastingStartMillis\" is missing and does not have an android:defaultValue")
            }
            val fastingEndMillis : Long
            fastingEndMillis = if (bundle.containsKey("fastingEndMillis")) {
                bundle.getLong("fastingEndMillis")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"fastingEndMillis\" is missing and does not have an android:defaultValue")
            }
            return PellaBexFragmentArgs(
                fastingRecordId = fastingRecordId,
                fastingStartMillis = fastingStartMillis,
                fastingEndMillis = fastingEndMillis
            )
        }
    }
}
