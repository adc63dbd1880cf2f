package links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a link outside the app, in whatever app handles it. */
object ExternalLinkHandler {
    fun openExternalLink(fragment: Fragment, label: String, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            fragment.startActivity(Intent.createChooser(intent, label))
        } catch (e: ActivityNotFoundException) {
            logging.ErrorLogger.log(e)
        }
    }
}
