/*
 * A single fixed user property whose name string is mediaSource.
 */
package analytics3

object MediaSourceProperty : UserProperty("mediaSource")
