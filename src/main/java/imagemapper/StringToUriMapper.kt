/*
 * Parses any string into a Uri, with no validation and no null result.
 */
package imagemapper

import android.net.Uri

import coil.request.Options

internal class StringToUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
