package Ok

import app.units2.UnitSystem

/** Called with the unit system the height input switches to (the weight input takes the same shape). */
typealias HeightUnitListener = (UnitSystem) -> Unit
