package reminders

import com.veltelio.uniwell.domain.models.Reminder
import data.api.services.AccountApi
import app.provider3.Providers
import usecase.UseCase

class SyncReminderUseCase(dispatcherProvider: Providers, private val userRepository: AccountApi) : UseCase<Unit, SyncReminderUseCase.Params>(dispatcherProvider) {

    /**
     * Passes the list unchanged, so an empty list is forwarded too. Nothing here validates or
     * deduplicates entries.
     */
    override suspend fun execute(params: Params) {
        userRepository.scheduleReminders(params.reminders)
    }

    /**
     * Stores the caller's ArrayList reference, so later changes by the caller are visible.
     */
    class Params(val reminders: ArrayList<Reminder>)
}
