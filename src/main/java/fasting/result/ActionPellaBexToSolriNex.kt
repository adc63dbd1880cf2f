/*
 * Navigation action with a fixed destination and fixed arguments: every instance carries
 * daysFromToday 0 and fromFastEnd true, so equality only checks the type and the hash is constant.
 */
package fasting.result

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class ActionPellaBexToSolriNex : NavDirections {
    override val actionId: Int
        get() = R.id.action_PellaBexFragment_to_SolriNexFragment

    /**
     * A new Bundle is built on each read, so callers never share one.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("daysFromToday", 0)
            putBoolean("fromFastEnd", true)
        }

    override fun equals(other : Any?) : Boolean {
        if (this === other) {
            return true
        }
        return other is ActionPellaBexToSolriNex
    }

    /**
     * Always 1231: 31*0+0 is 0, then 31*0 plus true.hashCode() (1231).
     */
    override fun hashCode(): Int {
        var result : Int = 0
        result = 31*result + 0
        result = 31*result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPellaBexFragmentToSolriNexFragment(daysFromToday=0, fromFastEnd=true)"
    }
}
