package app.recipe.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsFragment

/**
 * Kind picks both the expected target type and the action; a mismatched target fails the cast.
 */
internal class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
   override fun onClick(vbNotifications: View) {
      val currentKind: Int = this.kind;
      if (currentKind != 0) {
         if (currentKind != 1) {
            // Kind 2 wraps a plain callback, so any click action can share this listener.
            if (currentKind == 2) {
               (this.target as () -> Unit).invoke();
            } else {
               // Any kind above 2 is Zendesk's own lambda (ButtonBannerView.c, private), merged here by the
               // optimizer; the served SDK keeps its copy.
               error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.c, private)");
            }
         } else {
            val notificationsFragment: NotificationsFragment = this.target as NotificationsFragment;
            // navigateUp goes back one step rather than to a fixed destination.
            notificationsFragment.findNavController().navigateUp();
         }
      } else {
         // CookingModeFragment's ingredients tap: log CookingModeIngredientsPressedEvent, then open the
         // ingredients dialog with the meal calculation id from that screen's nav args.
         val fragment = this.target as com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
         fragment.analytics.logEvent(app.analytics.events2.CookingModeIngredientsPressedEvent)
         fragment.navigateTo(IngredientsListAction(fragment.args.mealCalculationId), null)
      }
   }
}
