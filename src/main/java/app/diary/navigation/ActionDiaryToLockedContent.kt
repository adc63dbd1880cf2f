package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import java.io.Serializable

/**
 * Navigation action from the diary to locked content; it keeps the data class equals, hashCode and
 * toString.
 */
data class ActionDiaryToLockedContent(
    public val lockedContent: LockedContent,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_to_locked_content

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is preferred; a LockedContent type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LockedContent::class.java)) {
            result.putParcelable("lockedContent", this.lockedContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LockedContent::class.java)) {
            result.putSerializable("lockedContent", this.lockedContent as Serializable)
        } else {
            throw UnsupportedOperationException(LockedContent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
