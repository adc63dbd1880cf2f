/*
 * Streams the current plan from the repository exposed by the injected
 * DeleteCurrentLanneMexUseCase, and pairs each emitted plan with the hours for its type.
 */
package fasting.plan.usecase

import fasting3.FastingFullPlan
import fasting4.GetLanneMexHoursUseCase
import fastingplan.DeleteCurrentLanneMexUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeCurrentFastingFullPlanUseCase(
    private val subscribeCurrentLanneMex: DeleteCurrentLanneMexUseCase,
    private val getLanneMexHours: GetLanneMexHoursUseCase
) {
    operator fun invoke(): Flow<FastingFullPlan?> =
        subscribeCurrentLanneMex.repository.observeCurrentLanneMex().map {
            // A null plan is emitted as null, and the hours are looked up again on every emission.
            it?.run {
                val hours = getLanneMexHours(type)
                FastingFullPlan(this, hours)
            }
        }
}
