/*
 * When reflection is enabled, gathers every cached reflective lookup into one debug message for
 * the session replay logger, together with how long the gathering took. Each entry is printed with
 * its label, so a lookup that did not resolve shows up in one place. When reflection is disabled
 * it logs nothing.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.CoroutineScope
import kotlin.time.TimeSource

internal class ReflectionUtilsLogger(
    private val sessionReplay: SessionReplay,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = ReflectionCache.enabled
        val logger = sessionReplay.sessionReplayLogger
        // With reflection off, none of the cached lookups is read from here.
        if (enabled) {
            val sb = StringBuilder()
            // The mark is taken before the first cached value is read, so the reported time covers
            // reading all seventeen entries and building the text.
            val reflectionElapsed = TimeSource.Monotonic.markNow()
            sb.appendLine("Reflection utils")
                .appendLine("Root Owner class: ${ReflectionCache.rootOwnerClass.value}")
                .appendLine("getRoot Method: ${ReflectionCache.getRootMethod.value}")
                .appendLine("LayoutNode class: ${ReflectionCache.layoutNodeClass.value}")
                .appendLine("ComposeCanvas class: ${ReflectionCache.composeCanvasClass.value}")
                .appendLine("LayoutNode children Field: ${ReflectionCache.layoutNodeChildrenField.value}")
                .appendLine("LayoutNode children Method: ${ReflectionCache.layoutNodeChildrenMethod.value}")
                .appendLine("LayoutNode measure policy: ${ReflectionCache.layoutNodeMeasurePolicyField.value}")
                .appendLine("NodeChain class: ${ReflectionCache.nodeChainClass.value}")
                .appendLine("NodeChain head field: ${ReflectionCache.nodeChainHeadField.value}")
                .appendLine("LayoutNode nodes field: ${ReflectionCache.layoutNodeNodesField.value}")
                .appendLine("Node chain current field: ${ReflectionCache.nodeChainCurrentField.value}")
                .appendLine("Modifier.Node child field: ${ReflectionCache.modifierNodeChildField.value}")
                .appendLine("Modifier.Node kindSet field: ${ReflectionCache.modifierNodeKindSetField.value}")
                .appendLine("Modifier.Node coordinator method: ${ReflectionCache.modifierNodeCoordinatorMethod.value}")
                .appendLine("BackwardsCompatNode class: ${ReflectionCache.backwardsCompatNodeClass.value}")
                .appendLine("BackwardsCompatNode.Element field: ${ReflectionCache.backwardsCompatElementField.value}")
                .appendLine("Owned layer draw: ${ReflectionCache.ownedLayerDrawMethod.value}")
            // The elapsed time is measured after the last entry is appended and is added as the
            // final line, without a trailing newline.
            val reflectionElapsed2 = reflectionElapsed.elapsedNow()
            sb.append("Reflection utils time: $reflectionElapsed2")
            val str = sb.toString()
            // The text is already built, so the lazy form only defers handing it over. A lookup
            // that is null prints as "null" on its line.
            logger.debugLazy { "$str" }
        }
    }
}
