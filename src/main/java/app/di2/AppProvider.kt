/*
 * Dagger factory that serves two bindings picked by index: index 0 builds the LanneMexApi service
 * from the Retrofit source, and every other index returns the FastingOnboardDao held by the
 * database.
 */
package app.di2

import lannemex.LanneMexApi
import app.fasting5.FastingOnboardDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import retrofit2.Retrofit

public class AppProvider(component: Any?, private val source: javax.inject.Provider<*>, private val index: Int) : dagger.internal.Factory<Any?> {
    override fun get(): Any? {
        when (this.index) {
            0 -> {
                // Index 0 expects source to be a dagger.internal.Provider yielding Retrofit; a mismatch throws
                // ClassCastException.
                val retrofit = (source as dagger.internal.Provider<*>).get() as Retrofit
                val o: LanneMexApi = retrofit.create(LanneMexApi::class.java)
                dagger.internal.Preconditions.checkNotNullFromProvides(o)
                return o
            }
        }
        // Any index other than 0 lands here; the source must yield the generated AppDatabase_Impl,
        // because the DAO is read from its lazy property, and another AppDatabase subtype throws
        // ClassCastException.
        val database = source.get() as AppDatabase
        val fastingOnboardDao = (database as AppDatabase_Impl).fastingOnboardDaoLazy.value as FastingOnboardDao
        dagger.internal.Preconditions.checkNotNullFromProvides(fastingOnboardDao)
        return fastingOnboardDao
    }
}
