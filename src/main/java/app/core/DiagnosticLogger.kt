/*
 * Wraps an optional LogSink. The plain log methods forward to it whatever the level, while the
 * lazy variants build their message only when a delegate exists and isLoggable allows the level.
 */
package app.core

import logging.LogSink

class DiagnosticLogger(
    val delegate: LogSink?,
) : LogSink {

    /**
     * Each construction assigns this instance to ViewNodeCounter.logger.
     */
    init {
        ViewNodeCounter.logger = this
    }

    /**
     * Reports INFO when there is no delegate, even though isLoggable then returns false for every
     * level.
     */
    override val logLevel: LogSink.LogLevel
        get() = delegate?.logLevel ?: LogSink.LogLevel.INFO

    override fun logDebug(msg: String) {
        delegate?.logDebug(msg)
    }

    fun debugLazy(msg: () -> String) {
        delegate?.takeIf { isLoggable(LogSink.LogLevel.DEBUG) }?.logDebug(msg())
    }

    override fun logError(msg: String) {
        delegate?.logError(msg)
    }

    fun errorLazy(msg: () -> String) {
        delegate?.takeIf { isLoggable(LogSink.LogLevel.ERROR) }?.logError(msg())
    }

    /**
     * Writes two error entries: the message first, then the full stack trace text.
     */
    fun logException(throwable: Throwable, msg: () -> String) {
        delegate?.takeIf { isLoggable(LogSink.LogLevel.ERROR) }?.also {
            it.logError( msg() )
            it.logError( throwable.stackTraceToString() )
        }
    }

    override fun logInfo(msg: String) {
        delegate?.logInfo(msg)
    }

    fun infoLazy(msg: () -> String) {
        delegate?.takeIf { isLoggable(LogSink.LogLevel.INFO) }?.logInfo(msg())
    }

    override fun logWarn(msg: String) {
        delegate?.logWarn(msg)
    }

    fun warnLazy(msg: () -> String) {
        delegate?.takeIf { isLoggable(LogSink.LogLevel.WARN) }?.logWarn(msg())
    }

    fun isLoggable( logMode: LogSink.LogLevel ) : Boolean = delegate?.logLevel?.let { delegateLogMode -> delegateLogMode <= logMode } ?: false
}
