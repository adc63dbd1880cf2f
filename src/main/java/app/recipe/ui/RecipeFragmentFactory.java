/*
 * Provider that assembles a new RecipeFragment on each get() from four constructor dependencies,
 * three held as Lazy and one behind a raw Provider. It then sets the inherited eventBus and
 * imageLoader fields. The Lazy values are resolved only when get() runs, not when the factory is
 * built.
 */
package app.recipe.ui;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.notifications2.InnerNotificationManager;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import javax.inject.Provider;
import guidance.GuidanceManager;
import coil.ImageLoader;
import dagger.Lazy;
import app.amounts.UnitFormatter;

public final class RecipeFragmentFactory implements Provider {
  public final Lazy<Analytics> recipeProvider;

  public final Lazy<InnerNotificationManager> recipeRepositoryProvider;

  /**
   * Raw Provider whose value is cast to GuidanceManager in get(), so any other type throws
   * ClassCastException.
   */
  public final Provider argumentsProvider;

  /**
   * Yields the UnitFormatter that is passed as the fourth constructor argument.
   */
  public final Lazy<UnitFormatter> trackerProvider;

  public final ArticleHolder eventBus;

  public final DoubleCheck imageLoaderProvider;

  public RecipeFragmentFactory(Lazy<Analytics> recipeProvider,
      Lazy<InnerNotificationManager> recipeRepositoryProvider,
      Provider argumentsProvider, Lazy<UnitFormatter> trackerProvider,
      ArticleHolder eventBus, DoubleCheck imageLoaderProvider) {
    this.recipeProvider = recipeProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.argumentsProvider = argumentsProvider;
    this.trackerProvider = trackerProvider;
    this.eventBus = eventBus;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public Object get() {
    Analytics analytics = recipeProvider.get();
    InnerNotificationManager notificationManager = recipeRepositoryProvider.get();
    GuidanceManager guidanceManager = (GuidanceManager) argumentsProvider.get();
    UnitFormatter unitFormatter = trackerProvider.get();
    BaseFragment fragment = new RecipeFragment(analytics, notificationManager, guidanceManager, unitFormatter);
    fragment.eventBus = eventBus;
    // The image loader comes from a DoubleCheck, so every fragment gets the same cached instance.
    fragment.imageLoader = (ImageLoader) imageLoaderProvider.get();
    return fragment;
  }
}
