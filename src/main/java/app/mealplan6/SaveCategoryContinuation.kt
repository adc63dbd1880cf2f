/*
 * Holds MealPlanLocalDataSource.saveCategory's state while that function is suspended: its data
 * source, id, category, the latest result and the step label. Each invokeSuspend call stores the
 * resumed result, marks the label and re-enters saveCategory with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan6

import app.ingredients.model.CategoryModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.veltelio.uniwell.data.datasources.mealplan.MealPlanLocalDataSource", f = "MealPlanLocalDataSource.kt", l = [618, 619], m = "saveCategory")
class SaveCategoryContinuation(
    val dataSource: MealPlanLocalDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // State saved by saveCategory between suspension points.
    var source: MealPlanLocalDataSource? = null
    var id: String? = null
    var category: CategoryModel? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so saveCategory can read the outcome of the call it was suspended on.
        this.result = result
        // The sign bit tells saveCategory that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // saveCategory's return value passes straight back, whether it suspends again or finishes.
        return this.dataSource.saveCategory(null, null, this)
    }
}
