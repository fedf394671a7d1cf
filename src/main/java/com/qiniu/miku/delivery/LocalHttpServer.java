/*
 * Serves a minimal HTTP proxy on a loopback port the system picks: an acceptor thread takes
 * connections and a worker pool handles each one by parsing the GET path and Range header,
 * resolving the path through ProxyUrlRegistry, starting a MikuDeliveryClient task and streaming
 * its data back. start2 creates the socket and the pool, so it must run before getBaseUrl or stop
 * are useful. Replies are 200, 206 when a range was asked for, or 500 when the task cannot be
 * created or started.
 */
package com.qiniu.miku.delivery;

import android.text.TextUtils;

import com.qiniu.miku.delivery.util.DeliveryLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ServerSocketFactory;

final class LocalHttpServer {
    private final ProxyUrlRegistry registry;
    private final MikuDeliveryClient client;
    private ServerSocket serverSocket;
    private String baseAddress;
    private ThreadPoolExecutor workers;
    LocalHttpServer(ProxyUrlRegistry registry, MikuDeliveryClient client) {
        this.registry = registry;
        this.client = client;
    }

    private void runAcceptor(CountDownLatch latch) {
        // 通知启动线程
        latch.countDown();
        acceptConnections();
    }

    public final String getBaseUrl() {
        return this.baseAddress;
    }

    /**
     * Closing the socket makes the blocked accept throw and the acceptor return; if close throws,
     * the pool is not shut down.
     */
    public final void stop() {
        try {
            serverSocket.close();
            workers.shutdown();
        } catch (IOException e) {
            DeliveryLog.logError("Server", "server shut down error : " + e);
        }
    }

    public final void start2() {
        // Core size follows the client's executor; with an unbounded queue extra work waits in the
        // queue, so the pool does not grow past that size.
        workers = new ThreadPoolExecutor(
                client.getExecutor().getCorePoolSize(),
                Integer.MAX_VALUE,
                2, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                new ServerThreadFactory()
        );
        try {
            // Port 0 lets the system pick a free port; the loopback address keeps connections
            // local to the device.
            InetSocketAddress localSocket = new InetSocketAddress(
                    InetAddress.getByName("127.0.0.1"),
                    0
            );
            serverSocket = ServerSocketFactory.getDefault().createServerSocket();
            serverSocket.bind(localSocket);

            // The latch only confirms the acceptor thread started; the socket is already bound, so
            // the address read below is final.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(() -> runAcceptor(latch)).start();
            latch.await();
            this.baseAddress = "http:/" + serverSocket.getLocalSocketAddress().toString();
        } catch (Exception e) {
            DeliveryLog.logError("Server", "server start failed : " + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Ends only when accept throws, as it does once stop closes the socket.
     */
    private void acceptConnections() {
        while (true) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                DeliveryLog.logInfo("Server", "socket is closed!");
                return;
            }

            workers.execute(() -> handleSocket(socket));

        }
    }

    private void handleSocket(Socket socket) {
        Task task = null;
        Result result = null;
        try {
            ParsedRequest parsedRequest = parseRequest(socket.getInputStream());
            Range range = null;

            // Task ranges end exclusively: "bytes=100-199" parses to start 100, length 100, giving
            // Range(100, 200); open-ended requests keep -1 as the end.
            if (parsedRequest.range != null) {
                if (parsedRequest.range.length != -1) {
                    range = new Range(
                            parsedRequest.range.start,
                            parsedRequest.range.start + parsedRequest.range.length
                    );
                } else {
                    range = new Range(
                            parsedRequest.range.start,
                            parsedRequest.range.length
                    );
                }
            }

            try {
                task = client
                        .createTask(
                                registry.resolve(parsedRequest.uri),
                                range
                        );
                result = task.start();
            } catch (Exception e) {
                // Resolve or start failures reply 500 with the fallback headers and no body;
                // finally still cancels the task and closes the socket.
                String headers = buildHeaders(null);
                writeStatus(socket.getOutputStream(), 500);
                socket.getOutputStream().write(headers.getBytes(StandardCharsets.UTF_8));
                return;
            }

            int headerCode = (parsedRequest.range != null) ? 206 : 200;
            long fileSize = result.fileSize();
            // E.g. file size 1000 with start 100 gives length 900.
            if (parsedRequest.range != null && parsedRequest.range.length == -1) {
                parsedRequest.range.length = fileSize - parsedRequest.range.start;
            }
            String headers = buildHeaders(result.underlayer().headers);
            writeStatus(socket.getOutputStream(), headerCode);

            socket.getOutputStream().write(headers.getBytes(StandardCharsets.UTF_8));

            OutputStream outputStream = socket.getOutputStream();
            InputStream inputStream = result.stream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            DeliveryLog.logError("Server", "processSocket error : " + e);
        } finally {
            try {
                if (task != null) {
                    task.cancel();
                }
                if (result != null) {
                    result.stream().close();
                }
            } catch (Exception ignored) {
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads header lines up to the first empty line or end of stream, testing every line for both
     * a byte range and a GET request line, so later matches win. The path after the slash, minus
     * any query, becomes the uri: "GET /7?a=1 HTTP/1.1" gives "7". No GET line means an
     * IOException.
     */
    private static ParsedRequest parseRequest(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        ParsedRequest request = new ParsedRequest();
        while (true) {
            String line = reader.readLine();
            if (TextUtils.isEmpty(line)) {
                break;
            }

            RangeSpec range = null;
            if (line.startsWith("Range: bytes=")) {
                range = new RangeSpec();
                // The start lies between '=' and the first '-'; if it is not a number the parse
                // throws and the connection is closed without a reply.
                range.start = Long.parseLong(line.substring(line.indexOf("=") + 1, line.indexOf("-")));
                try {
                    // Range ends are inclusive, hence +1: "bytes=0-99" is 100 bytes; an empty end
                    // as in "bytes=100-" fails to parse and yields -1.
                    range.length = Long.parseLong(line.substring(line.indexOf("-") + 1)) - range.start + 1;
                } catch (Exception e) {
                    range.length = -1;
                }
            }

            if (range != null) {
                request.range = range;
            }

            String uri = null;
            Matcher matcher = Pattern.compile("GET /(.*) HTTP").matcher(line);
            if (matcher.find()) {
                uri = matcher.group(1);
                if (uri.contains("?")) {
                    uri = uri.split("\\?")[0];
                }
            }

            if (uri != null) {
                request.uri = uri;
            }
        }
        if (request.uri == null) {
            throw new IOException("Uri not found!");
        }
        return request;
    }

    /**
     * Null headers give a plain-text content type and the current date in HTTP date format;
     * otherwise each header becomes one line with its first value only. Both end with a blank line
     * that closes the header block.
     */
    private static String buildHeaders(Map<String, List<String>> headers) {
        if (headers == null) {
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            Date date = new Date();
            return "Content-Type: text/plain; charset=utf-8\nDate: " + format.format(date) + "\n\n";
        } else {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                builder.append(entry.getKey())
                        .append(": ")
                        .append(entry.getValue().get(0))
                        .append(System.lineSeparator());
            }
            return builder.append(System.lineSeparator()).toString();
        }
    }

    /**
     * Other status codes write no status line.
     */
    private static void writeStatus(OutputStream outputStream, int status) throws IOException {
        String header = "";
        if (status == 200) {
            header = "HTTP/1.1 200 OK\n";
        } else if (status == 206) {
            header = "HTTP/1.1 206 Partial Content\n";
        } else if (status == 500) {
            header = "HTTP/1.1 500 Server Error\n";
        }
        outputStream.write(header.getBytes(StandardCharsets.UTF_8));
    }

    private static final class ParsedRequest {
        RangeSpec range;
        String uri;
    }

    /**
     * length is a byte count, or -1 when no end was given.
     */
    private static final class RangeSpec {
        long start;
        long length;
    }
}
