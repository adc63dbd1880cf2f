package Ok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.CardScope
import kotlin.jvm.functions.Function3
import theme.AppColors
import theme.AppTheme

/**
 * Card body lambda: lays out an icon beside a column holding the formatted amount and the label,
 * on a full-width background with a minimum height and padding.
 */
class WeightCardContent(
    val modifier: Modifier,
    val formatPattern: String,
    val amount: Float,
    val label: String
) : Function3<CardScope, Composer, Int, Unit> {

    override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        // When none of the checked change bits differ and the composer allows skipping, the
        // previous output is reused and nothing below runs.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.G()
        } else {
            val companion = Modifier.a_2.a
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.C_2.g(
                    androidx.compose.foundation.layout.C_2.d(companion, 1.0f),
                    AppTheme.sizes(composer).cardMinSize,
                    0.0f,
                    2
                ),
                (AppTheme.colors(composer) as AppColors.Scheme.Default).cardBackground,
                Z0.q0_2.a
            )
            // The caller's modifier is chained after the padding and background.
            val rowModifier = androidx.compose.foundation.layout.x_2.g(
                AppTheme.sizes(composer).cardHorizontalPadding,
                AppTheme.sizes(composer).cardVerticalPadding,
                background
            ).m(modifier)

            // Outer layout node: measure policy, locals, key hash and modifier are applied in turn
            val rowPolicy = androidx.compose.foundation.layout.z_2.a(Arrangement.a, Alignment.a_2.j, composer, 0)
            val rowKeyHash = composer.I()
            val rowLocals = composer.n()
            val rowMaterialized = androidx.compose.ui.f_2.c(composer, rowModifier)
            val factory = androidx.compose.ui.node.b_2.a_2.b_5
            // Nodes must be emitted inside an applier; when the composer has none, this reports an
            // error before any node is created.
            if (composer.j() == null) {
                F0.h_2.d()
            }
            composer.D()
            // Creates the node on the first composition; on recomposition the existing node is
            // reused instead.
            if (composer.f()) {
                composer.F(factory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = androidx.compose.ui.node.b_2.a_2.g_5
            F0.v1_2.a(composer, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.b_2.a_2.f_4
            F0.v1_2.a(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.b_2.a_2.j
            // The key hash is written on first creation or when it has changed, so unchanged nodes
            // skip the write.
            if (composer.f() || composer.y() != rowKeyHash) {
                C3.m_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.b_2.a_2.d_4
            F0.v1_2.a(composer, rowMaterialized, setModifier)

            // The flags passed here mark the fixed arguments, and the mask of default parameters
            // leaves the rest at their defaults.
            e0.U_2.a(
                x1.d_2.a(2131231215, composer, 0),
                null,
                null,
                Alignment.a_2.e,
                null,
                0.0f,
                null,
                composer,
                3128,
                116
            )

            // Inner layout node holding the two texts
            val columnModifier = androidx.compose.foundation.layout.C_2.d(companion, 1.0f)
            // The column reuses the node factory and setters from the row, so both nodes are set
            // up in the same order.
            val columnPolicy = androidx.compose.foundation.layout.i_2.a(Arrangement.c, Alignment.a_2.m, composer, 0)
            val columnKeyHash = composer.I()
            val columnLocals = composer.n()
            val columnMaterialized = androidx.compose.ui.f_2.c(composer, columnModifier)
            if (composer.j() == null) {
                F0.h_2.d()
            }
            composer.D()
            if (composer.f()) {
                composer.F(factory)
            } else {
                composer.o()
            }
            F0.v1_2.a(composer, columnPolicy, setMeasurePolicy)
            F0.v1_2.a(composer, columnLocals, setLocals)
            if (composer.f() || composer.y() != columnKeyHash) {
                C3.m_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            F0.v1_2.a(composer, columnMaterialized, setModifier)

            // Uses the default locale, so the decimal separator follows the device, e.g. "%.1f"
            // with 72.5 may give "72,5".
            val text = String.format(formatPattern, amount)
            C0.O6_2.c(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                C1.U_2.b(
                    AppTheme.typography(composer).heading,
                    (AppTheme.colors(composer) as AppColors.Scheme.Default).textPrimary,
                    0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                ),
                composer, 0, 0, 65534
            )
            val labelStyle = C1.U_2.b(
                AppTheme.typography(composer).body,
                (AppTheme.colors(composer) as AppColors.Scheme.Default).textPrimary,
                0L, null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            C0.O6_2.c(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65534
            )
            // These two calls close the column node and then the row node, in the reverse order of
            // opening; removing either unbalances the composer groups.
            composer.r()
            composer.r()
        }
    }
}
