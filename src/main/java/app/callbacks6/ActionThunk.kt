package app.callbacks6

import androidx.compose.runtime.MutableState
import Ju.g0_2
import Ju.j0_2
import X4.u_2
import Z5.f_2
import analytics.Analytics
import analytics.events.LanvaNorIntroShown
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
import j6.h_2

// No-argument callbacks of several screens and DAOs; [variant] selects which one runs.
class ActionThunk(
    val factory: Any,
    val variant: Int,
) : () -> Any {
    /**
     * Each branch casts [factory] to the type its variant expects; a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(): Any =
        when (variant) {
            0 -> (factory as u_2).q(FoodTagsAdapter::class)
            1 -> {
                // A null serializer list is passed on as null rather than as an empty list.
                val serializers = (factory as j0_2).b?.typeParametersSerializers()
                g0_2.b(serializers?.map { it.descriptor })
            }
            // The database argument is only type-checked; the result is a fresh runtime built with
            // 6.
            2 -> {
                val unused = factory as AppDatabase_Impl
                val runtime = ProtoRuntime(6)
                AssetInsertAdapter()
                AssetUpdateAdapter()
                runtime
            }
            3 -> (factory as f_2).s.value as h_2
            4 -> {
                val unused = (factory as NotificationsSetupFragment).snackbar2
                // Dismissing is skipped when no snackbar is showing, so the call is harmless to
                // repeat.
                if (unused != null) {
                    unused.dismiss()
                }
                // Side-effect branches return Unit, since the callback must always return a value.
                Unit
            }
            5 -> d(factory as MutableState)
            6 -> {
                val unused = factory as LanvaNorAiIntroFragment
                Analytics.track(unused.analytics, LanvaNorIntroShown)
                Unit
            }
            7 -> SelectDishController.onAction(factory as SelectDishController)
            else -> {
                val unused = factory as SwitchingCallback
                unused.invoke(DiaryEvent.OnCarbsClick)
                Unit
            }
        }
}
