package push

/**
 * Held by App for the process lifetime; the token itself is saved by AppFirebaseMessagingService.
 */
class PushTokenRegistrar
