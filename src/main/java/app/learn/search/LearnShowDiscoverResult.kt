package app.learn.search

/**
 * Emits discovery items.
 */
class LearnShowDiscoverResult constructor(
    private val viewModel: LearnViewModel,
    private val items: List<Lesson>
) {
    suspend operator fun invoke(){
        // Only discovery items are mapped as a first page; articles and courses pass false.
        val mapped = viewModel.mapItems(items, isFirstPage = true)
        viewModel.resultFlow.value = mapped
    }
}
