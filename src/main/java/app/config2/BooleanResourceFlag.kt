/*
 * Reads one boolean resource once, at construction, and exposes it as enabled, fixed for the
 * object's life.
 */
package app.config2

import android.content.Context
import com.veltelio.uniwell.R

internal class BooleanResourceFlag(context: Context) {
    val enabled = context.resources.getBoolean(R.bool.booked_search)
}
