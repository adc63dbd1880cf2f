/*
 * Binds the workout player view tree rooted in a WorkoutView. bind resolves nineteen child views
 * by ID, among them a PlayerView, several buttons and texts, and a nested round panel, and packs
 * them with the root into one binding. The lookups run in a fixed order through nested null
 * checks, and the first ID not found ends them with an exception naming it. The round panel gets
 * its own WorkoutRoundBinding, whose bind can throw first for its own child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.workout.view.WorkoutView;

import androidx.viewbinding.ViewBindings;

public final class WorkoutPlayerBinding implements ViewBinding {
  @NonNull
  public final WorkoutView rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * bind fills button4 from rewindButton and button5 from skipButton.
   */
  @NonNull
  public final ImageButton button4;

  @NonNull
  public final ImageButton button5;

  /**
   * bind passes the root itself here, so contentView and rootView are the same object when the
   * binding is built that way.
   */
  @NonNull
  public final WorkoutView contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View overlayView;

  /**
   * bind casts the view under playerView to the androidx.media3 PlayerView, which throws
   * ClassCastException if the view is another type.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Built by WorkoutRoundBinding.bind on the roundPanel child, so it wraps that child rather than
   * this root.
   */
  @NonNull
  public final WorkoutRoundBinding roundPanel;

  @NonNull
  public final View separator;

  /**
   * bind maps the eight texts by position. text1 to text4 come from text_left_peak,
   * text_mid_left_peak, text_mid_right_peak and text_right_peak in turn. text5 to text7 come from
   * the three horizon texts, and text8 comes from peak_duration_text.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * There are twenty parameters, and many share the TextView, ImageButton or View type, so a
   * misplaced argument usually compiles; bind passes them in exactly this order.
   */
  public WorkoutPlayerBinding(@NonNull final WorkoutView rootView,
      @NonNull final View overlayView, @NonNull final ImageButton backButton,
      @NonNull final View divider, @NonNull final TextView text1, @NonNull final TextView text2,
      @NonNull final TextView text3, @NonNull final TextView text4,
      @NonNull final ImageButton actionButton, @NonNull final PlayerView playerView,
      @NonNull final TextView text5, @NonNull final TextView text6,
      @NonNull final TextView text7, @NonNull final ImageButton button4,
      @NonNull final ImageButton button5, @NonNull final WorkoutRoundBinding roundPanel,
      @NonNull final TextView text8, @NonNull final View separator,
      @NonNull final LinearLayout layout, @NonNull final WorkoutView contentView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.backButton = backButton;
    this.divider = divider;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.actionButton = actionButton;
    this.playerView = playerView;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.button4 = button4;
    this.button5 = button5;
    this.roundPanel = roundPanel;
    this.text8 = text8;
    this.separator = separator;
    this.layout = layout;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutPlayerBinding bind(@NonNull final View rootView) {
    // id is set before every lookup, so when a null check fails and control leaves the nesting, id
    // holds the ID just searched. For example, with the player view absent, the message names
    // R.id.playerView.
    int id;
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView != null) {
        id = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
          // The view found under the dividerView ID fills the divider field.
          id = R.id.dividerView;
          View dividerView = ViewBindings.findChildViewById(rootView, id);
          if (dividerView != null) {
            id = R.id.text_left_peak;
            TextView textLeftPeak = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLeftPeak != null) {
              id = R.id.text_mid_left_peak;
              TextView textMidLeftPeak = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (textMidLeftPeak != null) {
                id = R.id.text_mid_right_peak;
                TextView textMidRightPeak = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textMidRightPeak != null) {
                  id = R.id.text_right_peak;
                  TextView textRightPeak = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textRightPeak != null) {
                    // id is still advanced for index_text, so if that view is absent it is
                    // reported by name like any other.
                    id = R.id.index_text;
                    // Required to be present, though not kept.
                    TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (indexText != null) {
                      id = R.id.actionButton;
                      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                      if (actionButton != null) {
                        id = R.id.playerView;
                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
                        if (playerView != null) {
                          id = R.id.text_left_horizon;
                          TextView textLeftHorizon = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (textLeftHorizon != null) {
                            id = R.id.text_mid_left_horizon;
                            TextView textMidLeftHorizon = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textMidLeftHorizon != null) {
                              id = R.id.text_mid_right_horizon;
                              TextView textMidRightHorizon = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (textMidRightHorizon != null) {
                                id = R.id.rewindButton;
                                ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (rewindButton != null) {
                                  id = R.id.skipButton;
                                  ImageButton skipButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                  if (skipButton != null) {
                                    id = R.id.roundPanel;
                                    // Only presence is checked here; the found view is then bound
                                    // as its own WorkoutRoundBinding.
                                    View roundPanel = ViewBindings.findChildViewById(rootView, id);
                                    if (roundPanel != null) {
                                      // This call throws its own NullPointerException if the panel
                                      // lacks its recyclerView, before peak_duration_text is
                                      // looked up. It throws ClassCastException if the panel is
                                      // not a WorkoutRoundPanelView. In either case the outer
                                      // message below is never reached.
                                      WorkoutRoundBinding binding_roundPanel = WorkoutRoundBinding.bind(roundPanel);
                                      id = R.id.peak_duration_text;
                                      TextView peakDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (peakDurationText != null) {
                                        id = R.id.separator;
                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                        if (separator != null) {
                                          // settingsButtonsLayout becomes the layout field; it is
                                          // the last of the nineteen lookups.
                                          id = R.id.settingsButtonsLayout;
                                          LinearLayout settingsButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                          if (settingsButtonsLayout != null) {
                                            // The root cast comes only after every child is found,
                                            // so a wrong root type surfaces as ClassCastException,
                                            // not as a missing-view message.
                                            WorkoutView workoutView = (WorkoutView) rootView;

                                            return new WorkoutPlayerBinding((WorkoutView) rootView, overlayView, backButton, dividerView, textLeftPeak, textMidLeftPeak, textMidRightPeak, textRightPeak, actionButton, playerView, textLeftHorizon, textMidLeftHorizon, textMidRightHorizon, rewindButton, skipButton, binding_roundPanel, peakDurationText, separator, settingsButtonsLayout, workoutView);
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
    // This line is reached when any lookup in the nesting returns null; getResourceName turns id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
