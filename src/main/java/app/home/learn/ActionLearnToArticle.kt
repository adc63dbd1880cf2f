/*
 * Builds the request that opens an article. The article id and the analytics source are written
 * into a new Bundle each time the navigation component reads the arguments, and the fixed global
 * action id picks the destination.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import java.io.Serializable

data class ActionLearnToArticle(
    val articleId: String,
    val source: Event.SourceValue
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionGlobalArticle

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("articleId", this.articleId)
            // The check looks at the declared class, not the instance, so every call takes the
            // same branch. A source type that is neither Parcelable nor Serializable makes reading
            // the arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(Event.SourceValue::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
