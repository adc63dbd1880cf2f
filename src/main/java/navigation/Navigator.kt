package navigation

/**
 * The navigation helper that the graph hands to HomeActivity; HomeActivity calls none of its
 * members.
 */
class Navigator
