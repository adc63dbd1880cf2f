package app.diary.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * Navigation action to log an extra meal from the diary, sending date, eating type, day offset,
 * meal plan day and a fixed "diary" tab.
 */
data class ActionDiaryToLogExtraMeal(
    public val date: LocalDateArgWrapper,
    public val alteTor: AlteTor,
    public val daysFromToday: Int,
    public val mealPlanDay: Int,
) : NavDirections {
    // Navigation action id
    @get:IdRes
    public override val actionId: Int get() = R.id.action_diary_fragment_to_log_extra_meal_fragment

    // Arguments passed to the destination
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Date and alteTor each pick Parcelable first, then Serializable, else throw; the first
        // failing argument stops building the Bundle.
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putParcelable("date", this.date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
            result.putSerializable("date", this.date as Serializable)
        } else {
            throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Tab is always "diary"; it is not a constructor property, so callers cannot change it.
        result.putString("tab", "diary")
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
            result.putParcelable("alteTor", this.alteTor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
            result.putSerializable("alteTor", this.alteTor as Serializable)
        } else {
            throw UnsupportedOperationException(AlteTor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("daysFromToday", this.daysFromToday)
        // Both Ints go in unchecked; zero or negative values pass through as given.
        result.putInt("mealPlanDay", this.mealPlanDay)
        return result
    }

    // The fixed "diary" tab takes part in the hash like a property
    public override fun hashCode(): Int {
        // Example order: h = date, then h*31 + "diary", then alteTor, daysFromToday,
        // mealPlanDay; the constant term keeps equal objects hashing equally.
        var result = date.hashCode()
        result = result * 31 + "diary".hashCode()
        result = result * 31 + alteTor.hashCode()
        result = result * 31 + daysFromToday.hashCode()
        result = result * 31 + mealPlanDay.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionDiaryFragmentToLogExtraMealFragment(date=$date, tab=diary, alteTor=$alteTor, " +
                "daysFromToday=$daysFromToday, mealPlanDay=$mealPlanDay)"
}
