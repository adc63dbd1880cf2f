/*
 * Resolves a condition by passing its name string to the fragment view model's indexed get and
 * returning that result unchanged.
 */
package com.veltelio.uniwell.presentation.monetization

import app.monetization2.ConditionName

class ConditionLookup(
    private val fragment: MonetizationFragment
) : (ConditionName) -> Any? {
    override fun invoke(conditionName: ConditionName): Any? =
        fragment.viewModel[conditionName.name]
}
