/*
 * One Provider class serves three bindings picked by the constructor id: id 0 the general
 * SharedPreferences, id 1 the conversation DAO from the database, and any other id a
 * Retrofit-created AchievementsApi. Callers must pair each id with a Lazy that yields the type its
 * branch casts to.
 */
package app.provider2

import achievements2.AchievementsApi
import android.app.Application
import android.content.Context
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase_Impl
import dagger.internal.DoubleCheck
import javax.inject.Provider
import dagger.Lazy
import retrofit2.Retrofit
import retrofit2.create

/**
 * Provides one of several bindings, chosen by [id].
 */
class PreferencesProvider : Provider<Any> {
    @JvmField val id: Int
    @JvmField val provider: Lazy<*>

    constructor(module: Any?, provider: Lazy<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    override fun get(): Any = when (id) {
        0 -> {
            val context: Context = provider.get() as Application
            val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            sharedPreferences
        }
        1 -> {
            val conversationDao = (provider.get() as AppDatabase_Impl)._conversationDao.value
            Preconditions.checkNotNullFromProvides(conversationDao)
            conversationDao
        }
        else -> {
            // This branch requires the Lazy to be a DoubleCheck, not just any Lazy, and Retrofit
            // builds a new proxy of the interface on each get().
            val api = ((provider as DoubleCheck<*>).get() as Retrofit).create<AchievementsApi>()
            Preconditions.checkNotNullFromProvides(api)
            api
        }
    }
}
