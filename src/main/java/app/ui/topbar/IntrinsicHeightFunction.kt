/*
 * Wraps a call to k0 on an IntrinsicMeasurable as a function value, shared through one static
 * instance.
 */
package app.ui.topbar

import androidx.compose.ui.layout.IntrinsicMeasurable

class IntrinsicHeightFunction : (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, size: Int): Int {
        return measurable.k0(size)
    }

    companion object {
        @JvmField
        val instance: IntrinsicHeightFunction = IntrinsicHeightFunction()
    }
}
