/*
 * Prints log messages to standard output with println. Each of the four level methods passes its
 * message to log, which filters it against a fixed INFO threshold.
 */
package app.logging3

import com.amplitude.common.Logger

public object ConsoleLogger : Logger {

    override val logMode: Logger.LogMode
        get() = Logger.LogMode.INFO

    override fun error(message: String) {
        log(Logger.LogMode.ERROR, message)
    }

    override fun debug(message: String) {
        log(Logger.LogMode.DEBUG, message)
    }

    override fun info(message: String) {
        log(Logger.LogMode.INFO, message)
    }

    override fun warn(message: String) {
        log(Logger.LogMode.WARN, message)
    }

    fun log(level: Logger.LogMode, message: String) {
        // Enum compareTo follows declaration order, so only levels declared at or after INFO are
        // printed.
        if (this.logMode.compareTo(level) <= 0) {
            println(message)
        }
    }

}
