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
import values.ValueHolder;

import js.d_2;

import xs.a_2;

/**
 * Fifteen injected providers feed a single WorkoutRepositoryImpl; the field names do not describe
 * the types they hold.
 */
public final class RepositoryProvider implements d_2 {
    public final a_2<ContentDao> attributesProvider;
    public final a_2<EquipmentDao> articleProvider;
    public final a_2<WorkoutDao> conversationProvider;
    public final a_2<ContentItemRepository> contextProvider;
    public final a_2<WorkoutCompleteDao> eventProvider;
    public final a_2<PropertiesDao> teamProvider;
    public final ValueProvider tracker;
    public final a_2<WorkoutRestDao> messageProvider;
    public final a_2<RoomDatabase> userProvider;
    public final a_2<WorkoutSetDao> partProvider;
    public final a_2<PropertyQueryDao> profileProvider;
    public final a_2<ProgressDao> visitorProvider;
    public final a_2<Workout2Dao> sessionProvider;
    public final a_2<TransactionRunner> settingsProvider;
    public final a_2<SwapGroupDao> ticketProvider;

    /**
     * Constructor argument order matters: lazy goes to the database field, lazy2 to the property
     * query DAO, and so on, matching the repository's parameter order.
     */
    public RepositoryProvider(a_2 lazy, a_2 lazy2, a_2 lazy3, a_2 lazy4, a_2 lazy5, a_2 lazy6, a_2 lazy7, a_2 lazy8, a_2 lazy9, a_2 lazy10, a_2 lazy11, a_2 lazy12, a_2 lazy13, ValueProvider lazy14, a_2 lazy15) {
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
        // Arguments are resolved in the repository's parameter order; the voice-over mapper is
        // created fresh on each call instead of being injected.
        return new WorkoutRepositoryImpl(this.userProvider.get(), this.profileProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.conversationProvider.get(), this.attributesProvider.get(), this.ticketProvider.get(), this.teamProvider.get(), this.articleProvider.get(), this.partProvider.get(), this.visitorProvider.get(), this.messageProvider.get(), new VoiceOverApiMapper(), this.eventProvider.get(), (ValueHolder) this.tracker.get(), this.contextProvider.get());
    }
}
