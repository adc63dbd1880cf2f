package com.fitness.app.presentation.di.component

import analytics.Analytics
import android.content.Context
import app.locale.LocalizationProvider
import com.fitness.app.domain.download.Downloader
import com.fitness.app.domain.timer.TimerController
import app.provider3.Providers

/**
 * The graph of one activity, made by `AppComponent.plus(ActivityModule)`: [timer] gives a new
 * timer on each call, [context] is the activity; the rest come from the application's graph.
 */
interface ActivityComponent {
    fun timer(): TimerController
    fun downloader(): Downloader
    fun analytics(): Analytics
    fun context(): Context
    fun localizationProvider(): LocalizationProvider
    fun dispatcherProvider(): Providers
}
