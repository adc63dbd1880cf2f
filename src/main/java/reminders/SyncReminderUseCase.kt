/*
 * Hands a list of ReminderShort to AccountApi for scheduling through the UseCase base, returning
 * Unit.
 */
package reminders

import app.model2.ReminderShort
import data.api.services.AccountApi
import app.provider3.Providers
import usecase.UseCase

class SyncReminderUseCase(dispatcherProvider: Providers, private val userRepository: AccountApi) : UseCase<Unit, SyncReminderUseCase.Params>(dispatcherProvider) {

    override suspend fun execute(params: Params) {
        // Copying into a new ArrayList gives the API its own shallow list, separate from the
        // caller's.
        userRepository.scheduleReminders(ArrayList(params.reminders))
    }

    class Params(val reminders: List<ReminderShort>)
}
