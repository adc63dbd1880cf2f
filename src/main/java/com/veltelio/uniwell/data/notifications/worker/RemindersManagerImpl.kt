package com.veltelio.uniwell.data.notifications.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.shared.core.domain.reminders.RemindersManager
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import reminders.GetRemindersUseCase

/**
 * Plans the stored reminders' notifications for the coming day: each enabled reminder with a time gets a
 * ReminderNotificationWorker at its next time, when that day is one of its days (every day when it names none).
 * The text is one of the reminder's contents, a different one each day. A reminder that is off, or not due on that
 * day, loses its planned notification.
 */
class RemindersManagerImpl(
    private val context: Context,
    private val getRemindersUseCase: GetRemindersUseCase,
) : RemindersManager {

    override suspend fun schedule() {
        val workManager = WorkManager.getInstance(context)
        val now = LocalDateTime.now()
        for (reminder in getRemindersUseCase().first()) {
            val name = "reminder_${reminder.id}"
            val time = reminder.time
            val at = time?.let { now.toLocalDate().atTime(it) }?.let { if (it.isAfter(now)) it else it.plusDays(1) }
            if (!reminder.isEnabled || at == null || reminder.days?.contains(at.dayOfWeek.value) == false) {
                workManager.cancelUniqueWork(name)
                continue
            }
            val content = reminder.content.takeIf { it.isNotEmpty() }?.let { it[at.dayOfYear % it.size] }
            val request = OneTimeWorkRequestBuilder<ReminderNotificationWorker>()
                .setInitialDelay(Duration.between(now, at))
                .setInputData(
                    workDataOf(
                        "pushID" to (content?.id ?: reminder.id),
                        "notification_title" to (content?.title ?: reminder.title),
                        "notification_body" to content?.body,
                        "notification_deeplink" to content?.deepLink,
                    )
                )
                .build()
            workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
