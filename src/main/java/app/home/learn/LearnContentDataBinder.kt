/*
 * Hands each emitted LearnModel straight to the fragment's controller through setData.
 */
package app.home.learn

import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import learn2.LearnModel

internal class LearnContentDataBinder(
    private val fragment: LearnFragment,
) : suspend (LearnModel) -> Unit {

    override suspend fun invoke(learnModel: LearnModel) {
        fragment.controller.setData(learnModel)
    }
}
