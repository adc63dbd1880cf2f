/*
 * Holds a meal-plan date range and its type as a value object: two models are equal when both
 * dates and the type match. It can be passed through a Parcel, which writes both dates as
 * serializable objects and the type by its enum name. With no arguments, both dates are today and
 * the type is ActiveMealPlan.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.models

import android.os.Parcel
import android.os.Parcelable
import app.mealplan3.DateRangeType as MealPlanType
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class MealPlanPeriodModel(
  val startDate: LocalDate = LocalDate.now(),
  val endDate: LocalDate = LocalDate.now(),
  val type: MealPlanType = MealPlanType.ActiveMealPlan
) : Parcelable {

  /**
   * Counts whole days from startDate up to but not including endDate. For example, March 1 to
   * March 8 gives 7, the same date gives 0, and an endDate before startDate gives a negative
   * count.
   */
  fun getRangeInDays(): Long = ChronoUnit.DAYS.between(startDate, endDate)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MealPlanPeriodModel) return false

    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    return type == other.type
  }

  /**
   * Uses the same three fields as equals, so equal models always have equal hash codes.
   */
  override fun hashCode(): Int {
    var result = startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  /**
   * Shows day and month but not year, so ranges in different years can print the same dates.
   */
  override fun toString(): String {
    val startDay = startDate.dayOfMonth
    val startMonth = startDate.monthValue

    val endDay = endDate.dayOfMonth
    val endMonth = endDate.monthValue

    val daysCount = getRangeInDays()

    return "startDate: day = $startDay month = $startMonth; endDate: day = $endDay month = $endMonth; range = $daysCount type: $type"
  }

  /**
   * The write order of start date, end date, then type name must match the read order in
   * createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeSerializable(startDate)
    out.writeSerializable(endDate)
    out.writeString(type.name)
  }

  override fun describeContents(): Int = 0

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<MealPlanPeriodModel> {
      // Fails with an exception if the type string is null or is not the name of a MealPlanType
      // constant.
      override fun createFromParcel(parcel: Parcel): MealPlanPeriodModel = MealPlanPeriodModel(
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        MealPlanType.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int): Array<MealPlanPeriodModel?> = arrayOfNulls(size)
    }
  }
}
