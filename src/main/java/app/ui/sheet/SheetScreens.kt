/*
 * Shows a modal bottom sheet inside the app theme, with two rounded corners, the theme's primary
 * surface color, the handle from ContentHolder, and the caller's content followed by a spacer.
 * ShowSheet builds a dirty bitmask from its changed flags, with one three-bit field per parameter,
 * and uses it to skip the body. Each function then stores, on the scope returned by Y, a lambda
 * that calls the function again with the same arguments. Preview draws the handle bar itself.
 */
package app.ui.sheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.DerivedHeightModifierElement
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.layout.bottomCalc
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.foundation.layout.width
import theme.LocalAppColorScheme
import theme.WrapWithTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background

fun ShowSheet(
    modifier: Modifier?,
    onClick: (() -> Unit)?,
    sheetState: SheetState?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var sheetModifier = modifier
    val restartComposer = composer.h(996212683)
    val defaultModifier = defaults and 1
    // Modifier uses bits 1–3 of dirty, onClick bits 4–6, sheetState bits 7–9 and content bits
    // 10–12; a field the caller left empty gets its higher value when M or A returns true and its
    // lower value otherwise.
    var dirty: Int = if (defaultModifier != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (restartComposer.M(sheetModifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.A(onClick)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.M(sheetState)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (restartComposer.A(content)) 2048 else 1024)
    }
    // Skip when none of the parameters changed
    if (dirty and 0x16db == 1170 && restartComposer.i()) {
        restartComposer.G()
    } else {
        restartComposer.u0()
        if (changed and 1 != 0 && !restartComposer.d0()) {
            restartComposer.G()
        } else if (defaultModifier != 0) {
            // Bit 0 of defaults marks the modifier as omitted, so here it becomes the empty
            // Modifier, matching the 6 already written into its field.
            sheetModifier = Modifier
        }
        restartComposer.X()
        WrapWithTheme(
            rememberComposableLambda(125501393, restartComposer, { themeComposer: Composer, themeChanged: Int ->
                if (themeChanged and 0xb == 2 && themeComposer.i()) {
                    themeComposer.G()
                } else {
                    val radius = 16f
                    // The two-argument form rounds only the first two corners, by 16, and leaves
                    // the other two square.
                    val shape = RoundedCornerShape(radius, radius)
                    themeComposer.N(-384930067)
                    val colorScheme = themeComposer.t(LocalAppColorScheme)
                    themeComposer.H()
                    val containerColor = colorScheme.surface.primary
                    val dragHandle = ContentHolder.content
                    // Gives the caller's ColumnScope its own field in bits 1–3 of contentDirty,
                    // and passes only those bits on to content.
                    val sheetContent = rememberComposableLambda(-612246956, themeComposer, { scope: ColumnScope, contentComposer: Composer, contentChanged: Int ->
                        var contentDirty = contentChanged
                        if (contentDirty and 0xe == 0) {
                            contentDirty = contentDirty or (if (contentComposer.M(scope)) 4 else 2)
                        }
                        // 0x5b keeps bits 0, 1, 3, 4 and 6; the value 18 requires the scope field
                        // to hold 2, bit 4 to be set and the rest to be clear.
                        if (contentDirty and 0x5b == 18 && contentComposer.i()) {
                            contentComposer.G()
                        } else {
                            content.invoke(scope, contentComposer, contentDirty and 0xe)
                            // Bottom spacer sized to the navigation bar insets
                            val insets = WindowInsetsHolder.Companion.current(contentComposer)
                            Spacer(contentComposer, DerivedHeightModifierElement(insets.navigationBars, NoInspectorInfo, bottomCalc))
                        }
                    })
                    // onClick is passed in the first position, ModalBottomSheet's dismiss request,
                    // so it runs when the sheet is dismissed.
                    ModalBottomSheet(
                        onClick,
                        sheetModifier,
                        sheetState,
                        0f,
                        shape,
                        containerColor,
                        0L,
                        0f,
                        0L,
                        dragHandle,
                        null,
                        null,
                        sheetContent,
                        themeComposer,
                        805306368,
                        384,
                        3528,
                    )
                }
            }),
            restartComposer,
            6,
        )
    }
    // finalModifier captures the modifier after any default was applied, so the re-invoking lambda
    // passes that value together with changed or 1 through updateChangedFlags.
    val finalModifier = sheetModifier
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ShowSheet(finalModifier, onClick, sheetState, content, nextComposer, updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * Draws the handle as a bar 48 wide and 4 high below 8 of top padding, filled with the theme's
 * tertiary surface color and rounded by 9.
 */
fun Preview(modifier: Modifier?, composer: Composer, changed: Int) {
    var handleModifier = modifier
    val restartComposer = composer.h(-497307129)
    // OR-ing in 6 sets bits 1 and 2, so the check depends only on bits 0 and 3 of changed and on
    // i().
    if ((changed or 6) and 0xb == 2 && restartComposer.i()) {
        restartComposer.G()
    } else {
        // The modifier argument is dropped here and the handle is built from the empty Modifier.
        handleModifier = Modifier
        // Mask 13 leaves start, end and bottom padding at their defaults, so only the top padding
        // of 8 applies.
        val sizedModifier = width(height(padding(handleModifier, 0f, 8f, 0f, 0f, 13), 4f), 48f)
        restartComposer.N(-384930067)
        val colorScheme = restartComposer.t(LocalAppColorScheme)
        restartComposer.W(false)
        Spacer(
            restartComposer,
            background(sizedModifier, colorScheme.surface.tertiary, RoundedCornerShape(9f)),
        )
    }
    val finalModifier = handleModifier
    val scope = restartComposer.Y()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            Preview(finalModifier, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}
