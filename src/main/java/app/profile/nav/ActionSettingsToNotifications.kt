package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event

/** Settings → notifications, carrying where the user came from under "source". */
data class ActionSettingsToNotifications(val source: Event.SourceValue) : NavDirections {
    override val actionId: Int
        get() = R.id.actionSettingsFragmentToNotificationsFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("source", source) }
}
