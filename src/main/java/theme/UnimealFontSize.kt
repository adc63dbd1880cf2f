package theme

import O1.q_2

/**
 * medium and big repeat body2 (16) and buttonBig (20). h1 through buttonBig match the sizes in
 * UnimealTypography, but nothing links them, so edit both together.
 */
data class UnimealFontSize(
    val h1: q_2 = Mq.b_2.n(34),
    val h2: q_2 = Mq.b_2.n(28),
    val h3: q_2 = Mq.b_2.n(22),
    val caption: q_2 = Mq.b_2.n(14),
    val body1: q_2 = Mq.b_2.n(18),
    val body2: q_2 = Mq.b_2.n(16),
    val buttonBig: q_2 = Mq.b_2.n(20),
    val smaller: q_2 = Mq.b_2.n(4),
    val small: q_2 = Mq.b_2.n(8),
    val semiMedium: q_2 = Mq.b_2.n(12),
    val medium: q_2 = Mq.b_2.n(16),
    val big: q_2 = Mq.b_2.n(20),
    val large: q_2 = Mq.b_2.n(32),
    val larger: q_2 = Mq.b_2.n(64)
)
