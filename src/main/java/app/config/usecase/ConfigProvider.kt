/*
 * A Dagger factory whose get() builds a new object on each call, chosen by type: a use case that
 * reads a flag from DiaryDataSource, a Room AppDatabase with Moshi-backed type converters, or a
 * GetCurrentFastingFullPlanUseCase. Both wrapped providers are resolved inside get() and cast to
 * whatever the chosen branch expects, so a mismatched pairing fails with ClassCastException.
 */
package app.config.usecase

import android.content.Context
import androidx.room.Room
import app.context.ContextProvider
import app.di4.LogDaoProvider
import app.di4.MealRepositoryProvider
import app.di4.ModuleRegistry
import app.json.adapters.ArticleBlocksAdapter
import app.json.adapters.AudioTimingsAdapter
import app.json.adapters.FoodTagsAdapter
import app.json.adapters.SlideItemsAdapter
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import com.veltelio.uniwell.app.AppDatabase
import com.squareup.moshi.Moshi
import fasting.plan.usecase.GetCurrentFastingFullPlanUseCase
import fasting4.GetLanneMexHoursUseCase
import fastingplan.GetCurrentLanneMexUseCase

internal class ConfigProvider(
    @JvmField val instance: javax.inject.Provider<*>,
    @JvmField val number: dagger.internal.Factory<*>,
    @JvmField val type: Int
) : dagger.internal.Factory<Any> {

    /**
     * Registry is ignored and type is fixed at 1, so objects made this way always build the
     * database branch.
     */
    constructor(
        registry: ModuleRegistry,
        instance: javax.inject.Provider<*>,
        number: ContextProvider
    ) : this(instance, number, 1)

    // [type] selects which dependency this provider builds
    override fun get(): Any {

        // Any type other than 0 or 1, such as 2 or -1, takes the else branch, which needs a
        // MealRepositoryProvider and a LogDaoProvider.
        return when (type) {
            // Type 0 needs instance to yield Providers and number to be a dagger.internal.Provider yielding
            // DiaryDataSource, or the casts throw.
            0 -> IsFacebookLoginEnabledUseCase(
                instance.get() as Providers,
                (number as dagger.internal.Provider<*>).get() as DiaryDataSource
            )
            1 -> {
                val moshi = (instance as javax.inject.Provider<*>).get() as Moshi
                val context = (number as ContextProvider).get() as Context
                // If no migration covers a schema version change, fallbackToDestructiveMigration
                // drops and recreates the tables, so the stored rows are lost.
                Room.databaseBuilder(context, AppDatabase::class.java, "test.db")
                    .addTypeConverter(SlideItemsAdapter(moshi))
                    .addTypeConverter(AudioTimingsAdapter(moshi))
                    .addTypeConverter(ArticleBlocksAdapter(moshi))
                    .addTypeConverter(FoodTagsAdapter(moshi))
                    .fallbackToDestructiveMigration()
                    .build()
            }
            else -> GetCurrentFastingFullPlanUseCase(
                (instance as MealRepositoryProvider).get() as GetCurrentLanneMexUseCase,
                (number as LogDaoProvider).get() as GetLanneMexHoursUseCase
            )
        }
    }
}
