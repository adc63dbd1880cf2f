package results

import android.content.Context
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment

/**
 * The answer to the notification permission asked on a monetization screen: granted or not, the
 * quiz moves on from that screen, as it does where no permission is needed.
 */
class LauncherResultHandler(
    private val fragment: MonetizationFragment,
    private val screen: Screen,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        fragment.actionHandler.onAction(context, screen, screen, null)
    }
}
