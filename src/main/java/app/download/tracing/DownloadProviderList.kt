/*
 * Wraps a list of download lifecycles in a single named type.
 */
package app.download.tracing

class DownloadProviderList(val providers: List<DownloadLifecycle>)
