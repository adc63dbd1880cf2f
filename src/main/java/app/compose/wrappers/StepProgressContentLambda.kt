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
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth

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
            val modifierCompanion = Modifier
            val columnPolicy = columnMeasurePolicy(Arrangement.Top,
                Alignment.Start, composer, 0)
            val keyHash = composer.I()
            val localMap = composer.n()
            val columnModifier = materializeModifier(composer, modifierCompanion)
            val nodeFactory = ComposeUiNode.Constructor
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
            NodeUpdater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on insert, or when it differs from the one already
            // stored.
            if (composer.f() || composer.y() != keyHash) {
                KeyHashSetter.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, columnModifier, ComposeUiNode.SetModifier)
            Spacers.spacerHeight(AppTheme.dimens(composer).small, composer, 0)
            FastingLogo.renderFastingLogo(fillMaxWidth(modifierCompanion, 1.0f),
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
