package app.compose

/**
 * Constraint block that links the start to the parent's start and aligns
 * the top and bottom with those of [anchorSet].
 *
 * @param anchorSet the reference whose top and bottom are used as anchors.
 */
class ChainedConstraintsBlock(
    @JvmField val anchorSet: U1.d_2
) : (U1.c_2) -> Unit {
    /**
     * The start sits on the parent's start, while top and bottom follow anchorSet, so this control
     * is vertically centred on the card.
     */
    override fun invoke(it: U1.c_2) {
        // start -> parent start
        U1.u_2.a(
            it.c,
            it.b.c,
            0F,
            6
        )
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
    }
}
