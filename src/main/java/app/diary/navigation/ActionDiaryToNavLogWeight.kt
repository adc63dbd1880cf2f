package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * Navigation action to the weight log flow; source is required while date may be null.
 */
data class ActionDiaryToNavLogWeight(
    public val source: Event.SourceValue,
    public val date: LocalDateArgWrapper?,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_nav_log_weight

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Source must be Parcelable or Serializable, otherwise UnsupportedOperationException is
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null date is stored as a null entry under "date"; if the wrapper type were neither
        // Parcelable nor Serializable, the key would be left out without an error.
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putSerializable("date", this.date as Serializable?)
        }
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToNavLogWeight(source=$source, date=$date)"
}
