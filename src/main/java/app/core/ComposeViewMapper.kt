/*
 * Maps a View to a node. When compose is available and the class name marks a compose host, its
 * root LayoutNode is wrapped in a MeasureRequest; any other view becomes a ViewNodeHolder.
 */
package app.core

import android.view.View
import androidx.compose.ui.node.LayoutNode

internal class ComposeViewMapper(
    private val tracker: MobileNode,
    private val handler: ReplayDependencies
) : (Any?) -> MobileNode? {
    override fun invoke(it: Any?): MobileNode? {
        val comp = it as View
        if (ReflectionCache.composeAvailable.value) {
            if (it.javaClass.name.contains("AndroidComposeView")) {
                if (!it.isAttachedToWindow) {
                    handler.nodeCache.nodes.remove(tracker.id)
                } else {
                    it.addOnAttachStateChangeListener(
                        ComposeViewAttachListener(
                            it,
                            handler,
                            tracker
                        )
                    )
                }

                // A missing reflective root getter, or a result that is not a LayoutNode, yields
                // null here, not a ViewNodeHolder.
                return (ReflectionCache.composeRootGetter.value?.invoke(comp) as? LayoutNode)?.let { tree ->
                    MeasureRequest(tree, tracker, tracker.id, 0L)
                }
            }
        }
        return ViewNodeHolder(comp, tracker)
    }
}
