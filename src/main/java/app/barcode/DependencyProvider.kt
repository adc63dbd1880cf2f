/*
 * Builds one of five objects, chosen by the integer delegateFactory, on every get() call, taking
 * its input from moduleHolder: a Retrofit-created ServiceApi, an ApiClientConfig from two string
 * resources, a ConversationRemoteDataSource, a ProfileDetailsViewModel or a CourseMapper. Each
 * branch casts moduleHolder or its get() result to the type it needs, so a holder that does not
 * match the index fails with ClassCastException.
 */
package app.barcode

import app.api.config.ApiClientConfig
import app.context.ContextProvider
import app.learn.mapper2.CourseMapper
import app.learn.mapper2.LessonShortMapper
import app.user.datasource.DataSourceProvider
import app.conversation.data.ConversationRemoteDataSource
import conversation.ConversationApi
import profile.viewmodel.ProfileDetailsViewModel
import retrofit2.Retrofit

public class DependencyProvider(
    private val moduleHolder: Provider2,
    private val delegateFactory: Int,
) : Provider<Any> {

    /**
     * component is ignored; only provider and the index are kept.
     */
    public constructor(
        component: Any?,
        provider: Provider<*>,
        delegateFactory: Int,
    ) : this(provider, delegateFactory)

    override public fun get(): Any = when (delegateFactory) {
        0 -> {
            val retrofit = moduleHolder.get() as Retrofit
            val service = retrofit.create(ServiceApi::class.java)
            // Throws NullPointerException if create returned null.
            ApiValidator.checkNotNull(service)
            service
        }

        1 -> {
            val appContext = ContextProvider.provideContext((moduleHolder as ContextProvider).module as AppContextModule)
            val endpoint = appContext.getString(R.string.backend_version)
            val userId = appContext.getString(R.string.ga_app_id)
            ApiClientConfig(endpoint, userId)
        }

        2 -> {
            val instance = moduleHolder.get() as ConversationApi
            ConversationRemoteDataSource(instance)
        }

        3 -> ProfileDetailsViewModel((moduleHolder as ObserveRemindersFunction).get() as CheckReminderTimesContinuation)
        else -> {
            val builder = (moduleHolder as DataSourceProvider).get() as LessonShortMapper
            CourseMapper(builder)
        }
    }
}
