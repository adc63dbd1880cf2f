package imagemapper

import coil.request.Options

/**
 * Converts [data] to another type ([V]).
 */
interface Mapper<T : Any, out V : Any> {
    /**
     * A null result means this mapper does not handle the input.
     */
    fun map(data: T, options: Options): V?
}
