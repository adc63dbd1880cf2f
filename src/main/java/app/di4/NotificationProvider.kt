package app.di4

import network.interceptors.AuthHeaderInterceptor
import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.NotificationDao
import app.settings3.AppSettings

/**
 * Index 0 gives the notification DAO; any other index builds the interceptor from AppSettings.
 */
class NotificationProvider private constructor(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 ->
            ((delegate.get() as AppDatabase_Impl)._notificationDao.value as NotificationDao).also(Ff.a_2::e)

        else -> (delegate.get() as AppSettings).let { AuthHeaderInterceptor(it) }
    }
}
