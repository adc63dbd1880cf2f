/*
 * Wraps a FastingCurrentRepository; ProviderFactory builds one for kind 0.
 */
package app.provider

import component.factory.FastingCurrentRepository

class RepositoryHolder(val repository: FastingCurrentRepository)
