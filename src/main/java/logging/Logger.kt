/*
 * One object that forwards to Timber under several names for each level. Every call goes to the
 * planted trees. Tree turns Timber's four-argument callback into a three-argument abstract log
 * that carries no tag.
 */
package logging

import timber.log.Timber

/**
 * The app's log facade over Timber: messages go to every planted tree.
 */
object Logger {

    /**
     * instance and tree both return the object itself, so Logger.instance.log and Logger.tree.log
     * reach the same methods.
     */
    val instance: Logger get() = this

    val tree: Logger get() = this

    fun log(message: String) = Timber.d(message)

    /**
     * The two log overloads use different levels: a message goes out at debug, a throwable at
     * error.
     */
    fun log(throwable: Throwable) = Timber.e(throwable)

    fun debug(message: String) = Timber.d(message)

    /**
     * The throwable may be null, in which case only the message is logged.
     */
    fun d(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)

    fun info(message: String) = Timber.i(message)

    fun info(throwable: Throwable, message: String) = Timber.i(throwable, message)

    fun i(message: String) = Timber.i(message)

    fun v(message: String) = Timber.v(message)

    fun warn(message: String) = Timber.w(message)

    /**
     * When no message is given, Timber builds the text from the throwable.
     */
    fun warn(throwable: Throwable, message: String? = null) = Timber.w(throwable, message)

    fun warning(message: String) = Timber.w(message)

    fun w(message: String, throwable: Throwable? = null) = Timber.w(throwable, message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun e(message: String) = Timber.e(message)

    fun e(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun logError(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    /**
     * exception and export log at error level, the same as e(throwable).
     */
    fun exception(throwable: Throwable) = Timber.e(throwable)

    fun failure(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun export(throwable: Throwable) = Timber.e(throwable)

    /** A planted tree that gets each message with its priority and throwable. */
    abstract class Tree : Timber.Tree() {

        // Subclasses receive the message, the priority (a Log constant) and the throwable, which
        // may be null.
        abstract fun log(message: String, priority: Int, throwable: Throwable?)

        // Drops the tag before forwarding.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(message, priority, t)
    }
}
