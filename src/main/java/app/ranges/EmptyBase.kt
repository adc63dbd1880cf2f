/*
 * An open base class with no members, offering a no-argument constructor and a constructor whose
 * integer is ignored.
 */
package app.ranges

open class EmptyBase {
    constructor()

    constructor(i: Int)
}
