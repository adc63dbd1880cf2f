package app.servicefactory

import app.di4.ModuleRegistry
import app.tracker.diary.DiaryDataSource
import com.veltelio.uniwell.app.AppDatabase
import consultation.config.ConsultationConfigProviderImpl
import io.intercom.android.sdk.push.IntercomPushClient
import dagger.internal.Factory
import learn.dao.LearnDao
import javax.inject.Provider

/**
 * Like SwitchingProvider, caseIndex decides both how delegate is cast and what get() returns.
 */
class ServiceFactory(
    private val delegate: Any,
    private val caseIndex: Int,
) : Factory<Any?> {

    // The module instance is not kept; this form always serves the database case.
    constructor(module: ModuleRegistry, provider: Provider<*>) : this(provider, 2)

    override fun get(): Any? {
        val value =
            when (caseIndex) {
                0 -> {
                    // The cast makes a wrong delegate fail early even though dep is unused.
                    val dep: ProtoRuntime = (delegate as ProtoRuntime)
                    IntercomPushClient()
                }
                1 -> {
                    // This delegate is a dagger.internal.Provider provider, not the Provider type used in the database case.
                    val dep: DiaryDataSource = (delegate as dagger.internal.Provider<*>).get() as DiaryDataSource
                    ConsultationConfigProviderImpl(dep)
                }
                else -> {
                    val dep: AppDatabase = (delegate as Provider<*>).get() as AppDatabase
                    val dao: LearnDao = dep.learnDao()
                    // As in the other database case, the dao goes through dagger.internal.Preconditions.checkNotNullFromProvides first.
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao)
                    dao
                }
            }
        return value
    }
}
