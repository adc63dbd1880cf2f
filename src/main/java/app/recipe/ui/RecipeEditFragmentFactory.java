/*
 * Provider that builds a fresh RecipeEditFragment on each get(). It constructs the fragment with
 * analytics and a view model factory, then fills the eventBus and imageLoader fields it inherits
 * from BaseFragment.
 */
package app.recipe.ui;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import coil.ImageLoader;
import dagger.Lazy;

public final class RecipeEditFragmentFactory implements Provider {
  public final Lazy<Analytics> recipeProvider;

  public final ArticleHolder editorProvider;

  public final ArticleHolder eventBus;

  public final DoubleCheck imageLoaderProvider;

  public RecipeEditFragmentFactory(ArticleHolder editorProvider, ArticleHolder eventBus,
      DoubleCheck imageLoaderProvider, Lazy<Analytics> recipeProvider) {
    this.recipeProvider = recipeProvider;
    this.editorProvider = editorProvider;
    this.eventBus = eventBus;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public Object get() {
    // Analytics comes from a Lazy, so it is created on first use and reused for later fragments.
    Analytics analytics = recipeProvider.get();
    ViewModelFactory viewModelFactory = (ViewModelFactory) editorProvider.get();
    BaseFragment fragment = new RecipeEditFragment(analytics, viewModelFactory);
    fragment.eventBus = eventBus;
    // These fields are set after construction; the cast fails if the provider yields a type other
    // than ImageLoader.
    fragment.imageLoader = (ImageLoader) imageLoaderProvider.get();
    return fragment;
  }
}
