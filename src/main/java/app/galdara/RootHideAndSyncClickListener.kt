/*
 * Hides the root view above threeTextContainer, then passes any pending lesson id to
 * downloadMediaContent. A null pending id skips the download but still leaves the root hidden.
 */
package app.galdara

import com.veltelio.uniwell.databinding.FGaldaRaBinding
import android.view.View
import androidx.core.view.isVisible
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

class RootHideAndSyncClickListener(private val binding: FGaldaRaBinding, private val fragment: GaldaRaFragment) :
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
