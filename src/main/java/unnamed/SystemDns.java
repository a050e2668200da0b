/*
 * Resolves host names with the platform InetAddress lookup and returns every resolved address as a
 * list. It also builds DnsCall objects from the default result and the shared request factory.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns implements Dns {
    @Override // unnamed.Dns
    public List lookup(String hostname) {
        try {
            hostname.getClass();
            DnsConfig.INSTANCE.getClass();
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                allByName.getClass();
                return ListUtils2.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // Rethrows the exception unchanged, including the checked UnknownHostException, even
            // though lookup declares no throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.Dns
    public DnsCall b(jt0 request) {
        DnsConfig.INSTANCE.getClass();
        DnsRequestFactory requestFactory = DnsRequestFactory.INSTANCE;
        return new DnsCall(DnsResult.DEFAULT, requestFactory, request);
    }

    public final String toString() {
        return "Dns.SYSTEM";
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
