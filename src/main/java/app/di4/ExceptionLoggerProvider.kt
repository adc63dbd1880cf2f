/*
 * Returns a LoggerProviders holding a one-element list with the CrashReporter (index 0,
 * two-argument constructor) or a ProfileRepositoryFactory over a ReminderRepository (index 1,
 * single-argument constructor). Both branches read their input from delegate.get().
 */
package app.di4

import app.logging.LoggerProviders
import app.crashreporting.CrashReporter
import app.di.factories2.ProfileRepositoryFactory
import reminder.ReminderRepository

class ExceptionLoggerProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: dagger.internal.Preconditions?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 ->
            (delegate.get() as CrashReporter).let { LoggerProviders(listOf(it)) }

        else -> (delegate.get() as ReminderRepository).let {
            ProfileRepositoryFactory(it)
        }
    }
}
