/*
 * Builds the package fragment provider for the built-in packages by reading one serialized
 * resource per package name and wiring the fragments to shared deserialization components.
 * Fragments are created first and then wrapped in a provider, which the components reference. Only
 * after the components exist is each fragment initialized with them, so the order of these three
 * steps cannot be swapped.
 */
package Pt

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderImpl

class JvmBuiltInsLoader : kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader {

    val resourceLoader = d_2()

    override fun createPackageFragmentProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory>,
        platformDependentDeclarationFilter: kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider,
        fallBackToBuiltInsProtoLoad: Boolean
    ): PackageFragmentProvider {
        // A missing resource for any package throws IllegalStateException from error(), so no
        // provider is returned with only some of the packages.
        val packageFragments = StandardNames.BUILT_INS_PACKAGE_FQ_NAMES.map { fqName ->
            val path = a_2.a(fqName)
            val stream = resourceLoader.loadResource(path)
                ?: error("Resource not found in classpath: $path")
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl.create(fqName, storageManager, builtInsModule, stream)
        }
        val packageFragmentProvider = PackageFragmentProviderImpl(packageFragments)
        // The same pair is handed to both AnnotationAndConstantLoaderImpl and k_2.
        val storageModulePair = NotFoundClasses(storageManager, builtInsModule)
        // The provider is passed twice, to the class data finder and as the components' own
        // package source, and storageModulePair also fills the components' not-found-classes slot.
        val components = DeserializationComponents(
            storageManager,
            builtInsModule,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedClassDataFinder(packageFragmentProvider),
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoaderImpl(builtInsModule, storageModulePair, a_2.m),
            packageFragmentProvider,
            classDescriptorFactories,
            storageModulePair,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            a_2.m.a,
            null,
            kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolverImpl(storageManager, emptyList()),
            null
        )
        packageFragments.forEach { it.initialize(components) }
        return packageFragmentProvider
    }
}
