/*
 * Builds one of two DAOs over the same database: index 0 gives the workout-rest DAO, and any other
 * index gives the reminder DAO.
 */
package app.database2

import app.database.dao.ReminderDaoImpl
import app.database.dao.WorkoutRestDaoImpl
import com.veltelio.uniwell.app.AppDatabase_Impl

class AppDatabaseFactory(val database: AppDatabase_Impl, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> WorkoutRestDaoImpl(database)
        else -> ReminderDaoImpl(database)
    }
}
