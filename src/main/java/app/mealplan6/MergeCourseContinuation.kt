/*
 * Holds MealPlanLocalDataSource.mergeCourse's state while that function is suspended: its data
 * source, overview, id, a list with its iterator, the latest result and the step label. Each
 * invokeSuspend call stores the resumed result, marks the label and re-enters mergeCourse with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mealplan6

import com.veltelio.uniwell.data.api.models.mealplan.MealOverviewApiModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.veltelio.uniwell.data.datasources.mealplan.MealPlanLocalDataSource", f = "MealPlanLocalDataSource.kt", l = [631, 636, 638], m = "mergeCourse")
class MergeCourseContinuation(
    val dataSource: MealPlanLocalDataSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // State saved by mergeCourse between suspension points.
    var source: MealPlanLocalDataSource? = null
    var overview: MealOverviewApiModel? = null
    var id: String? = null
    var list: List<*>? = null
    var iterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so mergeCourse can read the outcome, success or failure, of the call it was
        // suspended on.
        this.result = result
        // The sign bit tells mergeCourse that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // Whatever mergeCourse returns goes straight back to the resumer: a suspension marker or
        // its final value.
        return this.dataSource.mergeCourse(null, null, this)
    }
}
