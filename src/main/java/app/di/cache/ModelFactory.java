/*
 * Supplies an edit-record view model from four injected sources. On each get call it pulls
 * analytics, an application context and two repository factories from those sources, in the view
 * model's constructor order, and passes them straight into its constructor.
 */
package app.di.cache;

import analytics.Analytics;
import android.content.Context;
import app.context.ContextProvider;
import app.di.factories2.ActivityRepositoryFactory;
import app.di.factories2.AnalyticsProviderFactory;
import app.di.factories2.AnalyticsRepositoryFactory;
import app.di.factories2.MultiModeProviderFactory;
import dagger.Lazy;
import javax.inject.Provider;
import viewmodel.SolriNexEditRecordViewModel;

/**
 * Builds a new SolriNexEditRecordViewModel on every get call; nothing here caches the result, so
 * each caller gets its own instance.
 */
public final class ModelFactory
  implements Provider {
  /**
   * Dagger Lazy, so the Analytics instance is only obtained when get first asks for it, not when
   * this object is built.
   */
  public final Lazy<Analytics> cache;

  public final ContextProvider context;

  public final MultiModeProviderFactory settings;

  public final AnalyticsProviderFactory config;

  public ModelFactory(Lazy cache, ContextProvider context, MultiModeProviderFactory settings, AnalyticsProviderFactory config) {
    this.cache = cache;
    this.context = context;
    this.settings = settings;
    this.config = config;
  }

  @Override
  public final Object get() {
    // Each source returns Object, which is cast to the matching constructor parameter type;
    // settings supplies the activity repository and config the analytics repository. A source that
    // yields another type throws ClassCastException here, before any view model exists.
    Object value = cache.get();
    Analytics analytics = (Analytics) value;
    value = context.get();
    Context appContext = (Context) value;
    value = settings.get();
    ActivityRepositoryFactory activityRepository = (ActivityRepositoryFactory) value;
    value = config.get();
    AnalyticsRepositoryFactory analyticsRepository = (AnalyticsRepositoryFactory) value;
    SolriNexEditRecordViewModel viewModel = new SolriNexEditRecordViewModel(analytics, appContext, activityRepository, analyticsRepository);
    return viewModel;
  }
}
