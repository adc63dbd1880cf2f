/*
 * Pairs a display name with the Amount unit it selects.
 */
package app.recipe.model

import app.model5.Amount

class DropDownItem(
    val typeName: String,
    val type: Amount.AmountUnit
)
