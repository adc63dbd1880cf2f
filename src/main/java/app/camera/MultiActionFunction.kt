/*
 * Performs one of three actions on the stored target, chosen by kind: 0 sets the receiver's
 * designInfoProvider to the target Measurer, 1 returns Q_2 built from the target, and anything
 * else calls cancel(false) on the target.
 */
package app.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import o0.P_2
import o0.Q_2
import pq.q_2

class MultiActionFunction(
    private val target: Any,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Only kind 0 reads the argument, as a SemanticsPropertyReceiver; the other kinds ignore
        // it.
        when (kind) {
            0 -> {
                val constrainAs = value as SemanticsPropertyReceiver
                constrainAs.designInfoProvider = target as Measurer
                return Unit
            }
            1 -> {
                return Q_2(target as P_2)
            }
            else -> {
                (target as q_2).cancel(false)
                return Unit
            }
        }
    }
}
