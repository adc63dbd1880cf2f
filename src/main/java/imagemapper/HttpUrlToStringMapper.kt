/*
 * Maps an OkHttp URL to its full string form.
 */
package imagemapper

import coil.request.Options

import okhttp3.HttpUrl

class HttpUrlToStringMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options): String {
        return data.toString()
    }
}
