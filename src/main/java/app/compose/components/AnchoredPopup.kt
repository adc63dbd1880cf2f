package app.compose.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Ok.ProgressIndicatorKt
import theme.Palette
import theme.PaletteProvider
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.internal.rememberComposableLambda

val PopupMargin: Float = 10f

/**
 * Shows a popup below anchorRect with an arrow pointing at it; taps inside or outside call
 * onDismiss.
 */
fun AnchoredPopup(
    modifier: Modifier,
    anchorRect: Rect,
    offsetX: Float,
    onDismiss: Function0<Unit>,
    gap: Float,
    arrowOffset: Float,
    maxHeight: Float,
    backgroundColor: Long,
    composer: Composer,
    changed: Int,
) {
    val content = ProgressIndicatorKt.overlayContent
    val restartGroup = composer.h(1013552543)
    // Each parameter takes three bits in the dirty mask: changed, unchanged or not checked.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartGroup.M(anchorRect)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartGroup.b(offsetX)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartGroup.A(onDismiss)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartGroup.b(gap)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartGroup.b(arrowOffset)) 131072 else 65536)
    }
    var dirtyWithDefaults = 0x180000 or dirty
    if ((changed and 0x1c00000) == 0) {
        dirtyWithDefaults = 0x580000 or dirty
    }
    if ((changed and 0xe000000) == 0) {
        dirtyWithDefaults = dirtyWithDefaults or (if (restartGroup.A(content)) 67108864 else 33554432)
    }
    val currentModifier: Modifier
    var background = backgroundColor
    var currentMaxHeight = maxHeight
    // Skips the whole body only when every parameter is unchanged and skipping is allowed.
    if ((dirtyWithDefaults and 0xb6db6db) == 38347922 && restartGroup.i()) {
        restartGroup.G()
        currentModifier = modifier
    } else {
        restartGroup.u0()
        val dirtyFinal: Int
        // On forced recomposition the defaults computed earlier are kept and not recomputed.
        if ((changed and 1) != 0 && !restartGroup.d0()) {
            restartGroup.G()
            currentModifier = modifier
            dirtyFinal = dirtyWithDefaults and 0xfe3fffff.toInt()
        } else {
            // Defaults: theme popup background and a 9dp corner radius
            val companion = Modifier
            background = (PaletteProvider.current(restartGroup) as Palette.Variant.Colors).popupBackground
            currentModifier = companion
            dirtyFinal = 0xfe3fffff.toInt() and dirtyWithDefaults
            currentMaxHeight = 9f
        }
        restartGroup.X()

        restartGroup.N(-1914464511)
        val remembered = restartGroup.y()
        val empty = Composer.Empty
        // Arrow position state is remembered once so the position provider and the surface share
        // the same instance.
        val arrowState = (if (remembered === empty) B3.g_2.a(0.0f, restartGroup) else remembered) as MutableFloatState
        restartGroup.W(false)

        // All dp values are turned to pixels here, once per composition.
        val elevation = M0.d_2.i(PopupElevation, restartGroup)
        val cornerRadius = M0.d_2.i(ArrowCornerRadius, restartGroup)
        val gapPx = M0.d_2.i(gap, restartGroup)
        val arrowOffsetPx = M0.d_2.i(arrowOffset, restartGroup)
        val popupPadding = M0.d_2.i(PopupPadding, restartGroup)
        val popupMargin = M0.d_2.i(PopupMargin, restartGroup)
        val arrowSize = M0.d_2.i(ArrowSize, restartGroup)

        restartGroup.N(-1914447961)
        // The position provider is rebuilt only when anchorRect changed; other parameters are
        // captured from its first creation.
        val invalid = (dirtyFinal and 0x70) == 32
        var provider = restartGroup.y()
        if (invalid || provider === empty) {
            val value = AnchoredPopupPositionProvider(
                anchorRect,
                popupPadding,
                arrowSize,
                arrowOffsetPx,
                elevation,
                gapPx,
                cornerRadius,
                arrowState,
            )
            restartGroup.q(value)
            provider = value
        }
        val positionProvider = provider as AnchoredPopupPositionProvider
        restartGroup.W(false)
        Popup(
            positionProvider,
            onDismiss,
            PopupProperties(true, 14),
            rememberComposableLambda(
                -1650006979,
                restartGroup,
                PopupSurfaceContent(
                    currentModifier,
                    offsetX,
                    onDismiss,
                    background,
                    arrowState,
                    currentMaxHeight,
                    popupPadding,
                    popupMargin,
                ),
            ),
            restartGroup,
            ((dirtyFinal shr 6) and 0x70) or 0xd80,
            0,
        )
    }
    // Registers the restart lambda with the final modifier, colour and corner value so a restart
    // repeats this state.
    restartGroup.Y()?.d = AnchoredPopupUpdate(
        currentModifier,
        anchorRect,
        offsetX,
        onDismiss,
        gap,
        arrowOffset,
        currentMaxHeight,
        background,
        changed,
    )
}

val PopupElevation: Float = 4f
val ArrowCornerRadius: Float = 4f
val PopupPadding: Float = 16f
val ArrowCurveOffset: Float = 1.5f
val ArrowSize: Float = 16f
