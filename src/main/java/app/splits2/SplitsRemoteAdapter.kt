/*
 * Adapts RemoteSource to LocaleRemoteSource. fetchForLocale forwards locale and region unchanged
 * to saveSetting.
 */
package app.splits2

import app.remote.RemoteSource
import app.remote2.LocaleRemoteSource

class SplitsRemoteAdapter(
    private val splitsRepository: RemoteSource
) : LocaleRemoteSource {

    override suspend fun fetchForLocale(locale: String, region: String) {
        splitsRepository.saveSetting(locale, region)
    }
}
