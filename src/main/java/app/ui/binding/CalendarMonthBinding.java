/*
 * Binds a month calendar layout whose root is itself a MonthView, exposing its title, a weekday
 * header row and the container for the week rows. bind checks three children in order and throws,
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.calendar.view.MonthView;
import androidx.viewbinding.ViewBindings;

public final class CalendarMonthBinding implements ViewBinding {
  @NonNull
  public final MonthView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Refers to the same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final MonthView calendarView;

  @NonNull
  public final LinearLayout weekdayRow;

  @NonNull
  public final LinearLayout weeksContainer;

  public CalendarMonthBinding(@NonNull MonthView rootView, @NonNull TextView titleText,
      @NonNull MonthView calendarView, @NonNull LinearLayout weekdayRow,
      @NonNull LinearLayout weeksContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.calendarView = calendarView;
    this.weekdayRow = weekdayRow;
    this.weeksContainer = weeksContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the MonthView. A root of another class
      // fails this cast with ClassCastException before weekday_row is searched.
      MonthView calendarView = (MonthView) rootView;

      id = R.id.weekday_row;
      LinearLayout weekdayRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weekdayRow == null) {
        break missingId;
      }

      id = R.id.weeks_container;
      LinearLayout weeksContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weeksContainer == null) {
        break missingId;
      }

      return new CalendarMonthBinding((MonthView) rootView, titleText, calendarView, weekdayRow,
          weeksContainer);
    }
    // For example, if weeks_container is missing after the other two were found, id holds
    // R.id.weeks_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
