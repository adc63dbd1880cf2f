/*
 * Hides the topmost root of the view hierarchy that holds threeTextContainer, then starts
 * downloadMediaContent for the pending lesson id. When there is no pending id, only the hide
 * happens.
 */
package app.galdara

import com.veltelio.uniwell.databinding.FGaldaRaBinding
import android.view.View
import androidx.core.view.isVisible
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

class RootHideAndSaveClickListener(private val binding: FGaldaRaBinding, private val fragment: GaldaRaFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        binding.threeTextContainer.rootView
            .isVisible = false
        fragment.audioPlayerManager
            .pendingLessonId?.let {
                fragment.audioPlayerManager.downloadMediaContent(it)
            }
    }
}
