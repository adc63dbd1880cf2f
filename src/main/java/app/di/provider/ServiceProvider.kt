/*
 * Builds one of five objects on demand from a single untyped dependency, with the integer id
 * choosing the branch. Each branch casts dependency to the provider type it expects, calls get
 * where needed, and wraps or returns the result. A mismatched id and dependency therefore fails
 * when get is called, not at construction.
 */
package app.di.provider

import android.content.Context
import app.context.ContextProvider
import javax.inject.Provider
import app.di4.SingletonProvider
import app.learn.mapper2.ArticleContentMapper
import app.learn.mapper2.WordGameMapper
import app.logging.CompositeLogger
import app.di4.ExceptionLoggerProvider
import app.module.AppModule
import app.platform.PlatformClient
import dagger.internal.Preconditions
import app.viewmodel.factory.ArticleHolder
import learn.RateLessonUseCase
import learn.SwitchProviderA
import lesson.viewmodel.GaldaRaFeedbackViewModel
import player.ExercisePlaylistPlayer

/**
 * Provider that builds the service selected by [id] from [dependency].
 */
class ServiceProvider(val dependency: Any?, val id: Int) : Provider<Any?> {

    /**
     * Ignores module and fixes id to 0, so this form always takes the CompositeLogger branch and
     * needs a SingletonProvider.
     */
    constructor(module: AppModule, provider: SingletonProvider) : this(provider, 0)

    override fun get(): Any? {
        return when (id) {
            0 -> {
                // The value from get must itself be an ExceptionLoggerProvider; either cast throws
                // ClassCastException otherwise.
                val exceptionLoggerProvider = (dependency as SingletonProvider).get() as ExceptionLoggerProvider
                CompositeLogger(exceptionLoggerProvider.loggers)
            }
            1 -> {
                val instance = PlatformClient.getInstance()
                // Throws NullPointerException when the shared instance is null, so case 1 never
                // returns null.
                Preconditions.checkNotNullFromProvides(instance)
                instance
            }
            2 -> {
                val rateLessonUseCase = (dependency as SwitchProviderA).get() as RateLessonUseCase
                GaldaRaFeedbackViewModel(rateLessonUseCase)
            }
            3 -> {
                val context = (dependency as ContextProvider).get() as Context
                ExercisePlaylistPlayer(context)
            }
            else -> {
                val articleContentMapper = (dependency as ArticleHolder<*>).get() as ArticleContentMapper
                WordGameMapper(articleContentMapper)
            }
        }
    }
}
