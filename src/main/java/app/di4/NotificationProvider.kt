/*
 * Returns the NotificationDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or an
 * AuthHeaderInterceptor built on AppSettings (index 1, single-argument constructor). Each call
 * creates a new interceptor.
 */
package app.di4

import network.interceptors.AuthHeaderInterceptor
import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.NotificationDao
import app.settings3.AppSettings

class NotificationProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        // Fails with NullPointerException if the DAO field yields null.
        0 ->
            ((delegate.get() as AppDatabase_Impl)._notificationDao.value as NotificationDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as AppSettings).let { AuthHeaderInterceptor(it) }
    }
}
