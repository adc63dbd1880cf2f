package research

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session research (replay) switch: started once with the app context, enabled through [isEnabled].
 */
class ResearchTool {

    val isEnabled = MutableStateFlow(false)

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
