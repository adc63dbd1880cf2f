package app.ui.components

import androidx.compose.runtime.mutableStateOf
import C3.F_2
import C3.I_2
import C3.L_2
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.internal.rememberComposableLambda

fun TextInputField(
    modifier: Modifier,
    value: String,
    hint: String,
    onActionButtonClicked: () -> Unit,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.h(535121156)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.M(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.M(value)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.M(hint)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.d(5)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.A(onActionButtonClicked)) 16384 else 8192)
    }
    // Each parameter owns three bits, starting at 0xe for modifier; a slot is computed here only
    // when the caller sent no information for it.
    val dirtyAll = if ((0x70000 and changed) == 0) dirty or (if (composerImpl.A(onValueChange)) 131072 else 65536) else dirty
    // 74898 marks every parameter as unchanged; skipping is allowed only then.
    if ((dirtyAll and 0x5b6db) == 74898 && composerImpl.i()) {
        composerImpl.G()
    } else {
        composerImpl.N(-1729353856)
        // Focus state is remembered across recompositions, created once as false when the slot is
        // empty.
        var focusedValue = composerImpl.y()
        val empty = Composer.Empty
        if (focusedValue === empty) {
            focusedValue = mutableStateOf(false)
            composerImpl.q(focusedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val focused = focusedValue as MutableState<Boolean>
        val sourceValue = L_2.b(-1729351835, composerImpl, false)
        // The interaction source is remembered so clicks on the action label keep one source
        // between recompositions.
        val interactionSource = (if (sourceValue === empty) I_2.b(composerImpl) else sourceValue) as MutableInteractionSource
        composerImpl.W(false)

        // Column node
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val keyHash = composerImpl.P
        val locals = composerImpl.S()
        val materialized = materializeModifier(composerImpl, modifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.F(constructor)
        } else {
            composerImpl.o()
        }
        Updater.a(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.O || composerImpl.y() != keyHash) {
            F_2.c(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.a(composerImpl, materialized, ComposeUiNode.SetModifier)

        composerImpl.N(-665630490)
        val typography = composerImpl.t(LocalAppTypography) as AppTypography
        composerImpl.W(false)
        val bodyStyle = typography.body
        composerImpl.N(-384930067)
        val colors = composerImpl.t(LocalAppColors) as AppColors
        composerImpl.W(false)
        // The body style is recoloured with the main text colour; all other fields keep their
        // defaults.
        val textStyle = TextStyle.b(bodyStyle, colors.text.main, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
        val fieldModifier = fillMaxWidth(Modifier, 1.0f)
        composerImpl.N(1792602141)
        var focusHandlerValue = composerImpl.y()
        if (focusHandlerValue === empty) {
            // The focus handler is remembered once, so the focus modifier sees the same lambda on
            // every recomposition.
            focusHandlerValue = FocusChangeHandler(focused, 0)
            composerImpl.q(focusHandlerValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onFocusChanged = focusHandlerValue as (Any?) -> Unit
        composerImpl.W(false)
        BasicTextField(
            value,
            onValueChange,
            androidx.compose.ui.focus.onFocusChanged(fieldModifier, onFocusChanged),
            false,
            false,
            textStyle,
            null,
            null,
            false,
            5,
            0,
            null,
            null,
            null,
            null,
            rememberComposableLambda(1382767479, composerImpl, TextFieldDecoration(focused, value, modifier, interactionSource, onActionButtonClicked, hint)),
            composerImpl,
            ((dirtyAll shr 3) and 0xe) or 0x6000000 or ((dirtyAll shr 12) and 0x70) or ((dirtyAll shl 18) and 0x70000000),
            196608,
            31960
        )
        composerImpl.W(true)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart lambda keeps the original changed flags, so a restart recomputes the dirty
        // bits itself.
        scope.d = InputRecomposeAction(modifier, value, hint, onActionButtonClicked, onValueChange, changed, 0)
    }
}
