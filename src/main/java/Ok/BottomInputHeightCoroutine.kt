/*
 * Wraps a unit-system change as a coroutine block that passes unitSystem to owner when it is
 * launched.
 */
package Ok

import kotlinx.coroutines.CoroutineScope
import app.units2.UnitSystem

@Suppress("FunctionName")
fun BottomInputHeightCoroutine(
    owner: HeightUnitListener,
    unitSystem: UnitSystem
): suspend CoroutineScope.() -> kotlin.Unit = {
    owner.invoke(unitSystem)
}
