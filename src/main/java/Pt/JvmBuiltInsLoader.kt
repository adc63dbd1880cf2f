package Pt

import Ot.k_2
import Rt.o_2
import Ys.n_2
import bt.C_2
import bt.E_2
import bt.G_2
import bt.H_2

class JvmBuiltInsLoader : Ys.a_2 {

    val resourceLoader = d_2()

    override fun a(
        storageManager: o_2,
        builtInsModule: C_2,
        classDescriptorFactories: Iterable<dt.b_2>,
        platformDependentDeclarationFilter: dt.c_2,
        additionalClassPartsProvider: dt.a_2,
        fallBackToBuiltInsProtoLoad: Boolean
    ): G_2 {
        // Builds one package fragment per name in n_2.q. A missing resource aborts loading with
        // IllegalStateException.
        val packageFragments = n_2.q.map { fqName ->
            val path = a_2.a(fqName)
            val stream = resourceLoader.loadResource(path)
                ?: error("Resource not found in classpath: $path")
            c_2.a_2.a(fqName, storageManager, builtInsModule, stream)
        }
        val packageFragmentProvider = H_2(packageFragments)
        // The same pair is handed to both Ot.d_2 and k_2.
        val storageModulePair = E_2(storageManager, builtInsModule)
        val components = k_2(
            storageManager,
            builtInsModule,
            Ot.n_2(packageFragmentProvider),
            Ot.d_2(builtInsModule, storageModulePair, a_2.m),
            packageFragmentProvider,
            classDescriptorFactories,
            storageModulePair,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            a_2.m.a,
            null,
            Kt.a_2(storageManager, emptyList()),
            null
        )
        // Fragments must exist before the components, which need the provider built from them.
        // Each fragment is then given those components.
        packageFragments.forEach { it.I0(components) }
        return packageFragmentProvider
    }
}
