/*
 * Wraps the socket factory of a TLS SSLContext that uses only the trust manager passed in, and
 * sends every createSocket overload through upgrade before returning the socket. Cipher-suite
 * queries go straight to the wrapped factory. upgrade keeps whatever protocols the socket already
 * has enabled and adds each supported protocol whose name starts with "TLSv1." other than
 * "TLSv1.0".
 */
package o2o.lhh.cn.sellers.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory that trusts through the given trust manager and turns on every TLS 1.1+
 * protocol the platform supports (older Android leaves TLS 1.1/1.2 off by default).
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let the installed providers choose their
            // defaults; only trust is set here.
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Setup failures become unchecked, so a bad context fails at construction rather than
            // at the first connection.
            throw new IllegalStateException(e);
        }
    }

    private Socket upgrade(Socket socket) {
        // Sockets that are not SSL sockets come back unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // The LinkedHashSet keeps the order the socket already had and drops duplicates when
            // supported protocols are added.
            Set<String> protocols = new LinkedHashSet<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String p : ssl.getSupportedProtocols()) {
                // For example, enabled {TLSv1} and supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2}
                // become {TLSv1, TLSv1.1, TLSv1.2}. "TLSv1" has no dot and "SSLv3" has the wrong
                // prefix, so neither is added, but an already enabled one stays.
                if (p.startsWith("TLSv1.") && !p.equals("TLSv1.0")) {
                    protocols.add(p);
                }
            }
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This is the layered form over an existing connection; autoClose is passed through
        // unchanged.
        return upgrade(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(delegate.createSocket(address, port, localAddress, localPort));
    }
}
