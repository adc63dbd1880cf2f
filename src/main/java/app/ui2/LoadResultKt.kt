/*
 * Maps an IOException to NoInternet and any other throwable to Unknown.
 */
package app.ui2

import java.io.IOException

fun Throwable.toLoadResult(): LoadResult =
    if (this is IOException)
        LoadResult.NoInternet
    else LoadResult.Unknown
