/*
 * Searches upward for the nearest AncestorVisitor and, if one is found, calls it with this node's
 * coordinator and the given callback. The search follows parent links through the current layout
 * node's modifier chain, then through each ancestor layout node's chain from its tail. It skips
 * layout nodes whose kind set lacks the bit. Delegating nodes are opened depth-first, using a
 * small stack.
 */
package app.ui.visit

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.runtime.collection.MutableVector
import lambdas.VisitLambda
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import nodes.ModifierNodeUtils
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.DelegatingNode
import reporting.ErrorReporter

suspend fun DelegatableNode.visitAncestors(
    searchFromThisPosition: () -> Unit
) {
    // A detached node returns without searching or calling any visitor.
    if (!node.isAttached) return

    // find the closest AncestorVisitor.
    if (!node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }
    var ancestorVisitor: AncestorVisitor? = null
    // The search starts at this node's parent, so a visitor on this node itself is never found.
    var node: Modifier.Node? = node.parent
    var from: LayoutNode? = this.requireLayoutNode()

    // 0x80000 is the node kind bit that marks the nodes searched here
    loop@ while (from != null) {
        if ((ErrorReporter.kindSetOf(from) and 0x80000) != 0) {
            while (node != null) {
                if ((node.kindSet and 0x80000) != 0) {
                    var next: Modifier.Node? = node
                    var contentSet: MutableVector<Modifier.Node>? = null
                    // next is the node under examination, and contentSet holds marked delegate
                    // branches still waiting to be examined.
                    while (next != null) {
                        if (next is AncestorVisitor) {
                            ancestorVisitor = next
                            break@loop
                        }

                        // Only delegating nodes carrying the bit are opened up; other nodes end
                        // this branch and fall through to the pop.
                        if ((next.kindSet and 0x80000) != 0 && next is DelegatingNode) {
                            var child = next.delegate
                            var branches = 0
                            while (child != null) {
                                if ((child.kindSet and 0x80000) != 0) {
                                    // A single marked delegate becomes next directly. On a second
                                    // one, next and every further marked delegate are pushed, so
                                    // every branch is examined.
                                    branches++
                                    if (branches == 1) {
                                        next = child
                                    } else {
                                        if (contentSet == null) {
                                            contentSet = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (next != null) {
                                            contentSet.add(next)
                                            next = null
                                        }
                                        contentSet.add(child)
                                    }
                                }
                                child = child.child
                            }
                            if (branches == 1) {
                                continue
                            }
                        }
                        // The next pending branch is popped; when none is left, next becomes null
                        // and the walk moves up the chain.
                        next = contentSet.pop()
                    }
                }

                node = node.parent
            }
        }

        // Moves to the parent layout node and resumes at its chain tail; the loop ends above the
        // root.
        from = from.parent
        node = from?.nodes?.tail
    }

    val visitor = ancestorVisitor ?: return
    val coordinator = ModifierNodeUtils.requireCoordinator(this)
    // searchFromThisPosition is wrapped together with the coordinator, and the visitor's return
    // value is discarded.
    visitor.onVisitAncestor(coordinator, VisitLambda(1, searchFromThisPosition, coordinator))
}
