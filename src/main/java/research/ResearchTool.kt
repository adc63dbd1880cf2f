package research

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import research.model.DialogData

/**
 * The session research (replay) switch: started once with the app context, enabled through [isEnabled].
 * Research prompts due to the user arrive on [prompts]; a screen shows each as the research bottom sheet.
 */
class ResearchTool {

    val isEnabled = MutableStateFlow(false)

    var context: Context? = null
        private set

    private val pendingPrompts = MutableSharedFlow<DialogData>(replay = 1, extraBufferCapacity = 1)

    val prompts: Flow<DialogData> = pendingPrompts.asSharedFlow()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Drops the pending research prompt, e.g. once its dialog is closed, so it is not shown again.
     */
    fun reset() {
        pendingPrompts.resetReplayCache()
    }
}
