package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import java.io.Serializable

/**
 * Navigation action from the diary to the fasting change plan screen; the only argument is the
 * opening source.
 */
data class ActionDiaryToEvmeVia(
    public val source: EvmeViaOpeningSource,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_fasting_change_plan_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Branch chosen from the declared source class, so it is the same on every call; a type
        // that is neither Parcelable nor Serializable throws.
        if (Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(EvmeViaOpeningSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToEvmeViaFragment(source=$source)"
}
