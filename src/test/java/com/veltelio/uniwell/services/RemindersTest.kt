package com.veltelio.uniwell.services

import androidx.room.RoomDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import app.database.dao.ReminderDaoImpl
import app.reminder2.ReminderEntity
import app.reminder2.ReminderNotification
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.app.App
import java.time.LocalTime
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The App's start plans the daily reminder run (ReminderDailySchedulerWorker, built by the graph's worker
 * factory); a run plans each stored reminder's notification (RemindersManagerImpl), and at the reminder's time
 * ReminderNotificationWorker posts it, on the App's notification channel, opening the launcher with its link.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    @Test
    fun theAppsDailyRunPlansAStoredReminderAndItsNotificationIsPostedAtItsTime() {
        val app = ServicesWalk.start() as App

        // The person's lunch reminder as the profile stores it: every day, due a few seconds from now.
        val database = app.appComponent.javaClass.getDeclaredField("appDatabase\$delegate")
            .apply { isAccessible = true }.get(app.appComponent).let { (it as Lazy<*>).value as RoomDatabase }
        runBlocking {
            val dao = ReminderDaoImpl(database)
            val time = LocalTime.now().plusSeconds(5).withNano(0).toString()
            dao.insertReminders(arrayListOf(ReminderEntity("lunch", ReminderEntity.ReminderType.Meal, "Lunch", true, time, null)))
            dao.insertReminderContents(listOf(ReminderNotification("lunch-1", "lunch", "Time for lunch", "Your lunch is planned", "unimeal://link/diary")))
        }

        // The host's ApplicationInfo has no process name (a phone's is the package name), so WorkManager's in-process
        // scheduler took the App for a secondary process and left the App's daily run to the system's job scheduler,
        // which the host does not run. With the phone's process name, the pending work is scheduled again.
        app.applicationInfo.processName = app.packageName
        val workManager = WorkManagerImpl.getInstance(app)
        val inProcess = workManager.schedulers.filterIsInstance<GreedyScheduler>().single()
        GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(inProcess, null)
        thread { workManager.rescheduleEligibleWork() }.join()
        Walk.pass(10)

        ServicesWalk.assertPosted(app, "Time for lunch", "Your lunch is planned", "unimeal://link/diary")
    }
}
