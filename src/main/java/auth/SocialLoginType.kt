package auth

/**
 * The third-party accounts a user can sign in or sign up with.
 */
enum class SocialLoginType { Google, Facebook }
