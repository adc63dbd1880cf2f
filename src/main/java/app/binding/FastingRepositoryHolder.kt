/*
 * Holds a FastingCurrentRepository in one public read-only property, nothing else.
 */
package app.binding

import component.factory.FastingCurrentRepository

class FastingRepositoryHolder(val repository: FastingCurrentRepository)
