/*
 * Closed set of two card-size drawables, small and large, each bound to one fixed drawable
 * resource.
 */
package app.tracker.ui

import androidx.annotation.DrawableRes
import com.veltelio.uniwell.R

internal sealed class DrawableResource(@DrawableRes val drawableRes: Int) {
    object SmallDrawable : DrawableResource(drawableRes = R.drawable.ic_card_small_size)
    object LargeDrawable : DrawableResource(drawableRes = R.drawable.ic_card_large_size)
}
