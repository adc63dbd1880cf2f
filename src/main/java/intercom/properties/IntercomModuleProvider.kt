/*
 * One Factory class builds three dependencies, chosen by id: 0 gives a properties repository over
 * IntercomPropertiesApi, 1 a Room analytics database from a Context, and any other id a
 * Retrofit-created FeaturesAvailabilityApi. The single provider must hold the type that branch
 * casts to, or get throws ClassCastException.
 */
package intercom.properties

import android.content.Context
import androidx.room.Room
import com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase
import dagger.internal.Factory
import dagger.internal.Provider
import app.featuresavailability.api.FeaturesAvailabilityApi
import app.intercom.api.IntercomPropertiesApi
import retrofit2.Retrofit
import dagger.internal.Preconditions

/**
 * Shared factory; [id] selects which dependency [get] builds from [provider].
 */
class IntercomModuleProvider : Factory<Any> {

    private val id: Int
    private val provider: Provider<*>

    // The first argument is accepted but not used.
    constructor(@Suppress("UNUSED_PARAMETER") component: Any?, provider: Factory<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    /**
     * This constructor always selects id 0, so provider must supply an IntercomPropertiesApi.
     */
    constructor(provider: Provider<*>) {
        id = 0
        this.provider = provider
    }

    /**
     * Every branch constructs a new object on each call; nothing is cached here.
     */
    override fun get(): Any = when (id) {
        0 -> {
            IntercomPropertiesRepositoryImpl(
                api = provider.get() as IntercomPropertiesApi
            )
        }

        1 -> {
            Room.databaseBuilder(
                provider.get() as Context,
                ServerAnalyticsDatabase::class.java,
                "server_analytics_database",
            ).run {
                addMigrations(
                    ServerAnalyticsDatabase.MIGRATION_1_2,
                    ServerAnalyticsDatabase.MIGRATION_2_3,
                )
                build()
            }
        }

        else -> {
            val api = (provider.get() as Retrofit).create(FeaturesAvailabilityApi::class.java)
            // Throws if Retrofit returned null, instead of handing null to the graph.
            Preconditions.checkNotNullFromProvides(api)
            api
        }
    }
}
