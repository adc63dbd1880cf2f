package app.compose.wrappers

import app.recipe.compose.DeferredAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fasting.FastingLogo
import keyhash.KeyHashSetter
import runtime.ApplierErrors
import runtime.NodeUpdater
import app.clickable.Spacers
import theme.AppColors
import theme.AppTheme

class StepProgressContentLambda(
    @JvmField val showProgress: Boolean,
    @JvmField val useStrokeColor: Boolean,
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val showFastingLogo: Boolean,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: DeferredAction,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // With only the "same" bits set in the low flags and skipping allowed, nothing changed, so
        // the group is skipped.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.G()
        } else if (showProgress) {
            // Each branch opens its own group with a distinct key, so switching branches replaces
            // nodes instead of reusing them.
            composer.N(1379801742)
            val pulseColor: Long
            // The chosen colour becomes the top bar background. The cast throws if the theme
            // palette is not the Default palette.
            if (useStrokeColor) {
                composer.N(-1618046064)
                pulseColor = (AppTheme.colors(composer) as AppColors.Palette.Default).containerStroke
            } else {
                composer.N(-1618045233)
                pulseColor = (AppTheme.colors(composer) as AppColors.Palette.Default).container
            }
            // Closes the colour group before the bar is emitted, so the bar sits outside both
            // colour branches.
            composer.H()
            StepProgressBar.showStepProgress(title, totalStepCount, null, showFastingLogo, pulseColor,
                currentStep, stepProgress, onPreviousPressed, composer, 64)
            composer.H()
        } else if (showFastingLogo) {
            // With no progress shown, a column holding only the logo is emitted.
            composer.N(1380274058)
            val modifierCompanion = Modifier.a_2.a
            val columnPolicy = androidx.compose.foundation.layout.i_2.a(Arrangement.c,
                Alignment.a_2.m, composer, 0)
            val keyHash = composer.I()
            val localMap = composer.n()
            val columnModifier = androidx.compose.ui.f_2.c(composer, modifierCompanion)
            val nodeFactory = androidx.compose.ui.node.b_2.a_2.b_5
            // Emitting a layout node needs an applier; a null applier ends composition here.
            if (composer.j() == null) {
                // Throws: the column can only be emitted into a UI applier.
                ApplierErrors.invalidApplier()
            }
            composer.D()
            // While inserting, a new column node is created; otherwise the existing node is reused
            // and only its updated fields are set.
            if (composer.f()) {
                composer.F(nodeFactory)
            } else {
                composer.o()
            }
            NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.b_2.a_2.g_5)
            NodeUpdater.set(composer, localMap, androidx.compose.ui.node.b_2.a_2.f_4)
            val setKeyHash = androidx.compose.ui.node.b_2.a_2.j
            // The composite key hash is written on insert, or when it differs from the one already
            // stored.
            if (composer.f() || composer.y() != keyHash) {
                KeyHashSetter.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, columnModifier, androidx.compose.ui.node.b_2.a_2.d_4)
            Spacers.spacerHeight(AppTheme.dimens(composer).small, composer, 0)
            FastingLogo.renderFastingLogo(androidx.compose.foundation.layout.C_2.d(modifierCompanion, 1.0f),
                composer, 6)
            // Ends the node, then the branch group, in reverse order of opening.
            composer.r()
            composer.H()
        } else {
            // An empty group keeps the group structure the same shape for every branch.
            composer.N(1380476829)
            composer.H()
        }
    }
}
