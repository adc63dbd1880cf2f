package app.di4

import app.database.dao.EventDao
import chat.sync.ChatSessionSyncManager
import com.veltelio.uniwell.app.AppDatabase_Impl
import mappers.UnitLabelMapper
import mappers.UnitValueMapper
import app.data.sync.SyncDataSource
import units.UnitSystemManager

/**
 * Only index 0 has its own secondary constructor; indices 1 and 2 need the primary one.
 */
class EventDaoProvider(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._eventDao.value as EventDao).also(Ff.a_2::e)

        1 -> (delegate.get() as SyncDataSource).let { ChatSessionSyncManager(it) }

        else -> (delegate.get() as UnitSystemManager).let {
            // A fresh UnitLabelMapper is created on every call.
            UnitValueMapper(it, UnitLabelMapper())
        }
    }
}
