package app.result

import app.source.SourceParams
import java.io.Serializable

interface ResultSource {

    /**
     * The result may be null; callers must handle a missing summary.
     */
    fun fetchSummary(params: SourceParams): Any?

    fun buildListSummary(list: ArrayList<*>, params: SourceParams): Serializable

    /**
     * Returns a serializable form of the given list.
     */
    fun buildList(list: ArrayList<*>, params: SourceParams): Serializable

    fun buildKey(input: KeyInput): Serializable
}
