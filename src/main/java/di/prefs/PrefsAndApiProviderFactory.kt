/*
 * Supplies either the private SharedPreferences file "feature_map_scores" (kind 0) or a
 * PurchaseApi created from a Retrofit (any other kind). The cast applied to provider depends on
 * kind.
 */
package di.prefs

import android.content.Context
import app.context.ContextProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.di4.AppModuleHolder
import retrofit2.Retrofit
import dagger.internal.Preconditions
import app.payment.api.PurchaseApi

// kind selects which dependency get() builds; module is accepted but not used.
class PrefsAndApiProviderFactory(
    module: Any?,
    val provider: Provider<*>,
    val kind: Int,
) : Provider<Any> {

    override fun get(): Any {
        when (kind) {
            0 -> {
                val context = ContextProvider.provideContext(
                    (provider as ContextProvider).provider as AppModuleHolder
                )
                // MODE_PRIVATE limits the file to this app, and repeated calls with the same name
                // return preferences backed by the same file.
                val prefs = context.getSharedPreferences("feature_map_scores", Context.MODE_PRIVATE)
                Preconditions.checkNotNullFromProvides(prefs)
                return prefs
            }
            else -> {
                // Needs a DoubleCheck whose get() yields a RetrofitInstance; anything else
                // throws ClassCastException.
                val retrofit = (provider as DoubleCheck<*>).get() as Retrofit
                val api = retrofit.create(PurchaseApi::class.java)
                // Throws if create returned null.
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
        }
    }
}
