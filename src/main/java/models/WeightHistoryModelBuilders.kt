package models

import com.airbnb.epoxy.ModelCollector
import epoxy.models.WeightHistoryMonthYearEpoxyModel

class WeightHistoryMonthYearModelBuilder(val model: WeightHistoryMonthYearEpoxyModel) {
    fun id(id: CharSequence): WeightHistoryMonthYearModelBuilder = apply { model.id(id) }
    fun label(label: String): WeightHistoryMonthYearModelBuilder = apply { model.label = label }
}

inline fun ModelCollector.weightHistoryMonthYear(modelInitializer: WeightHistoryMonthYearModelBuilder.() -> Unit) {
    add(WeightHistoryMonthYearModelBuilder(WeightHistoryMonthYearEpoxyModel()).apply { modelInitializer() }.model)
}
