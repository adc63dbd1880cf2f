package entity

import nutrition.AmountType

/**
 * A row of the `weight_chart_data` table: the average weight of one week, month or year.
 */
data class PeriodGroup(
    val periodGroupId: Int,
    val dateRange: String,
    val avgWeight: Float,
    val unit: AmountType,
    val hasWeightLost: Boolean,
    val period: PeriodUnit
) {
    val id: Long get() = periodGroupId.toLong()
    val date: String get() = dateRange
    val weightAmount: Double get() = avgWeight.toDouble()
    val amountType: AmountType get() = unit
    val previousPeriod: Boolean get() = hasWeightLost

    enum class PeriodUnit { Week, Month, Year }
}
