package effect

import android.os.Bundle
import app.state2.ProfileAction

/**
 * The profile action that leads nowhere: the value a consumed action event is reset to.
 */
object NavigationDirection : ProfileAction {
    override val actionId: Int = 0
    override val arguments: Bundle get() = Bundle()
}
