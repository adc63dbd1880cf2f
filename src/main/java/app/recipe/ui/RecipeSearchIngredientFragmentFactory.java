/*
 * Provider that makes a new RecipeSearchIngredientFragment on each get(). It passes a view model
 * factory and analytics to the constructor, then wires the shared event bus and image loader into
 * the fragment's fields.
 */
package app.recipe.ui;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import coil.ImageLoader;
import dagger.Lazy;

public final class RecipeSearchIngredientFragmentFactory implements Provider {
  public final ArticleHolder ingredientProvider;

  public final Lazy<Analytics> recipeProvider;

  public final ArticleHolder eventBus;

  public final DoubleCheck imageLoaderProvider;

  /**
   * Parameter order differs from field order: recipeProvider comes last, after ingredientProvider,
   * eventBus and imageLoaderProvider.
   */
  public RecipeSearchIngredientFragmentFactory(ArticleHolder ingredientProvider,
      ArticleHolder eventBus, DoubleCheck imageLoaderProvider,
      Lazy<Analytics> recipeProvider) {
    this.ingredientProvider = ingredientProvider;
    this.recipeProvider = recipeProvider;
    this.eventBus = eventBus;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public Object get() {
    // The view model factory is resolved before analytics; a wrong type from ingredientProvider
    // throws ClassCastException here.
    ViewModelFactory viewModelFactory = (ViewModelFactory) ingredientProvider.get();
    Analytics analytics = recipeProvider.get();
    BaseFragment fragment = new RecipeSearchIngredientFragment(viewModelFactory, analytics);
    fragment.eventBus = eventBus;
    fragment.imageLoader = (ImageLoader) imageLoaderProvider.get();
    return fragment;
  }
}
