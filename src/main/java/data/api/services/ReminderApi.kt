/*
 * One suspend call fetches a reminder by id and answers an untyped result.
 */
package data.api.services

interface ReminderApi {
    suspend fun fetchReminder(reminderId: String): Any?
}
