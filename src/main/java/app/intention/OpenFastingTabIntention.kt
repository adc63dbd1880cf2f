/*
 * Data-class deep-link destination recording its ScreenSource, which defaults to
 * ScreenSource.Diary.
 */
package app.intention

import app.deeplink.DeepLinkDestination
import app.analytics.events2.ScreenSource

data class OpenFastingTabIntention(val source: ScreenSource = ScreenSource.Diary) : DeepLinkDestination
