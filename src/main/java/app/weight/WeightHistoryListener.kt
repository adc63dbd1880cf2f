package app.weight

import epoxy.models.WeightHistoryModel

/** Told when a weight history row's delete button is tapped, with the row's model. */
fun interface WeightHistoryListener {
    fun onDeleteClick(model: WeightHistoryModel)
}
