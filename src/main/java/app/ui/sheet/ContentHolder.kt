/*
 * Keeps one composable lambda instance, created once, that draws the sheet handle by calling
 * Preview.
 */
package app.ui.sheet

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ContentHolder {
    // Drag handle shown at the top of the bottom sheet
    val content: ComposableLambda = composableLambdaInstance(
        -628300524,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Preview(null, composer, 0)
            }
        },
    )
}
