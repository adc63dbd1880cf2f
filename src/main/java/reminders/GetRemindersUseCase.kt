/*
 * Exposes AccountApi's reminders stream as a FlowUseCase, passing the dispatcher provider to the
 * base class.
 */
package reminders

import com.veltelio.uniwell.domain.models.Reminder
import data.api.services.AccountApi
import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class GetRemindersUseCase(dispatcherProvider: Providers, private val userRepository: AccountApi) : FlowUseCase<List<Reminder>>(dispatcherProvider) {
    override fun execute(): Flow<List<Reminder>> {
        // Returned as is, with no mapping, filtering or error handling here.
        return userRepository.getReminders()
    }
}
