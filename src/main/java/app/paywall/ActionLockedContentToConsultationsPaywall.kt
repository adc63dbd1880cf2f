/*
 * Builds the navigation request from the locked content screen to the consultations paywall,
 * packing the chosen source into an argument bundle. The action id is set once in init, while
 * arguments builds a fresh Bundle on each read. Equality depends only on source, so two instances
 * with equal sources compare equal.
 */
package app.paywall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import java.io.Serializable

class ActionLockedContentToConsultationsPaywall(val source: ConsultationsPaywallScreenSource) : NavDirections {
    override val actionId: Int
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Every argument bundle carries the locked content screen (where LockedContentFragment
            // listens) as the result destination, so this action also passes it even though the
            // constructor has no such parameter.
            bundle.putInt("destinationIdForResult", R.id.lockedContentScreen)
            // The branch follows the declared type, not the runtime value: a Parcelable
            // ConsultationsPaywallScreenSource is stored as a parcelable under "source", otherwise
            // it must be Serializable, or reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ConsultationsPaywallScreenSource::class.java)) {
                bundle.putParcelable("source", this.source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ConsultationsPaywallScreenSource::class.java)) {
                    throw UnsupportedOperationException(ConsultationsPaywallScreenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("source", this.source as Serializable)
            }
            return bundle
        }

    init {
        this.actionId = R.id.action_lockedContentFragment_to_consultationsPaywallFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionLockedContentToConsultationsPaywall) {
            return false
        }
        return source == other.source
    }

    /**
     * Mixes the hash of source with a constant, so instances that are equal by source also share a
     * hash.
     */
    override fun hashCode(): Int {
        return source.hashCode() + R.id.consultationPlanFragment.hashCode() * 31
    }

    override fun toString(): String {
        return "ActionLockedContentFragmentToConsultationsPaywallFragment(destinationIdForResult=${R.id.consultationPlanFragment}, source=${this.source})"
    }
}
