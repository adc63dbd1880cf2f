package epoxy.models

import android.view.ViewParent

/** The concrete WeightHistoryModel, as Epoxy's processor generates it: it creates the row's holder. */
class WeightHistoryModel_ : WeightHistoryModel() {
    override fun createNewHolder(parent: ViewParent): WeightHistoryHolder = WeightHistoryHolder()
}
