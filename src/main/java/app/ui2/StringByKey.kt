package app.ui2

import android.content.Context
import android.content.res.Resources
import com.lokalise.sdk.LokaliseResources

/**
 * The string for [key]: the Lokalise translation first, then the app's own string resource of
 * that name, else the key itself.
 */
fun getStringByKey(context: Context, key: String, resources: LokaliseResources): String =
    resources.getString(key) ?: try {
        ResourceUtils.getResourceString(context, key, context.resources).ifEmpty { null } ?: key
    } catch (e: Resources.NotFoundException) {
        key
    }
