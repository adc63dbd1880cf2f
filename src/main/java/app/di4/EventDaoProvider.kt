/*
 * Serves the EventDao from AppDatabase_Impl (0), a ChatSessionSyncManager over a SyncDataSource
 * (1), or a UnitValueMapper (any other index). The primary constructor is public, so index 1 and
 * above are set there, while the DatabaseModule constructor fixes 0.
 */
package app.di4

import app.database.dao.EventDao
import chat.sync.ChatSessionSyncManager
import com.veltelio.uniwell.app.AppDatabase_Impl
import mappers.UnitLabelMapper
import mappers.UnitValueMapper
import app.data.sync.SyncDataSource
import units.UnitSystemManager

class EventDaoProvider(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._eventDao.value as EventDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        1 -> (delegate.get() as SyncDataSource).let { ChatSessionSyncManager(it) }

        else -> (delegate.get() as UnitSystemManager).let {
            // A new UnitLabelMapper is created on every call.
            UnitValueMapper(it, UnitLabelMapper())
        }
    }
}
