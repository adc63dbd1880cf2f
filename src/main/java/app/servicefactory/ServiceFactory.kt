package app.servicefactory

import app.di4.ModuleRegistry
import app.tracker.diary.DiaryDataSource
import com.veltelio.uniwell.app.AppDatabase
import consultation.config.ConsultationConfigProviderImpl
import io.intercom.android.sdk.push.IntercomPushClient
import js.b_2
import js.d_2
import learn.dao.LearnDao
import xs.a_2

/**
 * Like SwitchingProvider, caseIndex decides both how delegate is cast and what get() returns.
 */
class ServiceFactory(
    private val delegate: Any,
    private val caseIndex: Int,
) : d_2<Any?> {

    // The module instance is not kept; this form always serves the database case.
    constructor(module: ModuleRegistry, provider: a_2<*>) : this(provider, 2)

    override fun get(): Any? {
        val value =
            when (caseIndex) {
                0 -> {
                    // The cast makes a wrong delegate fail early even though dep is unused.
                    val dep: ProtoRuntime = (delegate as ProtoRuntime)
                    IntercomPushClient()
                }
                1 -> {
                    // This delegate is a b_2 provider, not the a_2 type used in the database case.
                    val dep: DiaryDataSource = (delegate as b_2<*>).get() as DiaryDataSource
                    ConsultationConfigProviderImpl(dep)
                }
                else -> {
                    val dep: AppDatabase = (delegate as a_2<*>).get() as AppDatabase
                    val dao: LearnDao = dep.learnDao()
                    // As in the other database case, the dao goes through Ff.a_2.e first.
                    Ff.a_2.e(dao)
                    dao
                }
            }
        return value
    }
}
