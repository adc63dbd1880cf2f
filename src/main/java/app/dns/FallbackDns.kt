/*
 * Resolves hostnames for OkHttp by trying the wrapped resolvers in list order, returning and
 * caching the first successful answer in a concurrent per-host map. When every resolver fails, the
 * errors they suppressed decide the outcome: any ConnectException yields a plain
 * UnknownHostException, otherwise an UnresolvedDnsException is reported and thrown.
 */
package app.dns

import com.veltelio.uniwell.core.network.data.exception.DnsProviderException
import com.veltelio.uniwell.core.network.data.exception.UnresolvedDnsException

import logging.Logger

import java.net.ConnectException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Dns

internal class FallbackDns(
    private val dnsProviders: List<DnsProvider>
) : Dns {

    /**
     * Key - Hostname, value - List<InetAddresses for the hostname>
     */
    private val hostCache: ConcurrentHashMap<String, List<InetAddress>> = ConcurrentHashMap()

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val suppressedGlobal = mutableSetOf<Throwable>()

        // A cached host returns at once, and this class never removes entries, so one answer
        // serves every later lookup.
        hostCache[hostname]?.let { cachedAddresses ->
            Logger.d("Return addresses form internal cache: $cachedAddresses")
            return cachedAddresses
        }

        // Only UnknownHostException is caught, so other resolver errors escape at once; an empty
        // provider list reaches the UnresolvedDnsException branch.
        dnsProviders.forEach { dnsProvider ->
            try {
                Logger.d("Try resolve hostname $hostname with $dnsProvider")

                return dnsProvider.dns.lookup(hostname).also { addresses ->
                    hostCache[hostname] = addresses
                    val addressesString = addresses.joinToString(transform = InetAddress::toString)
                    Logger.d("Successfully resolved hostname $hostname with: $dnsProvider\nAddresses: $addressesString")
                }
            } catch (e: UnknownHostException) {
                // Only the errors attached to the exception are gathered, not the exception
                // itself.
                suppressedGlobal.addAll(e.suppressed)
                Logger.e(e, "Unresolved host $hostname with: $dnsProvider")

                // Report the provider failure only if no ConnectException is among the suppressed errors
                val suppressed = e.suppressed
                val isNoInternetAccess = suppressed.filterIsInstance<ConnectException>().isNotEmpty()
                if (!isNoInternetAccess) {
                    Logger.export(DnsProviderException("Unresolved host $hostname with: $dnsProvider"))
                }
            }
        }

        // Any ConnectException means no internet access, so throw a plain UnknownHostException; else report a generic error
        val isNoInternetAccess = suppressedGlobal.filterIsInstance<ConnectException>().isNotEmpty()

        // Example: two resolvers fail and the first carries a ConnectException; nothing is
        // exported and the caller gets UnknownHostException holding it.
        if (isNoInternetAccess) {
            val unknownHostException = UnknownHostException("Unable to resolve host $hostname")
            suppressedGlobal.forEach { e -> unknownHostException.addSuppressed(e) }
            throw unknownHostException
        } else {
            val unresolvedDnsException = UnresolvedDnsException("Can't resolve $hostname")
            suppressedGlobal.forEach { e -> unresolvedDnsException.addSuppressed(e) }
            Logger.export(unresolvedDnsException)
            throw unresolvedDnsException
        }

    }
}
