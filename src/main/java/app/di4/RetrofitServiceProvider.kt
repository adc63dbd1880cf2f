/*
 * Supplies a DownloadProviderList containing only the FirebaseDownloadTracer (0), a
 * ChatTimeSpentApi created from Retrofit (1), or a ValueModelMapper over the ValueMapper from
 * ValueMapperProvider (any other index). The ValueMapperProvider constructor fixes index 2.
 * Indexes 0 and 1 come through the primary constructor, whose delegate must then be a tracer
 * provider or a dagger.internal.Provider of Retrofit respectively.
 */
package app.di4

import app.chat.api.ChatTimeSpentApi
import app.chart.ValueMapper
import mappers.ValueMapperProvider
import mappers.ValueModelMapper
import app.download.tracing.DownloadProviderList
import app.download.tracing.FirebaseDownloadTracer

class RetrofitServiceProvider(
    module: Any?,
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: ValueMapperProvider) : this(null, delegate, 2)

    override fun get(): Any = when (switchIndex) {
        0 -> (delegate.get() as FirebaseDownloadTracer).let {
            DownloadProviderList(listOf(it))
        }

        // The retrofit instance creates the chat API, and the result goes through dagger.internal.Preconditions.checkNotNullFromProvides before
        // return.
        1 ->
            (support.HashHelper.createService(
                (delegate as dagger.internal.Provider<*>).get() as retrofit2.Retrofit, "retrofit", ChatTimeSpentApi::class.java, "create(...)"
            ) as ChatTimeSpentApi).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> ((delegate as ValueMapperProvider).get() as ValueMapper).let { ValueModelMapper(it) }
    }
}
