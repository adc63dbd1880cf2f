/*
 * Rewrites an android.resource URI of the form package/type/name into one that names the resource
 * by its numeric id, which it looks up in that package's resources. Any other URI shape maps to
 * null.
 */
package imagemapper

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

internal class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(
        data: Uri,
        options: Options
    ): Uri? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
            data.authority.isNullOrBlank() ||
            data.pathSegments.size != 2
        ) {
            return null
        }

        val packageId = data.authority.orEmpty()

        val pm = options.context.packageManager
        val r = pm.getResourcesForApplication(packageId)
        val id = r.getIdentifier(
            data.pathSegments[1],
            data.pathSegments[0],
            packageId
        )
        // getIdentifier returns 0 when no such resource exists, so an unknown name throws here
        // instead of mapping to null.
        if (id == 0) {
            error("Invalid android.resource URI: $data")
        }
        return Uri.parse("android.resource://$packageId/$id")
    }
}
