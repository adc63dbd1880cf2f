package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a mail app with a new message to [recipientEmail]; with [recipientName] the recipient is
 * written as "Name <address>".
 */
fun Context.openEmail(recipientEmail: String, recipientName: String? = null) {
    val recipient = if (recipientName.isNullOrBlank()) recipientEmail else "$recipientName <$recipientEmail>"
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
