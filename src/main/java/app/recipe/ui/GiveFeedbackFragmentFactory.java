/*
 * Provider that creates a new GiveFeedbackFragment bottom sheet on each get(). It passes the view
 * model factory to the constructor and then sets the fragment's event bus field.
 */
package app.recipe.ui;

import app.dialog.BaseBottomSheetFragment;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment;
import javax.inject.Provider;

public final class GiveFeedbackFragmentFactory implements Provider {
  public final ArticleHolder feedbackProvider;

  public final ArticleHolder eventBus;

  public GiveFeedbackFragmentFactory(ArticleHolder feedbackProvider, ArticleHolder eventBus) {
    this.feedbackProvider = feedbackProvider;
    this.eventBus = eventBus;
  }

  @Override
  public Object get() {
    // Whatever feedbackProvider returns must be a ViewModelFactory, or the cast throws.
    ViewModelFactory viewModelFactory = (ViewModelFactory) feedbackProvider.get();
    BaseBottomSheetFragment fragment = new GiveFeedbackFragment(viewModelFactory);
    fragment.eventBus = eventBus;
    return fragment;
  }
}
