/*
 * Single-method interface that supplies a Density; because it is a fun interface, a lambda can
 * implement it.
 */
package app.diary.provider

import app.density2.Density

fun interface DomainProvider {

    fun getDomain(): Density
}
