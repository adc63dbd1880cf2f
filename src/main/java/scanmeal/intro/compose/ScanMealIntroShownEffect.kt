/*
 * A suspend wrapper that just invokes the given intro-shown callback once.
 */
package scanmeal.intro.compose

import app.callbacks6.ActionThunk

internal suspend fun scanMealIntroShownEffect(onScanMealIntroShown: ActionThunk) {
    onScanMealIntroShown()
}
