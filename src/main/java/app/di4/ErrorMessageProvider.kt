/*
 * Builds a BuildInfo carrying the connection-failure string (index 0, Ie.a_2 constructor) or a
 * FastingRepositoryWrapper around a FastingOnboardRepository (index 1, single-argument
 * constructor). Index 0 reads delegate.b instead of calling delegate.get().
 */
package app.di4

import app.model5.BuildInfo
import app.fasting6.FastingRepositoryWrapper
import app.fasting.onboard2.FastingOnboardRepository

class ErrorMessageProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: dagger.internal.Preconditions?, delegate: Ie.a_2) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> Ie.a_2.a((delegate as Ie.a_2).b as Ta.a_2).getString(
            com.veltelio.uniwell.R.string.error_connection_failed
        ).let { BuildInfo(it) }

        else -> (delegate.get() as FastingOnboardRepository).let {
            FastingRepositoryWrapper(it)
        }
    }
}
