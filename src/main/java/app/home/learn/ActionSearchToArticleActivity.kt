/*
 * Packs an article id and an analytics source into a Bundle for the navigation action
 * R.id.action_search_to_article_activity. The source is stored as Parcelable or Serializable,
 * depending on which one Event.SourceValue implements; otherwise reading the arguments throws.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionSearchToArticleActivity(
    val articleId: String,
    val source: Event.SourceValue
) : NavDirections {
    override val actionId: Int get() = R.id.action_search_to_article_activity

    /**
     * A getter with no backing field, so each read builds and returns a new Bundle.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        // The check runs on the declared class, not on the runtime value, so the same branch is
        // taken for every source value.
        if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
