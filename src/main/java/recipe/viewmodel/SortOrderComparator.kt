/*
 * Orders preparation steps by ascending position, using compareValues on both positions.
 */
package recipe.viewmodel

import app.meal.PreparationStep

class SortOrderComparator : Comparator<PreparationStep> {
    override fun compare(step1: PreparationStep, step2: PreparationStep): Int =
        compareValues(step1.position, step2.position)
}
