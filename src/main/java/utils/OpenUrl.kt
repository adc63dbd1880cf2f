package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles web links (the browser). */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
