@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.wrappers

import app.recipe.compose.DeferredAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fasting.FastingLogo
import foundationlayout.InsetsPadding
import foundationlayout.SpacerLayout
import groups.GroupEnds
import keyhash.KeyHashApplier
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import material.ScaffoldLayout
import preconditions.Preconditions
import runtime.NodeUpdater
import shapes.Shapes
import app.clickable.Spacers
import stepbar.ProgressSegment
import stepbar.StepTopBar
import theme.AppColors
import theme.AppTheme
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth

object StepProgressBar {

    /**
     * Column with a top bar, then a row of step segments, then an optional logo. Needs currentStep
     * inside 0 until the list size for a partial segment to show.
     */
    @JvmStatic
    fun showStepProgress(
        title: String?,
        totalStepCount: List<Int>,
        icon: Int?,
        showFastingLogo: Boolean,
        backgroundColor: Long,
        currentStep: Int,
        stepProgress: Int,
        onPreviousPressed: DeferredAction,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer.h(-800556822)
        // The top bar always shows this drawable; the icon argument is not used.
        val iconRes: Int? = 2131231202
        // Clears the flag bits at 0x380, the slot of the unused icon argument, so they never reach
        // the top bar.
        val dirty = changed and 0x380.inv()
        val modifierCompanion = Modifier
        val columnPolicy = columnMeasurePolicy(Arrangement.Top,
            Alignment.Start, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.S()
        val columnModifier = materializeModifier(composerImpl, modifierCompanion)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.F(nodeFactory)
        } else {
            composerImpl.o()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.O || composerImpl.y() != columnKeyHash) {
            KeyHashApplier.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(composerImpl, columnModifier, setModifier)
        // Moves the caller's flag bits into the slots the top bar expects for title, background
        // colour and back action.
        StepTopBar.stepTopBar(null, title, false, backgroundColor, iconRes, onPreviousPressed, composerImpl,
            ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0x1c00) or ((dirty shr 6) and 0x70000), 5)
        val rowBaseModifier = padding(background(modifierCompanion,
            (AppTheme.colors(composerImpl) as AppColors.Palette.Default).container, Shapes.rectangle),
            AppTheme.dimens(composerImpl).horizontalPadding, 0.0f, 2)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start,
            Alignment.Top, composerImpl, 0)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.S()
        val rowModifier = materializeModifier(composerImpl, rowBaseModifier)
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.F(nodeFactory)
        } else {
            composerImpl.o()
        }
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.y() != rowKeyHash) {
            KeyHashApplier.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, rowModifier, setModifier)
        composerImpl.N(2066242683)
        // Steps before currentStep are full and steps after it are empty. For the current step,
        // stepProgress 2 with count 4 gives 0.5. A zero count gives Infinity or NaN, not an
        // exception.
        totalStepCount.forEachIndexed { index, stepCount ->
            val progress = if (index < currentStep) 1.0f else if (index > currentStep) 0.0f else stepProgress.toFloat() / stepCount
            // Inlined check of the segment weight.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Each segment has weight 1, so all segments share the row width equally.
            ProgressSegment.progressSegment(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L,
                progress, 0L, composerImpl, 0, 0)
            composerImpl.N(2066255596)
            // Spacers go only between segments: three segments get two spacers.
            if (index < totalStepCount.size - 1) {
                SpacerLayout.spacer(composerImpl,
                    width(modifierCompanion, AppTheme.dimens(composerImpl).segmentSpacing))
            }
            // Closes the per-item spacer group opened just above.
            composerImpl.W(false)
        }
        // Closes the loop group, then the row node.
        composerImpl.W(false)
        composerImpl.W(true)
        composerImpl.N(-483955531)
        if (showFastingLogo) {
            Spacers.spacerHeight(AppTheme.dimens(composerImpl).medium, composerImpl, 0)
            FastingLogo.renderFastingLogo(fillMaxWidth(modifierCompanion, 1.0f),
                composerImpl, 6)
        }
        // Closes the open groups and returns the restart scope, or null when the content needs no
        // restart.
        val endRestartGroup = GroupEnds.endRestartGroups(composerImpl, false, true)
        if (endRestartGroup != null) {
            // Registers the replay lambda so this composable can recompose alone with the same
            // arguments.
            endRestartGroup.d = StepProgressItemLambda(title, totalStepCount, iconRes, showFastingLogo,
                backgroundColor, currentStep, stepProgress, onPreviousPressed, changed)
        }
    }

    /**
     * A scaffold with the step bar as top bar, the caller's content, and animated bottom content
     * as bottom bar.
     */
    @JvmStatic
    fun showStepProgressWithContent(
        title: String?,
        totalStepCount: List<Int>,
        showProgress: Boolean,
        showFastingLogo: Boolean,
        useStrokeColor: Boolean,
        currentStep: Int,
        stepProgress: Int,
        onPreviousPressed: DeferredAction,
        showBottomContent: Boolean,
        content: ComposableLambda,
        bottomContent: ComposableLambda,
        composer: Composer,
        changed: Int,
        changed2: Int,
    ) {
        val composerImpl = composer.h(-1262035687)
        val modifier = InsetsPadding.insetsPadding(Modifier)
        // Container and content colour read the same theme field, so both are the container
        // colour. The cast throws if the palette is not Default.
        val containerColor = (AppTheme.colors(composerImpl) as AppColors.Palette.Default).container
        val contentColor = (AppTheme.colors(composerImpl) as AppColors.Palette.Default).container
        ScaffoldLayout.scaffold(modifier,
            ComposableLambdas.rememberComposableLambda(1614762453, composerImpl,
                StepProgressContentLambda(showProgress, useStrokeColor, title, totalStepCount, showFastingLogo,
                    currentStep, stepProgress, onPreviousPressed)),
            ComposableLambdas.rememberComposableLambda(1443922996, composerImpl,
                AnimatedBottomContentLambda(bottomContent, showBottomContent)),
            null, null, 0, containerColor, contentColor, null, content, composerImpl,
            (changed and 0x70000000) or 0x1b0, 312)
        // A null result means there is no restart scope, so no replay lambda is stored.
        val endRestartGroup = composerImpl.Y()
        if (endRestartGroup != null) {
            endRestartGroup.d = StepProgressScreenLambda(title, totalStepCount, showProgress, showFastingLogo,
                useStrokeColor, currentStep, stepProgress, onPreviousPressed, showBottomContent, content,
                bottomContent, changed, changed2)
        }
    }
}
