/*
 * Marks analytics trackers that report to crash reporting, adding no members.
 */
package app.crashreporting

import app.analytics.AnalyticsTracker

interface CrashReporter : AnalyticsTracker
