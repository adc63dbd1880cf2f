/*
 * Packages the navigation step from the diary to the consultations paywall. Every read of
 * arguments builds a new Bundle holding the diary id under destinationIdForResult, plus the source
 * stored as Parcelable or Serializable. If the source's class is neither, it throws
 * UnsupportedOperationException.
 */
package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import java.io.Serializable

data class ActionDiaryToConsultationsPaywall(
    public val source: ConsultationsPaywallScreenSource,
) : NavDirections {
    // Navigation action id
    @IdRes
    public override val actionId: Int = R.id.action_diary_fragment_to_consultations_paywall_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("destinationIdForResult", R.id.diary_fragment)
        // Java enums implement Serializable, so an enum source would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(ConsultationsPaywallScreenSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConsultationsPaywallScreenSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(ConsultationsPaywallScreenSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Int hashes to itself, so this is diaryId * 31 + source.hashCode(); with an id of 10 and a
     * source hash of 7 it gives 317. Data-class equals compares only source, and the constant term
     * keeps hashing consistent with that.
     */
    public override fun hashCode(): Int = R.id.diary_fragment.hashCode() * 31 + source.hashCode()

    public override fun toString(): String =
        "ActionDiaryFragmentToConsultationsPaywallFragment(destinationIdForResult=${R.id.diary_fragment}, source=$source)"
}
