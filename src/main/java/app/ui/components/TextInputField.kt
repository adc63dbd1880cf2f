package app.ui.components

import C1.U_2
import C3.F_2
import C3.I_2
import C3.L_2
import F0.e1_2
import F0.k0_2
import F0.v1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.C_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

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
        val empty = Composer.a_2.a
        if (focusedValue === empty) {
            focusedValue = e1_2.f(false)
            composerImpl.q(focusedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val focused = focusedValue as k0_2<Boolean>
        val sourceValue = L_2.b(-1729351835, composerImpl, false)
        // The interaction source is remembered so clicks on the action label keep one source
        // between recompositions.
        val interactionSource = (if (sourceValue === empty) I_2.b(composerImpl) else sourceValue) as i0.k_2
        composerImpl.W(false)

        // Column node
        val columnPolicy = androidx.compose.foundation.layout.i_2.a(Arrangement.c, Alignment.a_2.m, composerImpl, 0)
        val keyHash = composerImpl.P
        val locals = composerImpl.S()
        val materialized = androidx.compose.ui.f_2.c(composerImpl, modifier)
        val constructor = androidx.compose.ui.node.b_2.a_2.b_5
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.F(constructor)
        } else {
            composerImpl.o()
        }
        v1_2.a(composerImpl, columnPolicy, androidx.compose.ui.node.b_2.a_2.g_5)
        v1_2.a(composerImpl, locals, androidx.compose.ui.node.b_2.a_2.f_4)
        val setKeyHash = androidx.compose.ui.node.b_2.a_2.j
        if (composerImpl.O || composerImpl.y() != keyHash) {
            F_2.c(keyHash, composerImpl, keyHash, setKeyHash)
        }
        v1_2.a(composerImpl, materialized, androidx.compose.ui.node.b_2.a_2.d_4)

        composerImpl.N(-665630490)
        val typography = composerImpl.t(LocalAppTypography) as AppTypography
        composerImpl.W(false)
        val bodyStyle = typography.body
        composerImpl.N(-384930067)
        val colors = composerImpl.t(LocalAppColors) as AppColors
        composerImpl.W(false)
        // The body style is recoloured with the main text colour; all other fields keep their
        // defaults.
        val textStyle = U_2.b(bodyStyle, colors.text.main, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
        val fieldModifier = C_2.d(Modifier.a_2.a, 1.0f)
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
        u0.j_2.b(
            value,
            onValueChange,
            androidx.compose.ui.focus.a_2.a(fieldModifier, onFocusChanged),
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
            N0.d_2.c(1382767479, composerImpl, TextFieldDecoration(focused, value, modifier, interactionSource, onActionButtonClicked, hint)),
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
