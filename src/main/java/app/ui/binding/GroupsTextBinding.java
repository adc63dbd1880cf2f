/*
 * Resolves a ConstraintLayout tree with two divider-and-group sections, each paired with a text.
 * bind walks nine IDs in a fixed order through nested null checks and returns a binding that keeps
 * seven views, the root included. Any view that is not found drops out of the nesting to an
 * exception naming it. The constructor does no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;

import androidx.viewbinding.ViewBindings;

public final class GroupsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView subtitleText;

  /**
   * Argument order matches field order, but each pair of View, Group and TextView parameters can
   * be swapped without a compile error.
   */
  public GroupsTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerView, @NonNull final Group group,
      @NonNull final TextView titleText, @NonNull final View secondDivider,
      @NonNull final Group secondGroup, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.group = group;
    this.titleText = titleText;
    this.secondDivider = secondDivider;
    this.secondGroup = secondGroup;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsTextBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup and never after, so when a check fails and control falls
    // past the nested ifs, id still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.mainImage;
      // Required to be present, though not kept.
      ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainImage != null) {
        id = R.id.firstDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
          id = R.id.firstGroup;
          Group group = (Group) ViewBindings.findChildViewById(rootView, id);
          if (group != null) {
            // Like mainImage and imageView3, this image is checked for presence but is not passed
            // to the constructor.
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
              id = R.id.titleText;
              TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (titleText != null) {
                id = R.id.secondDivider;
                View secondDivider = ViewBindings.findChildViewById(rootView, id);
                if (secondDivider != null) {
                  id = R.id.secondGroup;
                  Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                  if (secondGroup != null) {
                    id = R.id.imageView3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                      id = R.id.subtitleText;
                      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (subtitleText != null) {
                        // This line is reached only when all nine lookups succeed. The root cast
                        // to ConstraintLayout throws ClassCastException for any other root type.
                        return new GroupsTextBinding((ConstraintLayout) rootView, dividerView, group,
                            titleText, secondDivider, secondGroup, subtitleText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if firstGroup and every view before it resolve but imageView2 does not, id is
    // R.id.imageView2 here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
