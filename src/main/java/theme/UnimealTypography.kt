package theme

import C1.U_2
import G1.E_2

/**
 * Each style reads UnimealColors.unimealColors and FontDefaults.fontFamilies when constructed, not
 * Fonts.fontFamily. The second Mq.b_2.n value is larger than the first, for example h1 uses 34 and
 * 42. The trailing 16646104 is the same in every style and should change in all of them together.
 */
data class UnimealTypography(
    val h1: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(34),
        E_2.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(42),
        16646104
    ),
    val h2: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(28),
        E_2.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(36),
        16646104
    ),
    val h3: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(22),
        E_2.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(28),
        16646104
    ),
    val h4: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(20),
        E_2.j,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(26),
        16646104
    ),
    val caption: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(14),
        E_2.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(18),
        16646104
    ),
    val body1: U_2 = U_2(
        UnimealColors.unimealColors.color20,
        Mq.b_2.n(18),
        E_2.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(26),
        16646104
    ),
    val body2: U_2 = U_2(
        UnimealColors.unimealColors.color19,
        Mq.b_2.n(16),
        E_2.g,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(22),
        16646104
    ),
    val body2SemiBold: U_2 = U_2(
        UnimealColors.unimealColors.color18,
        Mq.b_2.n(16),
        E_2.i,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(22),
        16646104
    ),
    val buttonBig: U_2 = U_2(
        UnimealColors.unimealColors.color18,
        Mq.b_2.n(20),
        E_2.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(28),
        16646104
    ),
    val buttonLinkSmall: U_2 = U_2(
        UnimealColors.unimealColors.color09,
        Mq.b_2.n(14),
        E_2.h,
        FontDefaults.fontFamilies,
        0L,
        0,
        Mq.b_2.n(20),
        16646104
    )
)
