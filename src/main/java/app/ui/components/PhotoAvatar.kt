package app.ui.components

import C3.F_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import coil.compose.rememberAsyncImagePainter
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.rive.RiveView
import app.rive.input.RiveViewConfig
import app.ui.modifier.debouncedClickable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box

fun PhotoAvatar(
    modifier: Modifier,
    count: Int,
    photoUrl: String,
    width: Float,
    height: Float,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.h(1712358024)
    // Bit 0 of defaults means the caller omitted modifier; it is then replaced with the empty
    // Modifier before use.
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        // Value 6 marks the slot as static, so an omitted modifier never causes recomposition.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.M(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.d(count)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.M(photoUrl)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.b(width)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.b(height)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.A(onClick)) 131072 else 65536)
    }
    if ((0x5b6db and dirty) == 74898 && composerImpl.i()) {
        composerImpl.G()
    } else {
        val companion = Modifier
        if (modifierDefault != 0) {
            currentModifier = companion
        }

        // Box node
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val keyHash = composerImpl.P
        val locals = composerImpl.S()
        val materialized = materializeModifier(composerImpl, currentModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.D()
        if (composerImpl.O) {
            composerImpl.F(constructor)
        } else {
            composerImpl.o()
        }
        Updater.a(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.a(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.O || composerImpl.y() != keyHash) {
            F_2.c(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.a(composerImpl, materialized, ComposeUiNode.SetModifier)

        // The photoUrl dirty bits (0x380) are shifted into the painter's first slot.
        val painter = rememberAsyncImagePainter((dirty shr 6) and 0xe, composerImpl, photoUrl)
        val contentScale = ContentScale.Crop
        // The image is clipped to a circle and sized by width; the animation below is sized by
        // height.
        Image(painter, null, clip(size(companion, width), CircleShape), null, contentScale, 0.0f, null, composerImpl, 24624, 104)
        RiveView(size(companion, height), null, RiveViewConfig(count, emptyList(), null, null, null, null, 60), null, composerImpl, 0, 10)
        composerImpl.N(-950243474)
        // The click layer exists only when onClick is given; without it the avatar does not react
        // to taps.
        if (onClick != null) {
            val clickArea = size(companion, height)
            composerImpl.N(1752419196)
            val clickChanged = composerImpl.M(onClick)
            var clickValue = composerImpl.y()
            // A new ClickAction is made only when onClick changes, so the debounced modifier keeps
            // its state.
            if (clickChanged || clickValue === Composer.Empty) {
                clickValue = ClickAction(0, onClick)
                composerImpl.q(clickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = clickValue as () -> Unit
            composerImpl.W(false)
            // Taps within 5000 ms of a handled one are dropped.
            Box(debouncedClickable(clickArea, 5000L, clickAction), composerImpl, 0)
        }
        composerImpl.W(false)
        composerImpl.W(true)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The possibly defaulted modifier is stored, so a restart runs with the same modifier this
        // call used.
        scope.d = PhotoAvatarWrapper(currentModifier, count, photoUrl, width, height, onClick, changed, defaults)
    }
}
