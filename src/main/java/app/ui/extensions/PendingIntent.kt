/*
 * Turns a deep-link builder into an immutable activity PendingIntent, after clearing the flags
 * that createTaskStackBuilder set on its first intent.
 */
package app.ui.extensions

import android.app.PendingIntent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder

fun NavDeepLinkBuilder.toPendingIntent(context: FragmentActivity): PendingIntent {
    val requestCode = 0
    val taskStackBuilder = createTaskStackBuilder()

    val intent = taskStackBuilder.editIntentAt(0)?.apply {
        // Clear the flags that createTaskStackBuilder sets on the intent
        this.flags = 0
    }

    // FLAG_IMMUTABLE stops receivers from altering the intent; FLAG_UPDATE_CURRENT replaces the
    // extras of a matching pending intent.
    val pendingIntent = PendingIntent.getActivity(
        context,
        intent?.hashCode() ?: requestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    return pendingIntent
}
