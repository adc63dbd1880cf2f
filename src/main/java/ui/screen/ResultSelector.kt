/*
 * Fold step that returns the element when it is a MarkerElement and otherwise keeps the
 * accumulated result, so a fold yields the last marker seen. One shared instance has arity 2.
 */
package ui.screen

import elements.MarkerElement
import kotlin.jvm.internal.Lambda

class ResultSelector(arity: Int) : Lambda<Any?>(arity), Function2<Any?, UnitSystem.Element, Any?> {
    override fun invoke(result: Any?, it: UnitSystem.Element): Any? {
        return if (it is MarkerElement) it else result
    }

    companion object {
        val instance: ResultSelector = ResultSelector(2)
    }
}
