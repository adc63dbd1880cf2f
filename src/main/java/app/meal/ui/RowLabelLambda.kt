package app.meal.ui

import Ln.Y_2
import android.content.Context
import androidx.compose.runtime.Composer

class RowLabelLambda(
    val context: Context,
    val effectiveTitleSizeSp: Float
) : Function3<a3.C_2, Composer, Int, Unit> {
    override operator fun invoke(row: a3.C_2, composer: Composer, changed: Int) {
        // The icon gets 6 units of end padding to separate it from the title text.
        R2.y_2.a(
            R2.a_2(R.drawable.widget_fire_icon),
            Y_2.d(R2.p_2.a_2.a, 0.0f, 0.0f, 6.0f, 0.0f, 11),
            0, null, composer, 56, 24
        )
        val title = context.getString(R.string.widget_recipe_title)
        val textColor = Z0.N_2.e
        val color = f3.d_2(textColor)
        // The font size is built from the caller's title size, so the header scales with each
        // widget size.
        val fontSize = O1.q_2(Mq.b_2.p(4294967296L, effectiveTitleSizeSp))
        // Weight 700 makes the header bold, while the label text elsewhere uses weight 500.
        val fontWeight = e3.b_2(700)
        e3.c_2.a(title, null, e3.d_2(color, fontSize, fontWeight, 120), 0, composer, 0, 10)
    }
}
