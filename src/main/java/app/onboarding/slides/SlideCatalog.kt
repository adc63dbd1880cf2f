/*
 * Holds the fixed set of onboarding slides, each pairing string and drawable resource ids with a
 * text key.
 */
package app.onboarding.slides

import com.veltelio.uniwell.R

// Shared model + registry
object SlideCatalog {
    /**
     * Slide is a plain class, not a data class, so two Slide objects with equal fields are still
     * unequal. Only key tells entries apart, and the five keys below are all distinct.
     */
    class Slide(
        val titleResId: Int,
        val descriptionResId: Int,
        val imageResId: Int,
        val key: String,
    )

    /**
     * The list is a mutable ArrayList on a singleton, so any caller that adds, removes or reorders
     * entries changes the list that every other reader sees for the rest of the process. Entries
     * keep their declared order, with the meal plan first and exercises last.
     */
    val slides = arrayListOf(
        Slide(
            key = "slide_meal_plan",
            titleResId = R.string.onboarding_title_meal_plan_new,
            descriptionResId = R.string.onboarding_text_meal_plan_new,
            imageResId = R.drawable.ic_slide_meal_plan,
        ),
        Slide(
            key = "slide_recipes",
            titleResId = R.string.onboarding_title_recipes,
            descriptionResId = R.string.onboarding_text_recipes,
            imageResId = R.drawable.ic_slide_recipes,
        ),
        Slide(
            key = "slide_shopping_list",
            titleResId = R.string.onboarding_title_shopping_list_new,
            descriptionResId = R.string.onboarding_text_shopping_list_new,
            imageResId = R.drawable.ic_slide_shopping_list,
        ),
        Slide(
            key = "slide_courses",
            titleResId = R.string.onboarding_title_courses,
            descriptionResId = R.string.onboarding_text_courses,
            imageResId = R.drawable.ic_slide_courses,
        ),
        Slide(
            key = "slide_exercises",
            titleResId = R.string.onboarding_title_exercises,
            descriptionResId = R.string.onboarding_text_exercises,
            imageResId = R.drawable.ic_slide_exercises,
        ),
    )
}
