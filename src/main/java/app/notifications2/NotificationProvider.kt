/*
 * Dagger factory whose get casts the provider's value and builds from it on each call: id 0 gives
 * a notification manager, 1 gives the database's learn event DAO, and any other id gives a token
 * provider over a session manager.
 */
package app.notifications2

import app.di4.ModuleRegistry
import app.session.SessionManager2
import app.token.DefaultTokenProvider
import com.veltelio.uniwell.app.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import learn.dao.LearnEventDao

// The id selects which dependency is built from the given provider.
public class NotificationProvider(
    private val provider: javax.inject.Provider<*>,
    private val id: Int,
) : dagger.internal.Factory<Any> {
    /**
     * The module argument is not read; this constructor fixes the id to 1, so get yields the DAO.
     */
    public constructor(module: ModuleRegistry, provider: javax.inject.Provider<*>) : this(provider, 1)

    override fun get(): Any = when (id) {
        0 -> InnerNotificationManager(provider.get() as CoroutineScope)
        1 -> {
            val database = provider.get() as AppDatabase_Impl
            val value: LearnEventDao = database._learnEventDao.value
            dagger.internal.Preconditions.checkNotNullFromProvides(value)
            value
        }
        else -> DefaultTokenProvider(provider.get() as SessionManager2)
    }
}
