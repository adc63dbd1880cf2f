/*
 * Provider that builds a new CookingModeFragment on each get(). Analytics and the notification
 * manager go into the constructor, while the event bus and image loader are assigned to fragment
 * fields afterwards.
 */
package app.recipe.ui;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.notifications2.InnerNotificationManager;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import coil.ImageLoader;
import dagger.Lazy;

public final class CookingModeFragmentFactory implements Provider {
  public final Lazy<Analytics> recipeProvider;

  public final Lazy<InnerNotificationManager> repositoryProvider;

  public final ArticleHolder eventBus;

  /**
   * Its get() result is cast to coil's ImageLoader, so it must supply one or get() throws
   * ClassCastException.
   */
  public final DoubleCheck imageLoaderProvider;

  public CookingModeFragmentFactory(ArticleHolder eventBus, DoubleCheck imageLoaderProvider,
      Lazy<Analytics> recipeProvider, Lazy<InnerNotificationManager> repositoryProvider) {
    this.recipeProvider = recipeProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBus = eventBus;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public Object get() {
    // Resolving the Lazy values here delays their creation until the first fragment is built.
    Analytics analytics = recipeProvider.get();
    InnerNotificationManager notificationManager = repositoryProvider.get();
    BaseFragment fragment = new CookingModeFragment(analytics, notificationManager);
    fragment.eventBus = eventBus;
    fragment.imageLoader = (ImageLoader) imageLoaderProvider.get();
    return fragment;
  }
}
