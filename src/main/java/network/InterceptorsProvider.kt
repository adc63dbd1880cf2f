/*
 * Builds the ordered OkHttp interceptor list as a Dagger factory. Each get() call asks every
 * injected provider for an instance, creates a new logging interceptor, and returns a new
 * LinkedList, so separate calls never share a list.
 */
package network

import app.model5.BuildInfo
import app.serial.LibraryInfoAdapter
import network.interceptors.AuthHeaderInterceptor
import network.interceptors.CommonRequestInterceptor
import network.interceptors.MealPlanSyncInterceptor
import network.interceptors.NetworkErrorInterceptor
import network.interceptors.ServiceProviderInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.LinkedList

internal class InterceptorsProvider(
        module: NetworkModule,
        private val buildInfoProvider: javax.inject.Provider<BuildInfo>,
        private val commonRequestInterceptorProvider: javax.inject.Provider<CommonRequestInterceptor>,
        private val authInterceptorProvider: javax.inject.Provider<AuthHeaderInterceptor>,
        private val serviceProviderInterceptorProvider: javax.inject.Provider<ServiceProviderInterceptor>,
        private val failedNetworkRequestInterceptorProvider: javax.inject.Provider<NetworkErrorInterceptor>,
        private val asyncProcessInterceptorProvider: javax.inject.Provider<MealPlanSyncInterceptor>
) : dagger.internal.Factory<LinkedList<Interceptor>> {

    override fun get(): LinkedList<Interceptor> {
        val buildInfo = buildInfoProvider.get()

        val commonRequestInterceptor = commonRequestInterceptorProvider.get()
        val authInterceptor = authInterceptorProvider.get()
        val serviceProviderInterceptor = serviceProviderInterceptorProvider.get()
        val failedNetworkRequestInterceptor = failedNetworkRequestInterceptorProvider.get()
        val asyncProcessInterceptor = asyncProcessInterceptorProvider.get()

        val logging = HttpLoggingInterceptor(LibraryInfoAdapter())
        // Level NONE makes this interceptor pass requests and responses through without writing
        // any log output.
        logging.level = HttpLoggingInterceptor.Level.NONE

        // The list keeps insertion order, so a consumer adding them in sequence runs service
        // provider, auth, common request, logging, error handling, then meal-plan sync.
        return LinkedList<Interceptor>().apply {
            add(serviceProviderInterceptor)
            add(authInterceptor)
            add(commonRequestInterceptor)
            add(logging)
            add(failedNetworkRequestInterceptor)
            add(asyncProcessInterceptor)
        }
    }
}
