package mapping

/**
 * Maps one [I] to one [O]; lists are mapped item by item.
 */
abstract class Mapper<I, O> {

    abstract fun map(input: I): O

    fun mapAll(input: List<I>): List<O> = input.map { map(it) }

    fun mapList(input: List<I>): List<O> = mapAll(input)
}
