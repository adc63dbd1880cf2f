/*
 * Resolves a localisation key to display text, trying Lokalise first, then the app's own
 * resources, and returning the key itself when neither yields text.
 */
package app.clickable

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui2.ResourceUtils
import com.veltelio.uniwell.presentation.exceptions.LocalizationNotFoundException
import com.lokalise.sdk.LokaliseResources
import timber.log.Timber

@Composable
public fun String.localize(): String {
    // Previews and inspection return the key unchanged, without touching Lokalise or resources.
    if (LocalInspectionMode.current) {
        return this
    }
    
    val context = LocalContext.current
    val resources = LokaliseResources(context)
    val localizedString = resources.getString(this)

    return if (localizedString != null) {
        localizedString
    } else {
        // Fall back to the app's own resources when Lokalise has no translation.
        try {
            // An empty resource string counts as missing, so the key is returned instead.
            ResourceUtils.getResourceString(
                context,
                this,
                context.resources
            ).ifEmpty { null } ?: this
        } catch (e: Resources.NotFoundException) {
            // A missing resource is logged, and the key is shown in its place.
            Timber.e(LocalizationNotFoundException(this))

            this
        }
    }
}

/**
 * The text for a localisation key, as String.localize() finds it.
 */
@Composable
fun localizedString(key: String): String = key.localize()
