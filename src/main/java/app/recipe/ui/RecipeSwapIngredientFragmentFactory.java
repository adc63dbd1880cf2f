/*
 * Provider that builds a new RecipeSwapIngredientFragment on each get() from a view model factory.
 * It then assigns the event bus and image loader fields that BaseFragment exposes.
 */
package app.recipe.ui;

import app.dialog.BaseFragment;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import coil.ImageLoader;

public final class RecipeSwapIngredientFragmentFactory implements Provider {
  public final ArticleHolder ingredientProvider;

  public final ArticleHolder eventBus;

  /**
   * DoubleCheck caches its value, so every fragment from this factory shares one image loader
   * instance.
   */
  public final DoubleCheck imageLoaderProvider;

  public RecipeSwapIngredientFragmentFactory(ArticleHolder ingredientProvider, ArticleHolder eventBus,
      DoubleCheck imageLoaderProvider) {
    this.ingredientProvider = ingredientProvider;
    this.eventBus = eventBus;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public Object get() {
    // The cast throws ClassCastException if ingredientProvider yields something other than a
    // ViewModelFactory.
    ViewModelFactory viewModelFactory = (ViewModelFactory) ingredientProvider.get();
    BaseFragment fragment = new RecipeSwapIngredientFragment(viewModelFactory);
    fragment.eventBus = eventBus;
    fragment.imageLoader = (ImageLoader) imageLoaderProvider.get();
    return fragment;
  }
}
