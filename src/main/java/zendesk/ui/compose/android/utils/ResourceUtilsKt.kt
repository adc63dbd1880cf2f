/*
 * Reads a float dimension resource through the current composition's context, using
 * ResourcesCompat instead of calling Resources directly.
 */
package zendesk.ui.compose.android.utils

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

@Composable
fun floatResources(@DimenRes id: Int): Float {
    val context = LocalContext.current
    return ResourcesCompat.getFloat(context.resources, id)
}
