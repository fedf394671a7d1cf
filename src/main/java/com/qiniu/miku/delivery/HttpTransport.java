/*
 * Sends a GET request over HttpURLConnection and returns a response. When an IP is set, it
 * connects to that IP instead of resolving the domain, while the Host header still carries the
 * domain. That domain is also used for TLS SNI and for certificate hostname checks. At most one
 * redirect is followed by hand, and IOExceptions become HttpException. HttpRequest collects the
 * url, headers, Host, IP and port. execute casts its argument to HttpRequest, so it accepts only
 * that type. SniSocketFactory and HostVerifier receive the Host value so the TLS layer checks the
 * domain rather than the IP.
 */
package com.qiniu.miku.delivery;

import android.content.Context;
import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;
import android.text.TextUtils;

import com.qiniu.miku.delivery.core.HttpClient;
import com.qiniu.miku.delivery.core.HttpResponse;
import com.qiniu.miku.delivery.core.HttpResponseImpl;
import com.qiniu.miku.delivery.core.Request2;
import com.qiniu.miku.delivery.exception.HttpException;
import com.qiniu.miku.delivery.util.HttpHeaders2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class HttpTransport implements HttpClient {
    private final Context context;

    public HttpTransport(Context context) {
        this.context = context;
    }

    @Override
    public HttpResponse execute(Request2 req) throws HttpException {
        try {
            // 设置了 ip 时，用 ip（和端口）替换 url 中的 host
            HttpRequest request = (HttpRequest) req;
            String url = request.url;
            if (request.ip != null) {
                String ip = request.ip;
                // IPv6 literals need brackets in a URL, so "2001:db8::1" with port 8080 becomes
                // "[2001:db8::1]:8080".
                if (ip.contains(":")) ip = "[" + ip + "]";
                // A port of -1 means no port is appended, so the URL keeps whatever port it
                // already had.
                if (request.port != -1) ip += (":" + request.port);

                url = url.replace(request.host, ip);
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The URL may now hold an IP, so the Host header is what tells the server which domain
            // is meant.
            connection.addRequestProperty("Host", request.host);
            // Redirects are turned off here so that the code below can follow them once by itself.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            // Asks the server not to keep the connection alive for reuse.
            connection.setRequestProperty("Connection", "close");
            for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
                for (String value : entry.getValue()) {
                    connection.setRequestProperty(entry.getKey(), value);
                }
            }
            // Both objects get the Host value read back from the connection, so SNI and
            // certificate checks use the domain rather than the IP in the URL.
            if (url.startsWith("https")) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(new SniSocketFactory(context, connection.getRequestProperty("Host")));
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostVerifier(connection.getRequestProperty("Host")));
            }

            connection.connect();

            int httpCode = connection.getResponseCode();
            // The redirect codes are 301, 302, 303, 307 and 308.
            boolean isRedirected = httpCode == HttpURLConnection.HTTP_MOVED_PERM ||
                    httpCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                    httpCode == HttpURLConnection.HTTP_SEE_OTHER ||
                    httpCode == 307 ||
                    httpCode == 308;
            //重定向时手动跟随一次，除 Host 外的 header 重新设置
            if (isRedirected) {
                // Only the first Location value is used.
                String location = connection.getHeaderFields().get("Location").get(0);
                connection.disconnect();
                // Location is resolved against the original domain URL rather than the IP URL, so
                // a relative Location keeps the domain. This second connection gets no IP swap,
                // SNI factory or verifier, so it uses the platform's default TLS setup.
                connection = (HttpURLConnection) new URL(new URL(request.url), location).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(6000);
                for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
                    for (String value : entry.getValue()) {
                        // Host is skipped so that the redirect target's own host applies.
                        if (!entry.getKey().equals("Host")) connection.setRequestProperty(entry.getKey(), value);
                    }
                }
                connection.connect();
            }

            // This reads the code of the connection that is now current, which after a redirect is
            // the second request's.
            httpCode = connection.getResponseCode();
            InputStream stream = null;
            // Only 2xx responses get a body stream; for other codes the stream stays null and
            // callers must check for that.
            if (httpCode >= 200 && httpCode < 300) {
                stream = connection.getInputStream();
            }

            httpCode = connection.getResponseCode();
            connection.getResponseMessage();
            // The headers come from the final connection, which is the redirected one if a
            // redirect happened.
            Map<String, List<String>> headers = connection.getHeaderFields();

            // The connection is not disconnected here; the returned stream is still attached to
            // it.
            return new HttpResponseImpl(httpCode, stream, headers);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a malformed URL or a 6000 ms connect or read timeout,
            // becomes an HttpException carrying the same message.
            throw new HttpException(e.getMessage());
        }
    }

    /**
     * Request data for execute: the method is fixed at GET, and host, ip and port are filled in
     * only through addHeader("Host", ...), setIp and setPort.
     */
    final static class HttpRequest implements Request2 {
        private final String method = "GET";
        private final String url;
        /**
         * Each header name maps to its values in the order they were added.
         */
        private final HashMap<String, List<String>> headers = new HashMap<>();
        private String host;
        private String ip;
        private int port = -1;

        public HttpRequest(String url) {
            this.url = url;
        }

        @Override
        public String getEncodedUrl() {
            return HttpHeaders2.extractHost(url);
        }

        @Override
        public String getRawUrl() {
            return url;
        }

        @Override
        public void addHeader(String key, String value) {
            // A Host header is also stored in host, which execute uses for IP substitution and for
            // TLS name checks.
            if ("Host".equals(key)) {
                this.host = value;
            }
            // Repeated keys add to the existing list instead of replacing it.
            if (this.headers.containsKey(key)) {
                this.headers.get(key).add(value);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(value);
                this.headers.put(key, list);
            }
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }

    /**
     * Checks the server certificate against the Host value with the platform's default verifier.
     * It falls back to the name the connection used when the Host value is empty.
     */
    final static private class HostVerifier implements HostnameVerifier {
        public String host;

        public HostVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // 按 Host 头校验证书，而不是按连接用的 ip
            String expected = TextUtils.isEmpty(this.host) ? hostname : this.host;
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(expected, session);
        }

        @Override
        public boolean equals(Object obj) {
            // An empty host never counts as equal, not even to itself; two verifiers are equal
            // only when both hosts are non-empty and match.
            if (TextUtils.isEmpty(this.host) || !(obj instanceof HostVerifier)) return false;

            String host = ((HostVerifier) obj).host;
            if (TextUtils.isEmpty(host)) return false;

            return this.host.equals(host);
        }
    }

    /**
     * Builds the TLS socket for HttpsURLConnection with the Host domain as both SNI name and peer
     * host. Only the overload that wraps an already connected socket creates a socket.
     */
    final static private class SniSocketFactory extends SSLSocketFactory {
        private final Context context;
        private final String host;

        public SniSocketFactory(Context context, String host) {
            this.context = context;
            this.host = host;
        }

        @Override
        public Socket createSocket(String host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            return null;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Uses the platform factory with a 10 s handshake timeout and an SSLSessionCache tied
            // to the context, so sessions can be resumed across connections.
            SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(10 * 1000,
                    new SSLSessionCache(context));
            // SNI 和证书校验使用 Host 头中的域名
            String peerHost = TextUtils.isEmpty(this.host) ? host : this.host;
            // Wraps the existing TCP socket and names peerHost as the peer, so the session is
            // bound to the domain rather than the IP.
            SSLSocket ssl = (SSLSocket) sslSocketFactory.createSocket(s, peerHost, port, autoClose);
            // Session tickets allow later handshakes to resume the session.
            sslSocketFactory.setUseSessionTickets(ssl, true);
            // Enable all supported SSL protocols
            ssl.setEnabledProtocols(ssl.getSupportedProtocols());
            // Sets the SNI name so the server can choose the certificate for the domain.
            sslSocketFactory.setHostname(ssl, peerHost);
            // Starting the handshake here makes TLS failures surface as IOException from this
            // call.
            ssl.startHandshake();
            return ssl;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }

        @Override
        public boolean equals(Object obj) {
            // Equality follows the same rule as HostVerifier: both hosts must be non-empty and
            // equal.
            if (TextUtils.isEmpty(this.host) || !(obj instanceof SniSocketFactory)) return false;

            String host = ((SniSocketFactory) obj).host;
            if (TextUtils.isEmpty(host)) return false;

            return this.host.equals(host);
        }
    }

}
