/*
 * Builds its result lazily on invoke, chosen by kind. Kinds 0 and 1 wrap data in fixed text. Any
 * other kind returns a class's declared functions plus override entries generated from its
 * supertypes' callable members. Those members are grouped by name, then by whether each is a
 * FunctionDescriptor, with one OverridingUtil call per group.
 */
package app.core

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.utils.compact

class LazyMessage(val data: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 and 1 give string messages; every other kind treats data as GivenFunctionsMemberScope.
        when (kind) {
            // For example, data "abc" yields "Unable to locate stored data for abc", and null data
            // yields the text null.
            1 -> return "Unable to locate stored data for ${data as String?}"
            0 -> return "RRMobileViewNode Hierarchy:\n${data as String?}"
        }

        // Any other type of data reaching this cast throws ClassCastException.
        val brief = data as kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
        val topLevel = brief.computeDeclaredFunctions()
        // Filled as a side effect by the Lt.e_2 callback during each OverridingUtil.DEFAULT.generateOverridesInFunctionGroup call.
        val fakeOverrides = ArrayList<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor>(3)
        val superTypes = brief.containingClass.typeConstructor.supertypes

        // Gathers every contributed descriptor from each supertype's member scope, then keeps only
        // CallableMemberDescriptor entries.
        val callables =
            buildList {
                superTypes.forEach {
                    addAll(it.memberScope.getContributedDescriptors())
                }
            }.filterIsInstance<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor>()

        val extensionsGroupedByName = callables.groupBy { it.name }

        extensionsGroupedByName.forEach {
            val (name, definitions) = it

            // Each name's definitions are split into FunctionDescriptor ones and the rest.
            val extensionsGroupedByIsClass = definitions.groupBy { it is kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor }

            extensionsGroupedByIsClass.forEach {
                val (isClass, extensions) = it

                // Only the FunctionDescriptor group (isClass true) is matched against the class's
                // own declared functions of the same name; the other group is given an empty list.
                val filter =
                    if (isClass) {
                        topLevel
                            .filter { it.name == name }
                    } else {
                        listOf()
                    }

                kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(name, extensions, filter, brief.containingClass, Lt.e_2(fakeOverrides, brief))
            }
        }

        // Declared functions come first, followed by the entries collected during the override
        // passes.
        return topLevel + fakeOverrides.compact()
    }
}
