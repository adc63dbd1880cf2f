package app.compose

/**
 * Constraint block that aligns the top and bottom with those of [anchorSet]
 * and links the end to the parent's end.
 *
 * @param anchorSet the reference whose top and bottom are used as anchors.
 */
class EndConstraintsBlock(
    @JvmField val anchorSet: U1.d_2
) : (U1.c_2) -> Unit {
    /**
     * This is the mirror of the start control: same vertical anchors, but linked to the parent's
     * end instead of its start.
     */
    override fun invoke(it: U1.c_2) {
        // top -> anchor top
        U1.o_2.b(
            it.d,
            anchorSet.d,
            0F,
            6
        )
        // bottom -> anchor bottom
        U1.o_2.b(
            it.f,
            anchorSet.f,
            0F,
            6
        )
        // end -> parent end
        U1.u_2.a(
            it.e,
            it.b.e,
            0F,
            6
        )
    }
}
