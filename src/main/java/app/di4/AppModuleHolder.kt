/*
 * Wraps the App instance in a single read-only property.
 */
package app.di4

import com.veltelio.uniwell.app.App

class AppModuleHolder(val application: App)
