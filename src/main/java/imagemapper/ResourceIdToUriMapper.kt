/*
 * Maps an int resource id to an android.resource URI in the app's own package, or to null when the
 * id is unknown.
 */
package imagemapper

import android.content.res.Resources
import android.net.Uri

import coil.request.Options

internal class ResourceIdToUriMapper : Mapper<Int, Uri> {
    override fun map(
        data: Int,
        options: Options
    ): Uri? {
        val context = options.context
        return try {
            // The name only proves that the id exists. A missing id throws and maps to null.
            val resourceName = context.resources.getResourceEntryName(data) ?: return null
            return Uri.parse("android.resource://${context.packageName}/$data")
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
