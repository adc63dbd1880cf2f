package app.compose

/**
 * Constraint block that spans the parent horizontally, places the top 40 below
 * the parent's top and the bottom 12 above the top of [anchorSet].
 *
 * @param anchorSet the reference whose top the bottom is linked to.
 */
class SecondaryConstraintsBlock(
    @JvmField val anchorSet: U1.d_2
) : (U1.c_2) -> Unit {
    /**
     * The start and end are both pinned to the parent so the element spans the full width; its
     * height is whatever lies between 40 below the parent top and 12 above the anchor's top.
     */
    override fun invoke(it: U1.c_2) {
        val parent = it.b
        // start -> parent start
        U1.u_2.a(
            it.c,
            parent.c,
            0F,
            6
        )
        // end -> parent end
        U1.u_2.a(
            it.e,
            parent.e,
            0F,
            6
        )
        // top -> parent top
        U1.o_2.b(
            it.d,
            parent.d,
            40F,
            4
        )
        // bottom -> anchor top
        U1.o_2.b(
            it.f,
            anchorSet.d,
            12F,
            4
        )
    }
}
