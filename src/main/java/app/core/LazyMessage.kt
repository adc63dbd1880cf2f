package app.core

import kotlin.jvm.internal.Lambda

class LazyMessage(val data: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 and 1 give string messages; every other kind treats data as Lt.f_2.
        when (kind) {
            1 -> return "Unable to locate stored data for ${data as String?}"
            0 -> return "RRMobileViewNode Hierarchy:\n${data as String?}"
        }

        val brief = data as Lt.f_2
        val topLevel = brief.h()
        // Filled as a side effect by the Lt.e_2 callback during each Et.o_2.e.h call.
        val fakeOverrides = ArrayList<bt.k_2>(3)
        val superTypes = brief.b.i().m()

        val callables =
            buildList {
                superTypes.forEach {
                    addAll(Lt.l_2.a_2.a(it.m(), null, 3))
                }
            }.filterIsInstance<bt.b_2>()

        val extensionsGroupedByName = callables.groupBy { it.name }

        extensionsGroupedByName.forEach {
            val (name, definitions) = it

            // Each name's definitions are split into bt.v_2 ones and the rest.
            val extensionsGroupedByIsClass = definitions.groupBy { it is bt.v_2 }

            extensionsGroupedByIsClass.forEach {
                val (isClass, extensions) = it

                val filter =
                    if (isClass) {
                        topLevel
                            .filter { it.name == name }
                    } else {
                        listOf()
                    }

                Et.o_2.e.h(name, extensions, filter, brief.b, Lt.e_2(fakeOverrides, brief))
            }
        }

        // Returns a collection, not a string, for these kinds.
        return topLevel + cu.a_2.b(fakeOverrides)
    }
}
