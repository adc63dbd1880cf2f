package app.learn.search

/**
 * Emits an Articles bucket result.
 */
class LearnShowArticlesResult constructor(
    private val viewModel: LearnViewModel,
    private val items: List<Article>
) {
    suspend operator fun invoke() {
        // isFirstPage is false, so these items are mapped as a later page.
        val mapped = viewModel.mapItems(items, isFirstPage = false)
        viewModel.resultFlow.value = mapped
    }
}
