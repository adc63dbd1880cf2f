/*
 * Current screen number starting at 1; copy() shares the mutable list.
 */
package onboarding.model

data class MonetizationProgressData(
    val currentScreenNumber: Int = 1,
    val totalScreenNumberList: MutableList<Int> = mutableListOf()
)
