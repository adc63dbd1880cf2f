/*
 * Dagger provider that builds a new UserRepositoryImpl each time get() is called, passing
 * seventeen arguments in the repository constructor's order. Seven come from Lazy handles, and six
 * come from provider objects whose results are cast to mapper or data source types. The other four
 * are mappers constructed fresh in place, including an EmptyListMapper typed for weight history
 * records.
 */
package app.data.repository;

import android.content.SharedPreferences;

import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel;

import app.chart.ValueMapper;
import app.di4.SplitDaoProvider;
import app.functions.RoomDatabase;
import app.mapper3.AchievementEntityMapper;
import app.mapper3.EmptyListMapper;
import app.mapper3.ReminderWithContentMapper;
import app.mapper3.ReminderWithContentMapperProvider;
import app.mapper3.WeightHistoryEntityMapper;
import app.mapper3.WeightPreferencesMapper;
import app.mapper4.UserMapper;
import app.mapper4.WeightEntryMapper;
import app.auth.datasource.UserDataSyncDataSource;
import app.quiz.mapping.SignupQuizMapper;
import app.quiz.mapping.StepMapper;
import app.settings3.AppSettings;
import app.auth.datasource.LocalDataSource;
import app.auth.datasource.RemoteDataSource;
import learn.SwitchProviderF;
import popup.SwitchingProvider;
import javax.inject.Provider;
import javax.inject.Provider;
import com.squareup.moshi.Moshi;
import quiz.StepMapperProvider;
import dagger.Lazy;

public final class WeightHistoryProvider implements Provider {
    public final Lazy<RoomDatabase> apiProvider;
    public final Lazy<LocalDataSource> weightProvider;
    public final Lazy<RemoteDataSource> formatter;
    public final SwitchProviderF syncHelper;
    public final SwitchingProvider mapperProvider;
    public final ReminderWithContentMapperProvider userRepository;
    public final Lazy<ValueMapper> recordProvider;
    public final Lazy<SharedPreferences> dispatcherProvider;
    public final Lazy<AppSettings> sessionProvider;
    public final Provider clockProvider;
    public final SplitDaoProvider unitConverter;
    public final StepMapperProvider preferencesProvider;
    public final Lazy<Moshi> storageProvider;

    /**
     * Several parameters land in differently named fields: mapper to syncHelper, syncHelper to
     * mapperProvider, repository to preferencesProvider, session to sessionProvider, dispatcher to
     * dispatcherProvider, and record to clockProvider. The field, not the parameter name, decides
     * the repository slot.
     */
    public WeightHistoryProvider(Lazy apiProvider, Lazy weightProvider, Lazy formatter,
            SwitchProviderF mapper, SwitchingProvider syncHelper, ReminderWithContentMapperProvider userRepository, Lazy recordProvider,
            SplitDaoProvider converter, StepMapperProvider repository, Lazy session, Lazy dispatcher, Provider record,
            Lazy storage) {
        super();
        this.apiProvider = apiProvider;
        this.weightProvider = weightProvider;
        this.formatter = formatter;
        this.syncHelper = mapper;
        this.mapperProvider = syncHelper;
        this.userRepository = userRepository;
        this.recordProvider = recordProvider;
        this.unitConverter = converter;
        this.preferencesProvider = repository;
        this.sessionProvider = session;
        this.dispatcherProvider = dispatcher;
        this.clockProvider = record;
        this.storageProvider = storage;
    }

    @Override
    public final Object get() {
        // clockProvider's result is cast to UserDataSyncDataSource and preferencesProvider's to
        // StepMapper; any provider yielding another type makes get() throw ClassCastException.
        return new UserRepositoryImpl(this.apiProvider.get(), this.weightProvider.get(),
                this.formatter.get(), (UserMapper) this.syncHelper.get(),
                (WeightHistoryEntityMapper) this.mapperProvider.get(), (ReminderWithContentMapper) this.userRepository.get(),
                new WeightPreferencesMapper(), new AchievementEntityMapper(), this.recordProvider.get(),
                (WeightEntryMapper) this.unitConverter.get(), new EmptyListMapper<WeightHistoryRecordApiModel>(),
                (StepMapper) this.preferencesProvider.get(), this.sessionProvider.get(),
                this.dispatcherProvider.get(), new SignupQuizMapper(),
                (UserDataSyncDataSource) this.clockProvider.get(), this.storageProvider.get());
    }
}
