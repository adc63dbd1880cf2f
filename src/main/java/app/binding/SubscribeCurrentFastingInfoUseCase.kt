/*
 * Merges the current fasting record with the current plan into one FastingStatus stream. The plan
 * stream comes from the repository held by the delete-plan use case and first tries a
 * fetch-if-needed when collected. The record stream comes from the fasting repository. combine
 * emits only once both streams have produced a value, then again on each new value from either.
 */
package app.binding

import app.fasting3.FastingRecordState
import app.fasting3.FastingStatus
import component.factory.FastingCurrentRepository
import kotlinx.coroutines.flow.Flow
import fastingplan.DeleteCurrentLanneMexUseCase
import fastingplan.FetchCurrentLanneMexIfNeededUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.CancellationException

class SubscribeCurrentFastingInfoUseCase(
    private val repository: FastingCurrentRepository,
    private val subscribeCurrentLanneMex: DeleteCurrentLanneMexUseCase,
    private val fetchCurrentLanneMexIfNeeded: FetchCurrentLanneMexIfNeededUseCase
) {

    operator fun invoke(): Flow<FastingStatus> {
        val planFlow = subscribeLanneMex()
        val currentFastingFlow = repository.getCurrentFasting()
        // Mapping: no record with a plan gives EatingWindow from the plan's type and dates, no
        // record and a null plan gives OnboardingFasting, an empty record gives EmptyFasting
        // whatever the plan is, and an active record copies its five fields into ActiveFasting.
        return combine(currentFastingFlow, planFlow) { recordState, plan ->
            when (recordState) {
                FastingRecordState.AbsentFastingRecord -> if (plan != null) {
                    FastingStatus.EatingWindow(plan.type, plan.startDate, plan.endDate)
                } else {
                    FastingStatus.OnboardingFasting
                }
                FastingRecordState.EmptyFastingRecord -> FastingStatus.EmptyFasting
                is FastingRecordState.ActiveFastingRecord -> {
                    FastingStatus.ActiveFasting(
                        recordId = recordState.recordId,
                        typeId = recordState.typeId,
                        startDateTime = recordState.startDateTime,
                        goalDateTime = recordState.goalDateTime,
                        reactionRating = recordState.reactionRating
                    )
                }
            }
        }
    }

    /**
     * onStart runs before each collection, so every new subscriber triggers the fetch-if-needed
     * call first, and plan values arrive only after that call returns or fails.
     */
    private fun subscribeLanneMex() =
        subscribeCurrentLanneMex.repository.observeCurrentLanneMex().onStart {
            try {
                fetchCurrentLanneMexIfNeeded()
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets cancelling the collector still stop the flow
                // instead of being swallowed by the catch-all below.
                throw e
            } catch (e: Throwable) {
                // A failed fetch does not stop the plan subscription.
            }
        }
}
