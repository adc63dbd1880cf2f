/*
 * Options block that pops the back stack back to popUpToId, non-inclusively.
 */
package app.paywall

import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(val popUpToId: Int) : Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(popUpToId)
    }
}
