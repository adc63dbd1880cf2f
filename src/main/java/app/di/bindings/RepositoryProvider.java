/*
 * Assembles a workout repository from fifteen injected dependencies: a database, a transaction
 * runner, eleven DAOs, a content-item repository and a mapper source, plus a voice-over mapper
 * created inline. Every get() call resolves all providers and returns a new repository. Field
 * names do not follow the types they hold, so the generic type of each field is the reliable
 * guide.
 */
package app.di.bindings;

import app.database.dao.PropertyQueryDao;
import app.database.dao.Workout2Dao;
import app.database.dao.TransactionRunner;
import app.database.dao.WorkoutDao;
import app.database.dao.ContentDao;
import app.database.dao.SwapGroupDao;
import app.database.dao.PropertiesDao;
import app.database.dao.EquipmentDao;
import app.database.dao.WorkoutSetDao;
import app.database.dao.ProgressDao;
import app.database.dao.WorkoutRestDao;
import app.database.dao.WorkoutCompleteDao;
import app.database.dao.ContentItemRepository;

import app.functions.RoomDatabase;

import app.mapper3.VoiceOverApiMapper;

import values.ValueProvider;
import app.mapper.Workout2ApiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory {
    public final Provider<ContentDao> attributesProvider;
    public final Provider<EquipmentDao> articleProvider;
    public final Provider<WorkoutDao> conversationProvider;
    public final Provider<ContentItemRepository> contextProvider;
    public final Provider<WorkoutCompleteDao> eventProvider;
    public final Provider<PropertiesDao> teamProvider;
    /**
     * The only dependency that is not a javax Provider. Its result is cast to Workout2ApiMapper in
     * get(), so it must produce that type.
     */
    public final ValueProvider tracker;
    public final Provider<WorkoutRestDao> messageProvider;
    public final Provider<RoomDatabase> userProvider;
    public final Provider<WorkoutSetDao> partProvider;
    public final Provider<PropertyQueryDao> profileProvider;
    public final Provider<ProgressDao> visitorProvider;
    public final Provider<Workout2Dao> sessionProvider;
    public final Provider<TransactionRunner> settingsProvider;
    public final Provider<SwapGroupDao> ticketProvider;

    /**
     * Arguments arrive as raw Providers. For example, lazy goes to the database, lazy4 to the
     * transaction runner, lazy14 is the ValueProvider and lazy15 the content-item repository. A
     * wrong order still compiles and only fails when get() hands a wrong object to the repository.
     */
    public RepositoryProvider(Provider lazy, Provider lazy2, Provider lazy3, Provider lazy4, Provider lazy5, Provider lazy6, Provider lazy7, Provider lazy8, Provider lazy9, Provider lazy10, Provider lazy11, Provider lazy12, Provider lazy13, ValueProvider lazy14, Provider lazy15) {
        this.userProvider = lazy;
        this.profileProvider = lazy2;
        this.sessionProvider = lazy3;
        this.settingsProvider = lazy4;
        this.conversationProvider = lazy5;
        this.attributesProvider = lazy6;
        this.ticketProvider = lazy7;
        this.teamProvider = lazy8;
        this.articleProvider = lazy9;
        this.partProvider = lazy10;
        this.visitorProvider = lazy11;
        this.messageProvider = lazy12;
        this.eventProvider = lazy13;
        this.tracker = lazy14;
        this.contextProvider = lazy15;
    }

    @Override
    public final Object get() {
        // The order is fixed by the repository constructor. The inline VoiceOverApiMapper is the
        // thirteenth argument, between the rest DAO and the completion DAO. The mapper from
        // tracker is fifteenth, just before the content-item repository.
        return new WorkoutRepositoryImpl(this.userProvider.get(), this.profileProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.conversationProvider.get(), this.attributesProvider.get(), this.ticketProvider.get(), this.teamProvider.get(), this.articleProvider.get(), this.partProvider.get(), this.visitorProvider.get(), this.messageProvider.get(), new VoiceOverApiMapper(), this.eventProvider.get(), (Workout2ApiMapper) this.tracker.get(), this.contextProvider.get());
    }
}
