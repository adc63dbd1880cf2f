package builderstart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.mealplanbuilder.models.MealPlanBuilderType

/** Arguments of the builder's start screen: the builder's mode and the day the plan starts on (today when none). */
data class BuilderStartMealPlanFragmentArgs(
    val builderType: MealPlanBuilderType = MealPlanBuilderType.Auto,
    val dateArg: LocalDateArgWrapper? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuilderStartMealPlanFragmentArgs {
            bundle.setClassLoader(BuilderStartMealPlanFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return BuilderStartMealPlanFragmentArgs(
                bundle.getSerializable("builderType") as MealPlanBuilderType? ?: MealPlanBuilderType.Auto,
                bundle.getSerializable("dateArg") as LocalDateArgWrapper?,
            )
        }
    }
}
