/*
 * Marks a modifier node that visitAncestors can find and then pass a coordinator and callback to.
 */
package app.ui.visit

import androidx.compose.ui.node.NodeCoordinator
import lambdas.VisitLambda
import androidx.compose.ui.node.DelegatableNode

interface AncestorVisitor : DelegatableNode {
    suspend fun onVisitAncestor(coordinator: NodeCoordinator, callback: VisitLambda): Any
}
