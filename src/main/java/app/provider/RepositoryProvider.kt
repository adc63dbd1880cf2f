/*
 * Holds a FastingCurrentRepository as a single read-only property.
 */
package app.provider

import component.factory.FastingCurrentRepository

class RepositoryProvider(val repository: FastingCurrentRepository)
