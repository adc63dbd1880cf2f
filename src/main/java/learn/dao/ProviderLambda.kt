package learn.dao

import quiz.choice.ActionRunner
import android.content.ComponentName
import androidx.media3.session.SessionToken
import androidx.room.RoomDatabase
import app.dashboard.cards.AccessState
import app.diary.navigation.DiaryClickHandler
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import com.veltelio.uniwell.presentation.course.lesson.galdara.PlaybackService
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import profile.ProfileDetail
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import app.json.adapters.ArticleBlocksAdapter
import app.database.dao.VoiceOverDaoImpl
import app.callbacks5.NavigationAction

// Runs one of several unrelated providers, picked by [kind].
class ProviderLambda(private val receiver: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts receiver to a different type, so kind and receiver must be paired by the
     * caller; a mismatch throws ClassCastException at invoke time, not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as RoomDatabase).getTypeConverter(ArticleBlocksAdapter::class)
        1 -> VoiceOverDaoImpl(receiver as AppDatabase_Impl)
        // Room's own lambda, merged here by the optimizer: SharedSQLiteStatement's statement lazy
        // (createNewStatement, private); the served library keeps its copy.
        2 -> error("Room lambda: the served library keeps it (SharedSQLiteStatement.stmt lazy -> createNewStatement, private)")
        // The profile details email row: the controller's click listener gets ProfileDetail.Email.
        3 -> (receiver as (ProfileDetail) -> Unit).invoke(ProfileDetail.Email)
        4 -> {
            (receiver as ActionRunner).invoke()
            // Returns Unit explicitly so this branch yields a value like the others rather than
            // whatever the runner returns.
            Unit
        }
        5 -> {
            (receiver as ProfileFragment).navigateTo(NavigationAction(R.id.settingsFragment), null)
            Unit
        }
        // 6 and 7 are the chat SDK's own providers (internal to the SDK): they give nothing here.
        6 -> Unit
        7 -> Unit
        8 -> (receiver as RateDishesBottomSheet).args.dishName
        9 -> {
            val activity = receiver as HomeActivity
            // The token points at PlaybackService inside the same package as the activity, so the
            // service must be declared in this app's manifest.
            SessionToken(activity, ComponentName(activity, PlaybackService::class.java))
        }
        10 -> {
            (receiver as DiaryClickHandler).invoke(AccessState.NoAccessPaywall)
            Unit
        }
        else -> (receiver as SwapGroupFragment).viewModelFactory
    }
}
