/*
 * One function object does one of three jobs chosen by the delegate index, and each job casts the
 * three constructor values to different types. Case 0 records a screen count into shared progress
 * data. Case 1 draws a line on a Compose canvas. Any other index forwards an image painter state
 * to one of three optional callbacks. Callers must pass values of the types each branch casts to,
 * or invoke throws a ClassCastException.
 */
package app.monetization

import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import coil.compose.AsyncImagePainter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import onboarding.model.MonetizationProgressData

class MonetizationLambda(
    private val first: Any?,
    private val second: Any?,
    private val onSuccess: Any?,
    private val delegate: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        // Any delegate value other than 0 or 1 falls through to the painter-state branch.
        when (delegate) {
            0 -> {
                val screenNumber = p1 as Int
                val graphName = first as String
                val viewModel = second as MonetizationViewModel
                val refData = onSuccess as Ref.ObjectRef<MonetizationProgressData>

                // Outside the USA the meal plan part counts one screen less
                val finalScreenNumber = if (graphName == "meal_plan_part" && viewModel.quizData?.clientCountryCode != "USA") {
                    // Example: for meal_plan_part, a count of 5 is stored as 4 unless the country
                    // code is exactly USA. A null quizData also fails that check, so it also
                    // stores 4.
                    screenNumber - 1
                } else {
                    screenNumber
                }

                // Through the ObjectRef the caller can read the list after this lambda appends to
                // it. Each invoke appends one entry.
                refData.element.totalScreenNumberList.add(finalScreenNumber)
            }

            1 -> {
                val drawScope = p1 as DrawScope
                val pathBrush = first as MutableState<Offset>
                val sizeState = second as MutableState<IntSize>
                // The end point keeps the start's x and uses the size state's height as y, so the
                // line is vertical. A null path effect draws it solid.
                val effectsState = onSuccess as MutableState<PathEffect?>

                // Vertical line from the start point down to the bottom of the chart
                drawScope.drawLine(
                    color = Color(4279409808L),
                    start = pathBrush.value,
                    end = Offset(pathBrush.value.x, sizeState.value.height.toFloat()),
                    strokeWidth = 4f,
                    pathEffect = effectsState.value
                )
            }

            else -> {
                // Each painter state goes to its own nullable callback, and a null callback is
                // skipped. Empty does nothing.
                when (val painterState = p1 as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> {
                        val loadingCallback = first as ((AsyncImagePainter.State) -> Unit)?
                        loadingCallback?.invoke(painterState)
                    }

                    is AsyncImagePainter.State.Success -> {
                        val successCallback = second as ((AsyncImagePainter.State) -> Unit)?
                        successCallback?.invoke(painterState)
                    }

                    is AsyncImagePainter.State.Error -> {
                        val errorCallback = onSuccess as ((AsyncImagePainter.State) -> Unit)?
                        errorCallback?.invoke(painterState)
                    }

                    is AsyncImagePainter.State.Empty -> Unit
                }
            }
        }
    }
}
