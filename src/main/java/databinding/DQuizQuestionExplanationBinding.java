/*
 * Holds the views of the quiz question explanation layout: an image, a title, the explanation text
 * and a continue button. inflate creates the layout without attaching it, adds it to parent only
 * when asked, then calls bind. bind searches for the four views in a fixed order and stops at the
 * first one not found, throwing with its resource name. When all four are present, it casts the
 * root to LinearLayout and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_quiz_question_explanation. */
public final class DQuizQuestionExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final Button continueButton;

  private DQuizQuestionExplanationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView explanationText, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.explanationText = explanationText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DQuizQuestionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DQuizQuestionExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root get layout params suited to parent
    // without being added; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.d_quiz_question_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DQuizQuestionExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image and title are present but explanationText is absent, id ends as
    // R.id.explanationText, the break skips the rest, and continueButton is not looked up.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) break missingId;
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      id = R.id.explanationText;
      TextView explanationText = rootView.findViewById(id);
      if (explanationText == null) break missingId;
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) break missingId;
      return new DQuizQuestionExplanationBinding((LinearLayout) rootView, image, title, explanationText, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
