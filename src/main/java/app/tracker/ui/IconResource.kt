/*
 * Two fixed icon choices, primary and secondary, each bound to one drawable resource, matchable
 * exhaustively.
 */
package app.tracker.ui

import androidx.annotation.DrawableRes
import com.veltelio.uniwell.R

internal sealed class IconResource(@DrawableRes val iconRes: Int) {
    object PrimaryIcon : IconResource(iconRes = R.drawable.track_food_icon)
    object SecondaryIcon : IconResource(iconRes = R.drawable.track_fable_food_icon)
}
