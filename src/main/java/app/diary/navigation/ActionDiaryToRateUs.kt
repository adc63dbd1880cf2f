package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

/**
 * Navigation action from the diary to the rate-us bottom sheet, carrying only the source that
 * opened it.
 */
data class ActionDiaryToRateUs(
    public val source: RateUsSource,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_rate_us_bottom_sheet_dialog

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Chosen from the declared RateUsSource class; a type implementing neither interface
        // throws when the Bundle is built.
        if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(RateUsSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToRateUsBottomSheetDialog(source=$source)"
}
