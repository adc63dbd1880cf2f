/*
 * Holds the article id and analytics source value that the article details screen receives through
 * navigation, and rebuilds them from a Bundle. fromBundle checks "articleId" and then "source",
 * throws on the first one that is missing or null, and builds the arguments only when both are
 * present.
 */
package app.ui.provider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.Event
import java.io.Serializable

data class ArticleDetailsFragmentArgs(
    val articleId: String,
    val source: Event.SourceValue,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
            // The bundle's class loader is set before any read, so that a Parcelable or
            // Serializable source value can be unmarshalled with this class's loader.
            bundle.classLoader = ArticleDetailsFragmentArgs::class.java.classLoader
            val __articleId : String?
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getString("articleId")
                if (__articleId == null) {
                    throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            val __source : Event.SourceValue?
            if (bundle.containsKey("source")) {
                // The check looks at the declared type, not at the stored value, so it takes the
                // same branch on every call; a stored value of another type fails later, at the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)
                    || Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                    __source = bundle.get("source") as Event.SourceValue?
                } else {
                    throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, just as a missing key is
                // rejected below.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return ArticleDetailsFragmentArgs(__articleId, __source)
        }
    }
}
