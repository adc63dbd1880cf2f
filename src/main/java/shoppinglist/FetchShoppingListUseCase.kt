/*
 * Use case whose execution passes the requested dates straight to ScheduleRepository.save, adding
 * no filtering or checks, so an empty list is forwarded as is.
 */
package shoppinglist

import java.time.LocalDate
import app.provider3.Providers
import schedule.repository.ScheduleRepository
import usecase.UseCase

class FetchShoppingListUseCase constructor(
    dispatcherProvider: Providers,
    private val shoppingListRepository: ScheduleRepository,
) : UseCase<Unit, FetchShoppingListUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val dates: List<LocalDate>)

    override suspend fun execute(params: Params) {
        shoppingListRepository.save(params.dates)
    }
}
