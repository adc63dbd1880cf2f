/*
 * Produces an ApiConfig of four base URLs read from string resources (0), an AnalyticsApi created
 * from Retrofit (1), or the value held by a ProvidesModule (2). delegate is stored as Any, and
 * each branch casts it to the kind its index requires. The three-argument constructor lets the
 * caller pick any index, while the ProvidesModule constructor fixes 2.
 */
package app.di4

import data.api.AnalyticsApi
import apiconfig.ApiConfig
import provides.ProvidesModule

/**
 * Index 0 needs an ApplicationContextModule_ProvideContextFactory delegate, 1 a dagger.internal.Provider delegate, and 2 a ProvidesModule.
 */
class NetworkConfigProvider private constructor(
    val delegate: Any,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(module: Any?, delegate: dagger.internal.Factory<*>, switchIndex: Int) : this(delegate, switchIndex)

    constructor(delegate: ProvidesModule) : this(delegate, 2)

    override fun get(): Any = when (switchIndex) {
        // The Context is resolved once and reused for all four getString calls.
        0 -> dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext((delegate as dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory).module as dagger.hilt.android.internal.modules.ApplicationContextModule).let {
            ApiConfig(
                it.getString(com.veltelio.uniwell.R.string.api_base_url),
                it.getString(com.veltelio.uniwell.R.string.credentials_base_url),
                it.getString(com.veltelio.uniwell.R.string.content_lake_api_base_url),
                it.getString(com.veltelio.uniwell.R.string.device_service_api_base_url)
            )
        }

        1 ->
            (support.HashHelper.createService(
                (delegate as dagger.internal.Provider<*>).get() as retrofit2.Retrofit, "retrofit", AnalyticsApi::class.java, "create(...)"
            ) as AnalyticsApi).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate as ProvidesModule).providedValue.also {
            // Throws NullPointerException with this message if providedValue is null.
            dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
