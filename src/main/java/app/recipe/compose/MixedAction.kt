/*
 * Callable that picks its work by kind on an untyped target and argument: reporting the first-meal
 * picker with a time, creating a keyed object, changing a view model's eating group, opening an
 * email from an activity, or handing a context and state to a camera helper.
 */
package app.recipe.compose

import android.app.Activity
import browser.openEmail
import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import app.functions.KeyedFactory
import app.fasting.label.TimePickerType
import app.notifications3.SetupEatingScheduleViewModel
import java.time.LocalTime

/** Runs one of several unrelated actions, chosen by [kind], on [target] with [argument]. */
class MixedAction(private val kind: Int, private val target: Any, private val argument: Any?) : () -> Any? {
    /**
     * Each branch casts target and argument, so a mismatched pair throws ClassCastException on
     * invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { val cb = target as (TimePickerType, LocalTime) -> Unit; val time = argument as LocalTime; cb(TimePickerType.FirstMeal, time) }
        1 -> { val creator = target as KeyedFactory.Creator; creator.create(argument as String) }
        2 -> { val vm = target as SetupEatingScheduleViewModel; val id = argument as String; vm.changeEatingGroup(id) }
        3 -> (target as Activity).openEmail(argument as String)
        4 -> CameraInputButtonKt.f(target as android.content.Context, argument as MutableState)
        else -> { (target as (Boolean) -> Unit)(false); (argument as () -> Unit)() }
    }
}
