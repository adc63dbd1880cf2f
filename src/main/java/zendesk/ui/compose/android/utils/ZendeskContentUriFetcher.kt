/*
 * Lets the Coil image loader read content-scheme URIs through the Android ContentResolver. The
 * Factory returns null for every other scheme, leaving those URIs to other fetchers. For accepted
 * URIs, fetch opens a buffered stream and reports the resolver's MIME type with a disk data
 * source.
 */
package zendesk.ui.compose.android.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options

import okio.buffer
import okio.source

internal class ZendeskContentUriFetcher private constructor(
    private val context: Context,
    private val data: Uri
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // A thrown exception from openInputStream and a null stream both end in the same error,
        // which fails the image request.
        val source = runCatching { context.contentResolver.openInputStream(data) }
            .getOrNull()
            ?.source()
            ?.buffer()
            ?: error("Unable to open '$data'.")

        return SourceResult(
            source = ImageSource(source, context),
            mimeType = context.contentResolver.getType(data),
            dataSource = DataSource.DISK
        )
    }

    class Factory(private val context: Context) : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (data.scheme != ContentResolver.SCHEME_CONTENT) {
                return null
            }
            return ZendeskContentUriFetcher(context, data)
        }
    }
}
