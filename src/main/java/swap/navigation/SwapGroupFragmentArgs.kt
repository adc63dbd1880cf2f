/*
 * Holds the navigation arguments for the swap group screen and rebuilds them from a Bundle in
 * fromBundle. That method reads courseId, groupId, alteTor, source and date in turn and stops at
 * the first bad one by throwing. courseId, alteTor and source must be present and non-null.
 * groupId falls back to an empty string only when its key is absent. The date key must exist but
 * may hold null.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * groupId defaults to an empty string both here and in fromBundle, so omitted and absent values
 * agree.
 */
data class SwapGroupFragmentArgs(
    val courseId: String,
    val alteTor: AlteTor,
    val source: Event.SourceValue,
    val date: LocalDateArgWrapper?,
    val groupId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapGroupFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the Parcelable or Serializable
            // values read below. Without it, reading alteTor, source or date can fail.
            bundle.setClassLoader(SwapGroupFragmentArgs::class.java.classLoader)
            // It is declared nullable because getString returns String?. After the null check
            // below, the compiler smart-casts the val to String, which lets it go to the non-null
            // constructor parameter.
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key and a key stored with null fail with different messages, so the
                // message tells which case occurred.
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only an absent key gets the default. A groupId key that is present but null
                // still throws above.
                __groupId = ""
            }
            val __alteTor : AlteTor?
            if (bundle.containsKey("alteTor")) {
                // This check runs on the declared type, not the stored value. The throwing branch
                // is reached only if AlteTor stops implementing Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // on the next check. A stored value of another type fails the cast with
                    // ClassCastException.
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
            val __source : Event.SourceValue?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java) ||
                        Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                    __source = bundle.get("source") as Event.SourceValue?
                } else {
                    throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __date : LocalDateArgWrapper?
            if (bundle.containsKey("date")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    // Unlike alteTor and source, there is no null check afterward, so a date key
                    // stored with null yields a null date, which the nullable property allows.
                    __date = bundle.get("date") as LocalDateArgWrapper?
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor's parameter order, where
            // groupId comes last, not the order in which they were read.
            return SwapGroupFragmentArgs(__courseId, __alteTor, __source, __date, __groupId)
        }
    }
}
