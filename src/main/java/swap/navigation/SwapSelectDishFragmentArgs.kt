/*
 * Holds the arguments of the swap dish selection screen and rebuilds them from a Bundle through
 * fromBundle. Each of the three keys must be present or IllegalArgumentException is thrown.
 * courseId and alteTor must also be non-null, while date may hold null. For example, a Bundle with
 * courseId, alteTor and a null date gives args whose date is null, but a Bundle without the date
 * key throws.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class SwapSelectDishFragmentArgs(
    public val courseId: String,
    public val alteTor: AlteTor,
    public val date: LocalDateArgWrapper?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SwapSelectDishFragmentArgs {
            // The class loader is set before any read so that app classes stored as Parcelable or
            // Serializable can be rebuilt.
            bundle.setClassLoader(SwapSelectDishFragmentArgs::class.java.classLoader)
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __alteTor : AlteTor?
            if (bundle.containsKey("alteTor")) {
                if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
                            Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    // If alteTor holds a value of another type, this cast throws
                    // ClassCastException, not IllegalArgumentException.
                    __alteTor = bundle.get("alteTor") as AlteTor?
                    if (__alteTor == null) {
                        throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AlteTor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            val __date : LocalDateArgWrapper?
            if (bundle.containsKey("date")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
                            Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    // There is no null check, so a stored null becomes a null date.
                    __date = bundle.get("date") as LocalDateArgWrapper?
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is still required, even though its value may be null.
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            return SwapSelectDishFragmentArgs(__courseId, __alteTor, __date)
        }
    }
}
