/*
 * Wraps an OkHttp Dns resolver with a fixed label for log messages.
 */
package app.dns

import okhttp3.Dns

internal class DnsProvider(val dns: Dns) {
    override fun toString(): String {
        return "DNS Wrapper: System"
    }
}
