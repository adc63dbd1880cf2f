/*
 * Declares a singleton user property, handing its name to UserProperty's constructor.
 */
package analytics.events

import analytics3.UserProperty

data object CameraRequest : UserProperty("\u0441ameraRequest")
