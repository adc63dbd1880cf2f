package reminder

/**
 * The reminder part of the app's one Retrofit service (MobileApi); reminders themselves travel in
 * the profile update, so no call of its own is made through it.
 */
interface ReminderApi
