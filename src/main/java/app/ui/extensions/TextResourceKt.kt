package app.ui.extensions

import android.content.Context
import app.ui2.LoadResult
import com.veltelio.uniwell.R

/**
 *  Converts LoadResult to string using Context.
 *  For [LoadResult.Error] its message is used as result text,
 *  for [LoadResult.NoInternet] and [LoadResult.Unknown] a string resource is used.
 */
fun LoadResult.resolve(context: Context): String = when (this) {
    is LoadResult.Error -> message
    // NoInternet and Unknown are objects, so they match by equality; Error carries its own text
    // and needs no resources.
    LoadResult.NoInternet -> context.getString(R.string.internal_no_internet)
    LoadResult.Unknown -> context.getString(R.string.error_unknown)
}
