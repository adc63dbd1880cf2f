/*
 * Holds a plan, a category list and a plan id in memory for one holder instance. The plan lives in
 * a MutableStateFlow, so collectors of flow see each setConfig. The list and id are plain fields
 * that return whatever was last set.
 */
package plan.state

import fasting3.FastingCategory
import fasting3.LanneMex.ReadablePlan
import app.fasting.data2.LanneMexLocalStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PlanStateHolder : LanneMexLocalStore {

    private val planState: MutableStateFlow<ReadablePlan?> = MutableStateFlow(null)
    /**
     * Stays null until setItems is called; the given list is kept by reference.
     */
    private var categories: ArrayList<FastingCategory>? = null
    private var planId: String? = null

    override val flow: MutableStateFlow<ReadablePlan?>
        get() = planState

    override fun setTitle(planId: String) {
        this.planId = planId
    }

    override fun setItems(categories: ArrayList<FastingCategory>) {
        this.categories = categories
    }

    override fun getItems(): List<FastingCategory>? {
        return categories
    }

    override fun getConfig(): ReadablePlan? {
        return planState.value
    }

    override fun setConfig(plan: ReadablePlan) {
        // The new plan replaces the old one whatever it was, and setting an equal plan does not
        // emit again.
        planState.update { plan }
    }

    override fun getTitle(): String? {
        return planId
    }
}
