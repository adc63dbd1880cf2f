package app.database2

import android.widget.ImageView
import app.camera.LaunchCameraBindingAction
import Ok.CaptureLambda0
import app.tracker.dao.DiaryDao
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController

/**
 * caseIndex selects which target type is expected and what is returned.
 */
class ViewSupplier(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> DiaryDao(target as AppDatabase_Impl)
        // The current-challenge card's "all" tap: runs the controller's all-challenges listener.
        1 -> { (target as ProfileController).onAllChallengesClickListener?.invoke(); Unit }
        // Rating images in order one to five, so the array index matches the rating minus one.
        2 -> { val frag = target as CylaRexFragment; arrayOf<ImageView>(frag.binding.rateImageView1, frag.binding.rateImageView2, frag.binding.rateImageView3, frag.binding.rateImageView4, frag.binding.rateImageView5) }
        // Runs the camera launch action; the branch returns Unit, not the action's result.
        3 -> { (target as LaunchCameraBindingAction).invoke(); Unit }
        // Intercom's own lambda (VoiceInputLayoutKt.h: absent from the served 17.4.7), merged here by the optimizer; the served SDK keeps its copy.
        4 -> error("Intercom lambda: the served SDK keeps it (VoiceInputLayoutKt.h, private)")
        // Intercom's own lambda (PostActivityV2.n: absent from the served 17.4.7), merged here by the optimizer; the served SDK keeps its copy.
        5 -> error("Intercom lambda: the served SDK keeps it (PostActivityV2.n, private)")
        // Iterator over the captured array.
        6 -> (target as Array<*>).iterator()
        else -> { (target as CaptureLambda0).invoke(); Unit }
    }
}
