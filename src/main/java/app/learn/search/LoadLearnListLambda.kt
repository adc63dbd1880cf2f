/*
 * Publishes a learn list as new LearnState. An empty list also emits a learn model built from no
 * items, with notify set to false.
 */
package app.learn.search

import learn2.LearnState

class LoadLearnListLambda(
    private val viewModel: LearnViewModel,
) {

    suspend operator fun invoke(
        learnList: List<LearnListItem>,
    ) {
        viewModel.learnStateFlow.emit(value = LearnState(learnList = learnList))

        if (learnList.isNotEmpty()) return

        viewModel.learnModelFlow.emit(
            value = viewModel.buildLearnModel(
                learnList = emptyList(),
                notify = false,
            )
        )
    }

}
