/*
 * Builds one of three objects, picked by the id fixed at construction: the lesson audio-position
 * use case for 0, a Retrofit instance for 1, and the unit system view model for any other value.
 * The same three providers play a different role in each branch, so callers must wire them to
 * match the id, or a cast in get() throws ClassCastException. Each get() call reads the providers
 * again and constructs a new object.
 */
package learn

import data.api.services.AccountApi
import adapters.ApiCallAdapterFactory
import app.api.config.ApiClientConfig
import com.squareup.moshi.Moshi
import app.data.source.UserDataSource
import dagger.internal.Factory
import network.NetworkModule
import okhttp3.OkHttpClient
import profile.viewmodel.SelectUnitSystemViewModel
import app.provider3.Providers
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import analytics.Analytics
import units.UnitSystemManager
import app.injection.presenter.SetUnitSystemUseCase

class LearnModuleFactory : Factory<Any> {
    // Selects which binding get() provides.
    private val id: Int
    private val quantityProvider: javax.inject.Provider<*>
    private val defaultProvider: Factory<*>
    private val weightProvider: javax.inject.Provider<*>

    /**
     * Arguments come in the order defaultProvider, quantityProvider, weightProvider, unlike the
     * other constructor, so switching constructors means reordering arguments.
     */
    constructor(id: Int, defaultProvider: Factory<*>, quantityProvider: javax.inject.Provider<*>, weightProvider: javax.inject.Provider<*>) {
        this.id = id
        this.quantityProvider = quantityProvider
        this.defaultProvider = defaultProvider
        this.weightProvider = weightProvider
    }

    /**
     * Always selects the Retrofit branch; module is neither stored nor read.
     */
    constructor(module: NetworkModule, quantityProvider: javax.inject.Provider<*>, weightProvider: javax.inject.Provider<*>, defaultProvider: dagger.internal.Factory<*>) {
        id = 1
        this.quantityProvider = quantityProvider
        this.weightProvider = weightProvider
        this.defaultProvider = defaultProvider
    }

    override fun get(): Any = when (id) {
        0 -> {
            val dispatcherProvider = quantityProvider.get() as Providers
            val userRepository = defaultProvider.get() as AccountApi
            val learnRepository = weightProvider.get() as UserDataSource
            SaveLessonAudioPositionUseCase(dispatcherProvider, userRepository, learnRepository)
        }
        1 -> {
            val moshi = quantityProvider.get() as Moshi
            val client = weightProvider.get() as OkHttpClient
            val apiClientConfig = (defaultProvider as dagger.internal.Factory<*>).get() as ApiClientConfig
            // Retrofit's builder throws here if the configured base URL cannot be parsed.
            Retrofit.Builder().client(client).addCallAdapterFactory(ApiCallAdapterFactory()).addConverterFactory(MoshiConverterFactory.create(moshi)).baseUrl(apiClientConfig.baseUrl).build()
        }
        else -> {
            // Any id other than 0 or 1, negatives included, ends up here.
            val unitSystemManager = quantityProvider.get() as UnitSystemManager
            val setUnitSystemUseCase = defaultProvider.get() as SetUnitSystemUseCase
            val analytics = weightProvider.get() as Analytics
            SelectUnitSystemViewModel(unitSystemManager, setUnitSystemUseCase, analytics)
        }
    }
}
