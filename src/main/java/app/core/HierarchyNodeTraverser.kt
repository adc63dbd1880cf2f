/*
 * Visits one child view node through the SessionReplay hierarchy traversal helper, one level
 * deeper than the stored depth.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class HierarchyNodeTraverser(val depth: Int) : Lambda<Any?>(1), Function1<ViewNode, Any?> {
    /**
     * With depth 2, the child is traversed at depth 3.
     */
    override fun invoke(child: ViewNode): Any? = SessionReplay.`logRRMobileViewNodeHierarchy$traverseNode`(child, depth + 1)
}
