/*
 * Returns the disabled text color, the same field the accent provider reads, from the palette that
 * LocalAppColors provides in the current composition.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

object PrimaryColorProvider : Function2<Composer, Int, Color> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        i: Int
    ): Color {
        composer.startReplaceableGroup(-480113385)
        composer.startReplaceableGroup(-384930067)
        val colors = composer.consume(LocalAppColors)
        composer.endReplaceableGroup()
        val color = colors.text.disabled

        // Closing the outer group last keeps the start and end calls balanced on the Composer.
        composer.endReplaceableGroup()

        return color
    }
}
