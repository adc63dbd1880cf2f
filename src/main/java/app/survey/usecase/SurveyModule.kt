/*
 * Dagger module that provides an OkHttpClient built from the injected parts. It adds every
 * interceptor in the LinkedList's iteration order, sets 20-second connect and read timeouts, and
 * uses the injected Dns.
 */
package app.survey.usecase

import dagger.Module
import dagger.Provides
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class SurveyModule {

    @Provides
    fun provideHttpClient(
        interceptors: LinkedList<Interceptor>,
        dns: Dns
    ): OkHttpClient = OkHttpClient.Builder().apply {
        for (element in interceptors)
            addInterceptor(element)
        connectTimeout(20, TimeUnit.SECONDS)
        readTimeout(20, TimeUnit.SECONDS)
        dns(dns)
    }.build()
}
