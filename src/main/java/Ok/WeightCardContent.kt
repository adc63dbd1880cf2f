/*
 * Emits a themed card row as a composable lambda: an image on the left, then a column with a
 * formatted amount above a label. The row's modifier chain sets full width, the theme's minimum
 * card height, the card background and padding, and the caller's modifier is added last. Each
 * layout node is set up the same way: read the key hash and locals, create or reuse the node, then
 * apply the measure policy, locals, key hash and modifier. Colours and sizes are read from
 * AppTheme on each run.
 */
package Ok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.CardScope
import kotlin.jvm.functions.Function3
import theme.AppColors
import theme.AppTheme
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle

/**
 * The four values are captured at construction, so every invocation draws the same amount and
 * label until a new instance is made.
 */
class WeightCardContent(
    val modifier: Modifier,
    val formatPattern: String,
    val amount: Float,
    val label: String
) : Function3<CardScope, Composer, Int, Unit> {

    override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        // When changed masked with 0x51 equals 16 and composer.i() returns true, only composer.G()
        // runs and nothing is emitted.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.G()
        } else {
            val companion = Modifier
            // The colour cast assumes the Default scheme, and any other AppColors scheme throws
            // here.
            val background = androidx.compose.foundation.background(
                heightIn(
                    fillMaxWidth(companion, 1.0f),
                    AppTheme.sizes(composer).cardMinSize,
                    0.0f,
                    2
                ),
                (AppTheme.colors(composer) as AppColors.Scheme.Default).cardBackground,
                RectangleShape
            )
            // Padding is built on the background chain, so the padded space stays inside the card
            // colour.
            val rowModifier = padding(
                AppTheme.sizes(composer).cardHorizontalPadding,
                AppTheme.sizes(composer).cardVerticalPadding,
                background
            ).m(modifier)

            // Outer layout node: measure policy, locals, key hash and modifier are applied in turn
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // The key hash is read before the node is set up so that the comparison below can
            // detect a change.
            val rowKeyHash = composer.I()
            val rowLocals = composer.n()
            val rowMaterialized = materializeModifier(composer, rowModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.j() == null) {
                invalidApplier()
            }
            composer.D()
            // The ComposeUiNode factory is used only when composer.f() is true; otherwise
            // composer.o() is called.
            if (composer.f()) {
                composer.F(factory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.a(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when f() is true or the stored value differs, so an
            // unchanged hash is not rewritten.
            if (composer.f() || composer.y() != rowKeyHash) {
                C3.m_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.a(composer, rowMaterialized, setModifier)

            // The second argument is the content description, and passing null leaves the image
            // out of accessibility announcements.
            Image(
                painterResource(2131231215, composer, 0),
                null,
                null,
                Alignment.Center,
                null,
                0.0f,
                null,
                composer,
                3128,
                116
            )

            // Inner layout node holding the two texts
            val columnModifier = fillMaxWidth(companion, 1.0f)
            // The column reuses the factory and the setter keys from the row and is emitted after
            // the image, so it is the row's second child.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.I()
            val columnLocals = composer.n()
            val columnMaterialized = materializeModifier(composer, columnModifier)
            if (composer.j() == null) {
                invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.F(factory)
            } else {
                composer.o()
            }
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            Updater.a(composer, columnLocals, setLocals)
            if (composer.f() || composer.y() != columnKeyHash) {
                C3.m_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater.a(composer, columnMaterialized, setModifier)

            // String.format uses the default locale, so pattern "%.1f" with 72.4f gives "72.4" or
            // "72,4" depending on the device. A pattern such as "%d" throws for a Float.
            val text = String.format(formatPattern, amount)
            Text(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.b(
                    AppTheme.typography(composer).heading,
                    (AppTheme.colors(composer) as AppColors.Scheme.Default).textPrimary,
                    0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                ),
                composer, 0, 0, 65534
            )
            // Both texts use textPrimary and differ only in typography, heading for the amount and
            // body for the label.
            val labelStyle = TextStyle.b(
                AppTheme.typography(composer).body,
                (AppTheme.colors(composer) as AppColors.Scheme.Default).textPrimary,
                0L, null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            Text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65534
            )
            // composer.r() is called twice, once for each composer.D() made for the row and the
            // column, with the inner one handled first.
            composer.r()
            composer.r()
        }
    }
}
