package app.logging3

import logger.AmplitudeLogger

/**
 * Writes to standard output through println, with a fixed level of INFO.
 */
public object ConsoleLogger : AmplitudeLogger {

    override val level: AmplitudeLogger.Level
        get() = AmplitudeLogger.Level.INFO

    override fun logError(message: String) {
        log(AmplitudeLogger.Level.ERROR, message)
    }

    override fun logDebug(message: String) {
        log(AmplitudeLogger.Level.DEBUG, message)
    }

    override fun logInfo(message: String) {
        log(AmplitudeLogger.Level.INFO, message)
    }

    override fun logWarn(message: String) {
        log(AmplitudeLogger.Level.WARN, message)
    }

    fun log(level: AmplitudeLogger.Level, message: String) {
        // Prints only when the message level is not ordered before INFO in Level's declaration
        // order.
        if (this.level.compareTo(level) <= 0) {
            println(message)
        }
    }

}
