/*
 * Binds a MaterialCardView that contains a single title TextView. bind searches for title_text and
 * throws a NullPointerException naming that ID when it is absent; otherwise it casts the root to
 * MaterialCardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  public CardTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // findChildViewById searches only within the card's children, so a root that itself
            // carries the title_text ID is not matched.
            return new CardTextBinding((MaterialCardView) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
