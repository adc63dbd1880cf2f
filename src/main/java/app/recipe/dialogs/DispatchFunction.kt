/*
 * Routes a two-argument callback to one of two screens, chosen by kind. With kind 0 the receiver
 * is the portion bottom sheet. The edited ingredient data goes back as a fragment result, and the
 * back stack is popped to the destination that opened the sheet. With any other kind the receiver
 * is the swap dish selection fragment, and the chosen course opens the dish preview.
 */
package app.recipe.dialogs

import app.course.model.CourseSelection
import androidx.navigation.fragment.NavHostFragment
import app.ui2.setFragmentResult
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import kotlin.jvm.functions.Function2
import swap.navigation.ActionSelectDishFragmentToSwapDishPreviewFragment

/**
 * All constructor arguments except kind pass unchanged to the function-reference base class, which
 * supplies receiver. Only kind is kept here, to pick the branch in invoke.
 */
class DispatchFunction(
    parameterCount: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(parameterCount, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Only the first argument is read. A receiver or argument that does not match the chosen
        // kind fails with ClassCastException.
        if (kind == 0) {
            val editIngredientData = arg1 as RecipeEditIngredientData
            val sheet = receiver as RecipePortionBottomSheet
            val requestKey = sheet.navArgs.screenData.navDestinationId
            sheet.setFragmentResult(
                requestKey,
                "com.veltelio.uniwell.recipe.portion.edit.screen.data",
                editIngredientData
            )
            val destinationId = sheet.navArgs.screenData.navDestinationId
            // The result is stored before popping, so it is already waiting when that destination
            // comes back to the top. Passing false as inclusive keeps the destination itself on
            // the stack.
            NavHostFragment.findNavController(sheet).popBackStack(destinationId, false)
        } else {
            val course = arg1 as CourseSelection
            val fragment = receiver as SwapSelectDishFragment
            // The date comes from the fragment's own navigation arguments, not from the selected
            // course.
            val localDate = fragment.args.selectedDate
            val navDirections = ActionSelectDishFragmentToSwapDishPreviewFragment(
                courseId = course.courseId,
                originalCourseId = course.originalCourseId,
                originalCourseName = course.originalCourseName,
                originalCalculationId = course.originalCalculationId,
                alteTor = course.alteTor,
                source = course.analyticsSource,
                selectedDate = localDate,
                groupId = course.groupId
            )
            fragment.navigate(navDirections, null)
        }
        return Unit
    }
}
