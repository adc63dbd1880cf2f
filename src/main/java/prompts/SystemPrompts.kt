package prompts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import promptmodel.PromptRequest

/** Opens the system's own screen for a prompt: the default one is the app's notification settings. */
object SystemPrompts {
    fun show(context: Context, request: PromptRequest) {
        val intent = when (request) {
            PromptRequest.Default -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logging.ErrorLogger.log(e)
        }
    }
}
