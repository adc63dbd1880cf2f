package app.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment

/**
 * Listens for the scores-closed result and navigates when that request key arrives.
 */
class ScoresClosedResultListener(private val f: HomeFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Results delivered under any other request key are ignored, so this listener only reacts
        // to the scores-closed key.
        if (requestKey == "com.veltelio.uniwell.map.scores.closed") {
            f.navigateTo(ActionOnlyNavDirections(R.id.mapFragment), null)
        }
    }
}
