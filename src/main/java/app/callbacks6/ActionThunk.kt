/*
 * Packs a target object and a variant number into a no-argument function that runs one action per
 * variant. Each call casts [factory] to the type its variant expects, runs that action and returns
 * the result, or Unit for the actions that only have side effects. The cast happens only when the
 * function is invoked, so a target of the wrong type for its variant throws ClassCastException at
 * call time, not at construction.
 */
package app.callbacks6

import androidx.compose.runtime.MutableState
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import androidx.room.RoomDatabase
import coil.compose.AsyncImagePainter
import analytics.Analytics
import analytics.events.ScanMealIntroShown
import app.database.assets.AssetInsertAdapter
import app.database.assets.AssetUpdateAdapter
import app.json.adapters.FoodTagsAdapter
import app.servicefactory.ProtoRuntime
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import com.veltelio.uniwell.presentation.lanvaNorAi.intro.fragment.LanvaNorAiIntroFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import diary.state.DiaryEvent
import app.dao.SwitchingCallback
import io.intercom.android.sdk.m5.conversation.ui.components.d
import coil.request.ImageRequest

// No-argument callbacks of several screens and DAOs; [variant] selects which one runs.
class ActionThunk(
    val factory: Any,
    val variant: Int,
) : () -> Any {
    /**
     * The branch is chosen anew on every call. Invoking the same instance twice repeats the
     * action, for example tracking the analytics event twice.
     */
    override fun invoke(): Any =
        when (variant) {
            0 -> (factory as RoomDatabase).q(FoodTagsAdapter::class)
            1 -> {
                // If generatedSerializer is null, the safe call gives a null list, and that null
                // is passed on to compactArray.
                val serializers = (factory as PluginGeneratedSerialDescriptor).generatedSerializer?.typeParametersSerializers()
                serializers?.map { it.descriptor }.compactArray()
            }
            2 -> {
                val unused = factory as AppDatabase_Impl
                val runtime = ProtoRuntime(6)
                AssetInsertAdapter()
                AssetUpdateAdapter()
                runtime
            }
            // The cast to ImageRequest throws if the painter's request has any other type.
            3 -> (factory as AsyncImagePainter).request as ImageRequest
            4 -> {
                val unused = (factory as NotificationsSetupFragment).snackbar2
                // If no snackbar is present, nothing is dismissed, but the branch still returns
                // Unit.
                if (unused != null) {
                    unused.dismiss()
                }
                Unit
            }
            5 -> d(factory as MutableState)
            6 -> {
                val unused = factory as LanvaNorAiIntroFragment
                Analytics.track(unused.analytics, ScanMealIntroShown)
                Unit
            }
            7 -> SelectDishController.onAction(factory as SelectDishController)
            else -> {
                // Every variant other than 0 to 7 lands here, negative values included, so any
                // such value expects a SwitchingCallback target.
                val unused = factory as SwitchingCallback
                unused.invoke(DiaryEvent.OnCarbsClick)
                Unit
            }
        }
}
