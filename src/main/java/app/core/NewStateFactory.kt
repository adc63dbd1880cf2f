/*
 * Creates a new NodeCache on each call, taking no arguments.
 */
package app.core

internal object NewStateFactory : Function0<NodeCache> {

    override fun invoke(): NodeCache = NodeCache()
}
