/*
 * Lists the diary screen's user actions: taps on calories and macros, a meal-category tap carrying
 * its AlteTor, and the support banner tap.
 */
package diary.state

import com.veltelio.uniwell.core.common.domain.models.AlteTor

sealed interface DiaryEvent {
    data object OnCaloriesClick : DiaryEvent
    data object OnProteinsClick : DiaryEvent
    data object OnCarbsClick : DiaryEvent
    data object OnFatsClick : DiaryEvent
    data class OnTodayMealCategoryClick(val diaryAlteTor: AlteTor) : DiaryEvent
    data object OnSupportBannerClick : DiaryEvent
}
