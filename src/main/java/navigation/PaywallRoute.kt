package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/** The action from the paywall resolver to the paywall, handing on where it was opened from. */
data class PaywallRoute(val origin: String) : NavDirections {
    override val actionId: Int = R.id.action_paywallOptionsFragment_to_paywallFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("origin", origin) }
}
