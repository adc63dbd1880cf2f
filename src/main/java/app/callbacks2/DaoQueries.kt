package app.callbacks2

import callcontext.CallContext
import configentities.ConfigurationEntity
import observeparams.ObserveParams

/**
 * Every method returns an untyped Any?, so callers must know each method's actual result type.
 */
interface DaoQueries {
    fun observe(params: ObserveParams): Any?

    fun fetch(context: CallContext): Any?

    fun insertAll(items: ArrayList<*>, context: CallContext): Any?

    fun insert(configuration: ConfigurationEntity, context: CallContext): Any?
}
