/*
 * Acts as one two-argument function whose branch is chosen by the captured integer. With 0 it
 * combines two IntRect values into a packed value stored in a ValueState. With 1 it launches a
 * scroll delta on a ScrollableNode's coroutine scope. With any other value it filters a long
 * through a ValueFilter.
 */
package app.ui.topbar

import androidx.compose.runtime.saveable.SaverScope
import drag.DeltaLaunchBlock
import filters.ValueFilter
import filters.ValueFilters
import kotlinx.coroutines.launch
import state.ValueState
import values.PackedValue
import androidx.compose.ui.unit.IntRect

class DispatchLambda(private val captured0: Any?, private val captured1: Int) : (Any?, Any?) -> Any? {

    override fun invoke(param0: Any?, param1: Any?): Any? {
        // captured1 selects the branch, and captured0 is cast to the type that branch needs, so a
        // mismatched pair throws ClassCastException.
        when (captured1) {
            0 -> {
                val packed = TopAppBarUtils.combine(param0 as IntRect, param1 as IntRect)
                val wrapped = PackedValue(packed)
                (captured0 as ValueState).setValue(wrapped)
                return Unit
            }

            1 -> {
                val first = (param0 as Number).toFloat()
                val second = (param1 as Number).toFloat()
                val node = captured0 as androidx.compose.foundation.gestures.ScrollableNode
                node.coroutineScope.launch(block = DeltaLaunchBlock(node, first, second, null))
                // Returns true as soon as the block is launched, before the launched block has
                // run.
                return true
            }

            else -> {
                param0 as SaverScope
                val value = (param1 as Number).toLong()
                // Returns the long itself when the filter accepts it and null otherwise, for
                // example 42 or null.
                return if (ValueFilters.accepts(captured0 as ValueFilter, value)) value else null
            }
        }
    }
}
