package app.meal.ui

import com.veltelio.uniwell.R

import Ln.Y_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.pack
import androidx.glance.layout.RowScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

class RowLabelLambda(
    val context: Context,
    val effectiveTitleSizeSp: Float
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(row: RowScope, composer: Composer, changed: Int) {
        // The icon gets 6 units of end padding to separate it from the title text.
        Image(
            ImageProvider(R.drawable.widget_fire_icon),
            Y_2.d(GlanceModifier, 0.0f, 0.0f, 6.0f, 0.0f, 11),
            0, null, composer, 56, 24
        )
        val title = context.getString(R.string.widget_recipe_title)
        val textColor = Color.LightGray
        val color = f3.d_2(textColor)
        // The font size is built from the caller's title size, so the header scales with each
        // widget size.
        val fontSize = TextUnit(pack(4294967296L, effectiveTitleSizeSp))
        // Weight 700 makes the header bold, while the label text elsewhere uses weight 500.
        val fontWeight = e3.b_2(700)
        Text(title, null, TextStyle(color, fontSize, fontWeight, 120), 0, composer, 0, 10)
    }
}
