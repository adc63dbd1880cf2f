/*
 * Does the same lookup as ConditionLookup: it indexes the fragment's view model by the condition's
 * name and returns the result as is.
 */
package com.veltelio.uniwell.presentation.monetization

import app.monetization2.ConditionName

class ConditionResolver(
    private val fragment: MonetizationFragment
) : (ConditionName) -> Any? {
    override fun invoke(conditionName: ConditionName): Any? =
        fragment.viewModel[conditionName.name]
}
