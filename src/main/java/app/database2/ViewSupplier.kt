package app.database2

import androidx.compose.runtime.MutableState
import android.widget.ImageView
import app.camera.LaunchCameraBindingAction
import Ok.CaptureLambda0
import app.tracker.dao.DiaryDao
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt
import io.intercom.android.sdk.post.PostActivityV2

/**
 * caseIndex selects which target type is expected and what is returned.
 */
class ViewSupplier(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> DiaryDao(target as AppDatabase_Impl)
        1 -> ProfileController.getAllChallengesClick(target as ProfileController)
        // Rating images in order one to five, so the array index matches the rating minus one.
        2 -> { val frag = target as CylaRexFragment; arrayOf<ImageView>(frag.binding.ratingImage1, frag.binding.ratingImage2, frag.binding.ratingImage3, frag.binding.ratingImage4, frag.binding.ratingImage5) }
        // Runs the camera launch action; the branch returns Unit, not the action's result.
        3 -> { (target as LaunchCameraBindingAction).invoke(); Unit }
        4 -> VoiceInputLayoutKt.h(target as MutableState<Any?>)
        5 -> PostActivityV2.n(target as PostActivityV2)
        // Iterator over the captured array.
        6 -> (target as Array<*>).iterator()
        else -> { (target as CaptureLambda0).invoke(); Unit }
    }
}
