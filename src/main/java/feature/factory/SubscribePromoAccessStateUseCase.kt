/*
 * Turns the stream of entitlement lists into promo access availability. Each list is reduced to
 * the latest promo expiry date, and that date becomes Available with a day count or NotAvailable.
 * Each stage is a custom Flow that wraps the downstream collector, so the work runs once per
 * upstream emission and only while someone collects.
 */
package feature.factory

import app.featurestate.FeatureStateSource
import app.provider3.Providers
import availability.Availability
import availability.Entitlement
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SubscribePromoAccessStateUseCase(
    private val productAccessRepository: FeatureStateSource,
    dispatcherProvider: Providers
) : FlowUseCase<Availability>(dispatcherProvider) {

    override fun execute() = productAccessRepository
        .subscribeProductAccesses()
        .promoDates()
        .accessStates()
}

// Emits the latest date among the promo entitlements, or null when none has a date.
private fun Flow<List<Entitlement>>.promoDates(): Flow<ZonedDateTime?> =
    object : Flow<ZonedDateTime?> {
        override suspend fun collect(collector: FlowCollector<ZonedDateTime?>) =
            this@promoDates.collect(PromoDatesFlowCollector(collector))

        private inner class PromoDatesFlowCollector(
            private val collector: FlowCollector<ZonedDateTime?>
        ) : FlowCollector<List<Entitlement>> {
            override suspend fun emit(value: List<Entitlement>) {
                val dates = value.filter { it.source == Entitlement.Source.Promo }
                    .mapNotNull { promo -> promo.expiresAt?.let { ZonedDateTime.parse(it) } }
                // An empty list gives null here, which the next stage turns into NotAvailable.
                collector.emit(dates.maxOrNull())
            }
        }
    }

// Maps the date to an access state holding the number of days until it, counting the last day.
private fun Flow<ZonedDateTime?>.accessStates(): Flow<Availability> = object : Flow<Availability> {
    override suspend fun collect(collector: FlowCollector<Availability>) =
        this@accessStates.collect(AccessStateFlowCollector(collector))

    private inner class AccessStateFlowCollector(
        private val collector: FlowCollector<Availability>
    ) : FlowCollector<ZonedDateTime?> {
        override suspend fun emit(value: ZonedDateTime?) {
            val state: Availability = if (value == null) {
                Availability.NotAvailable
            } else {
                // The current time is read at each emission, so the day count stays fixed until
                // the upstream emits again.
                val now = ZonedDateTime.now()
                // toDays truncates toward zero, so 36 hours ahead gives 1 then 2, 10 hours ahead
                // gives 0 then 1, 10 hours past also gives 1, and 30 hours past gives -1 then 0.
                val days = Duration.between(now, value).toDays().inc().toInt()
                Availability.Available(days)
            }
            collector.emit(state)
        }
    }
}
