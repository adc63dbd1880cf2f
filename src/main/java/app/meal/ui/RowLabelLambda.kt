package app.meal.ui

import com.veltelio.uniwell.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

class RowLabelLambda(
    val context: Context,
    val effectiveTitleSizeSp: Float
) {
    @Composable
    fun Content() {
        // The icon gets 6 units of end padding to separate it from the title text.
        Image(
            ImageProvider(R.drawable.widget_fire_icon),
            null,
            GlanceModifier.padding(end = 6.dp)
        )
        val title = context.getString(R.string.widget_recipe_title)
        // The font size is built from the caller's title size, so the header scales with each
        // widget size.
        // Weight 700 makes the header bold, while the label text elsewhere uses weight 500.
        Text(title, style = TextStyle(ColorProvider(Color.LightGray), effectiveTitleSizeSp.sp, FontWeight.Bold))
    }
}
