package mappers

/**
 * Maps one model to another; a list maps item by item, and a missing list maps to an empty one.
 */
abstract class Mapper<F, T> {
    abstract fun map(from: F): T

    fun mapList(from: List<F>?): List<T> = from.orEmpty().map(::map)
}
