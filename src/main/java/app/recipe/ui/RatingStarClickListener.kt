/*
 * Handles a tap on one rating star in cooking mode. It gives haptic feedback, highlights stars up
 * to the tapped one, logs a RecipeRated event and saves the rating through a coroutine in the view
 * model's scope. For ratings below five it swaps the star group for a feedback form. The rating
 * field is a zero-based star index, and newRating is its one-based value.
 */
package app.recipe.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.ui.binding.StarRatingBinding
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import kotlinx.coroutines.launch
import recipe.viewmodel.CookingModeViewModel
import recipe.viewmodel.ratingSelectedCoroutine

class RatingStarClickListener(private val starView: ImageView, private val rating: Int, private val cookingModeFragment: CookingModeFragment) : View.OnClickListener {
   override fun onClick(v: View) {
      val clickedStar: View = this.starView;
      val rating: Int = this.rating;
      val context: CookingModeFragment = this.cookingModeFragment;
      clickedStar.performHapticFeedback(1);
      // Example: tapping the third star gives rating 2 and newRating 3.
      val newRating: Int = rating + 1;

      // Stars up to and including the clicked one are highlighted
      var index: Int = 0;
      for (star in context.stepIndicators) {
         star.setSelected(index <= rating);
         index++;
      }

      val viewModel: CookingModeViewModel = context.viewModel;
      val params = buildMap<String, Any> {
         put("source", Event.SourceValue.CookingMode);
         put("rating", newRating);
         val meal = viewModel.meal;
         // mealID is added only when both meal and its id are non-null.
         if (meal != null) {
            val mealId: String? = meal.id;
            if (mealId != null) {
               put("mealID", mealId);
            }
         }
      };
      viewModel.analytics.logEvent(Event.RecipeRated, params);
      viewModel.viewModelScope.launch { viewModel.ratingSelectedCoroutine(newRating) };
      // A five-star rating keeps the stars shown and opens no feedback form.
      if (newRating < 5) {
         val starRating: StarRatingBinding = context.binding.starRating;
         starRating.starGroup.setVisibility(8);
         starRating.feedbackForm.getRoot().setVisibility(0);
      }

   }
}
