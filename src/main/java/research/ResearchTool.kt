package research

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import research.model.DialogData

/**
 * The session research (replay) switch: started once with the app context, enabled through [isEnabled].
 * Research prompts due to the user arrive on [prompts]; a screen shows each with [show].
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

    /**
     * Shows the research dialog; its button opens the research link.
     */
    fun show(activity: Activity, prompt: DialogData) {
        if (activity.isFinishing) return
        pendingPrompts.resetReplayCache()
        AlertDialog.Builder(activity)
            .setTitle(prompt.title)
            .setMessage(prompt.subtitle)
            .setPositiveButton(prompt.buttonText) { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prompt.buttonActionUrl)))
                } catch (_: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
