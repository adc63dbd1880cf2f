package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import java.io.Serializable

/**
 * Navigation action to the fasting onboarding dialog with a day offset and an opening source.
 */
data class ActionDiaryToFastingOnboard(
    public val daysFromToday: Int,
    public val source: FastingOnboardSource,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_fasting_onboard_dialog

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Written before source so the Int is in the Bundle even if the source branch throws.
        result.putInt("daysFromToday", this.daysFromToday)
        // Parcelable is preferred over Serializable; a source type implementing neither throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FastingOnboardSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastingOnboardSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(FastingOnboardSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToFastingOnboardDialog(daysFromToday=$daysFromToday, source=$source)"
}
