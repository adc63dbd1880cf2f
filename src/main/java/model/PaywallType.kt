package model

/** Which paywall the resolver opens: the general one or the fasting one. */
enum class PaywallType { Default, Fasting }
