/*
 * Adds weight history rows to an Epoxy collector: month-year headers through
 * weightHistoryMonthYear and entries through weightHistoryItem. Each row is built on a fresh model
 * and added once its block returns. The entry builder maps its names onto different model fields:
 * label to dateText, diff to weightChange, and isRecent to showDeleteButton. It also turns the
 * delete lambda into a WeightHistoryListener.
 */
package models

import app.amounts.UnitFormatter
import app.model5.Amount
import app.units2.UnitSystem
import app.weight.WeightHistoryListener
import com.airbnb.epoxy.ModelCollector
import epoxy.models.WeightHistoryModel_
import epoxy.models.WeightHistoryMonthYearEpoxyModel

class WeightHistoryMonthYearModelBuilder(val model: WeightHistoryMonthYearEpoxyModel) {
    fun id(id: CharSequence): WeightHistoryMonthYearModelBuilder = apply { model.id(id) }
    fun label(label: String): WeightHistoryMonthYearModelBuilder = apply { model.label = label }
}

inline fun ModelCollector.weightHistoryMonthYear(modelInitializer: WeightHistoryMonthYearModelBuilder.() -> Unit) {
    add(WeightHistoryMonthYearModelBuilder(WeightHistoryMonthYearEpoxyModel()).apply { modelInitializer() }.model)
}

class WeightHistoryItemModelBuilder(val model: WeightHistoryModel_) {
    fun id(id: CharSequence): WeightHistoryItemModelBuilder = apply { model.id(id) }
    fun label(label: String): WeightHistoryItemModelBuilder = apply { model.dateText = label }
    /**
     * Call weight before unitSystem. unitSystem copies the current weight, so with no weight yet
     * it does nothing, and a later weight call replaces the copy and drops the unit system. For
     * example, weight(a) then unitSystem(s) stores a with s, while the reverse order stores a
     * unchanged.
     */
    fun weight(weight: Amount): WeightHistoryItemModelBuilder = apply { model.weight = weight }
    // The formatter reads the unit system from the weight amount.
    fun unitSystem(unitSystem: UnitSystem?): WeightHistoryItemModelBuilder =
        apply { model.weight = model.weight?.copy(unitSystem = unitSystem) }
    fun unitFormatter(unitFormatter: UnitFormatter): WeightHistoryItemModelBuilder = apply { model.unitFormatter = unitFormatter }
    fun diff(diff: Amount): WeightHistoryItemModelBuilder = apply { model.weightChange = diff }
    // Only the most recent entry offers the delete button.
    fun isRecent(isRecent: Boolean): WeightHistoryItemModelBuilder = apply { model.showDeleteButton = isRecent }
    fun onDeleteClick(onDeleteClick: () -> Unit): WeightHistoryItemModelBuilder =
        apply { model.listener = WeightHistoryListener { onDeleteClick() } }
}

inline fun ModelCollector.weightHistoryItem(modelInitializer: WeightHistoryItemModelBuilder.() -> Unit) {
    add(WeightHistoryItemModelBuilder(WeightHistoryModel_()).apply { modelInitializer() }.model)
}
