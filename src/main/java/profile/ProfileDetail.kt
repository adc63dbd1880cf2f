package profile

/**
 * The rows of the profile details list that a tap reports back.
 */
enum class ProfileDetail { Age, StartWeight, TargetWeight, Height, Restrictions, Email }
