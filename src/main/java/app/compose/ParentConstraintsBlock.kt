package app.compose

/**
 * Constraint block that links the top to the parent's top and the start
 * to the parent's start with a margin of 18.
 */
object ParentConstraintsBlock : (U1.c_2) -> Unit {
    /**
     * The top uses no margin while the start is inset by 18; the last argument differs between the
     * two calls.
     */
    override fun invoke(it: U1.c_2) {
        val parent = it.b
        // top -> parent top
        U1.o_2.b(
            it.d,
            parent.d,
            0F,
            6
        )
        // start -> parent start
        val parentStart = parent.c
        U1.u_2.a(
            it.c,
            parentStart,
            18F,
            4
        )
    }
}
