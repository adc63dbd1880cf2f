package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource

/** Settings → the rate-us graph, carrying the rate-us source under "source". */
data class ActionSettingsToNavRateUs(val source: RateUsSource) : NavDirections {
    override val actionId: Int
        get() = R.id.actionSettingsFragmentToNavRateUs

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("source", source) }
}
