package analyticsmapping

import com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType

/** The builder's mode as the analytics events name it. */
fun mapBuilderType(type: MealPlanBuilderType): String = type.name.lowercase()
