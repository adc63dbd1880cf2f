package app.viewmodel.factory

import javax.inject.Provider

/**
 * One binding of the object graph, looked up by its id each time it is asked for: [get] calls the
 * graph's [create] with [id], which builds the object or returns the singleton it already holds.
 */
class ArticleHolder<T>(
    private val id: Int,
    private val create: (Int) -> Any?,
) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = create(id) as T
}
