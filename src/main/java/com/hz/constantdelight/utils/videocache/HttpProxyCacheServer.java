/*
 * Runs a small HTTP/1.1 server on a loopback port. One daemon thread accepts connections and hands
 * each to a pooled daemon thread, which parses the request line and the Range header and then
 * picks one of three answers. A complete cache file is served from disk with range support; a
 * request for the whole source, or for "bytes=0-", is fetched and written through a temporary
 * file; any other range is forwarded to the source. The existence of the cache file is the only
 * completeness marker, because fetchAndCache renames its temporary file into place only after
 * every byte has arrived. Each connection carries one request and is then closed.
 */
package com.hz.constantdelight.utils.videocache;

import android.content.Context;
import android.util.Log;

import com.hz.constantdelight.utils.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP proxy for video urls that keeps what it serves. The player is given
 * getProxyUrl(url); the proxy, bound to 127.0.0.1 only, answers from the cache file of that url
 * when one is complete and otherwise fetches the url, streaming it to the player while writing
 * the cache file. The file is kept only once the whole source has arrived, so the next request for
 * the url is served from it without the network.
 * <p>
 * A request for a range that does not start at 0 is passed to the source when the url is not
 * cached yet, and nothing is written for it.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    /**
     * Must match the whole header value, so a multi-range list such as "bytes=0-1,5-6" fails and
     * counts as no range.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    /**
     * Creates threads as needed, one per request in progress; they are daemon threads, so they
     * never keep the VM from exiting.
     */
    private final ExecutorService requests = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Null when binding failed; getProxyUrl then returns urls unchanged and no accept thread is
     * started.
     */
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator fileNameGenerator) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        try {
            // Port 0 lets the system pick a free port, which getProxyUrl reads back; backlog 8
            // caps pending connections, and the loopback address accepts connections from this
            // device only.
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            Thread accept = new Thread(this::acceptLoop, TAG + "-accept");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            // Without a proxy, getProxyUrl hands out the original urls.
            Log.e(TAG, "proxy not started", e);
            serverSocket = null;
        }
    }

    /**
     * The local address that serves url through the cache. A url that is not http(s), and every
     * url when the proxy could not start, is returned as it is.
     */
    public String getProxyUrl(String url) {
        if (serverSocket == null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        try {
            // The whole url becomes one percent-encoded path segment, with ':' and '/' encoded
            // too, which serve restores by dropping the leading '/' and decoding.
            return "http://" + PROXY_HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The generator's name alone picks the file, so two urls that get the same name share one
     * cache entry.
     */
    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptLoop() {
        // Runs until the server socket is closed; an accept error is logged and the loop goes on
        // waiting.
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                // Each connection gets its own pool thread, so a long download does not hold up
                // the next accept.
                requests.execute(() -> serve(socket));
            } catch (IOException e) {
                Log.e(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            // A line such as "GET /<encoded url> HTTP/1.1"; only the path at index 1 is used, and
            // the method is not checked.
            String[] requestLine = readLine(in).split(" ");
            String range = null;
            // Reads headers up to the blank line; readLine also returns "" at end of stream, so a
            // cut-off request ends the loop as well. When several Range headers arrive, the last
            // one wins.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = line.substring(colon + 1).trim();
                }
            }
            // The path must be "/" plus at least one character.
            if (requestLine.length < 2 || requestLine[1].length() < 2) {
                writeHead(client.getOutputStream(), "400 Bad Request", null, 0, null);
                return;
            }
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            File cached = cacheFile(url);
            long[] wanted = parseRange(range);
            // A cache file exists only once it is complete, so isFile is enough to decide to serve
            // from disk.
            if (cached.isFile()) {
                serveFile(url, cached, wanted, client.getOutputStream());
            } else if (wanted == null || wanted[0] == 0 && wanted[1] < 0) {
                fetchAndCache(url, cached, wanted != null, client.getOutputStream());
            } else {
                passThrough(url, range, client.getOutputStream());
            }
        } catch (IOException e) {
            // Covers socket errors and a player that disconnects mid-response; either way
            // try-with-resources closes the socket.
            Log.w(TAG, "request ended: " + e);
        }
    }

    /**
     * {start, end} of a "bytes=start-end" range, end -1 when open; null without a usable range.
     * A suffix range ("bytes=-n") counts as none.
     */
    private static long[] parseRange(String range) {
        if (range == null) {
            return null;
        }
        Matcher matcher = RANGE.matcher(range);
        if (!matcher.matches() || matcher.group(1).isEmpty()) {
            return null;
        }
        // "bytes=500-" gives {500, -1} and "bytes=0-499" gives {0, 499}; "bytes=-500" has already
        // returned null because group 1 is empty.
        long start = Long.parseLong(matcher.group(1));
        long end = matcher.group(2).isEmpty() ? -1 : Long.parseLong(matcher.group(2));
        return new long[]{start, end};
    }

    private void serveFile(String url, File file, long[] wanted, OutputStream out) throws IOException {
        long length = file.length();
        String mime = mimeOf(url);
        // With no range, the whole file is sent with 200 and its full length.
        if (wanted == null) {
            writeHead(out, "200 OK", mime, length, null);
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out, length);
            }
            return;
        }
        long start = wanted[0];
        // An open end, or one past the file, is clamped to the last byte: with length 1000,
        // "bytes=200-" and "bytes=200-5000" both give end 999, sent as 800 bytes with "bytes
        // 200-999/1000".
        long end = wanted[1] < 0 || wanted[1] >= length ? length - 1 : wanted[1];
        // Also catches every range on an empty file, where end becomes -1.
        if (start >= length || start > end) {
            writeHead(out, "416 Range Not Satisfiable", null, 0, "bytes */" + length);
            return;
        }
        writeHead(out, "206 Partial Content", mime, end - start + 1, "bytes " + start + "-" + end + "/" + length);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start + 1;
            while (left > 0) {
                // Never reads past the requested range, and stops early if the file ends sooner.
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        out.flush();
    }

    /**
     * Streams the whole source to the player and into a temporary file, which becomes the cache
     * file once every byte has arrived. If the player goes away first, the download still runs to
     * the end so the cache is complete for the next request.
     */
    private void fetchAndCache(String url, File cached, boolean asRange, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 is relayed without a body, and nothing is cached.
            if (code != HttpURLConnection.HTTP_OK) {
                writeHead(out, code + " " + connection.getResponseMessage(), null, 0, null);
                return;
            }
            // -1 when the source sends no length; writeHead then leaves out Content-Length, and
            // closing the connection marks the end of the body.
            long length = connection.getContentLengthLong();
            String mime = connection.getContentType();
            // The player asked for "bytes=0-", so it gets 206 over the whole source; length 5000
            // answers "bytes 0-4999/5000". With an unknown length, 200 is sent instead.
            if (asRange && length >= 0) {
                writeHead(out, "206 Partial Content", mime, length, "bytes 0-" + (length - 1) + "/" + length);
            } else {
                writeHead(out, "200 OK", mime, length, null);
            }
            // Checked on every miss, so a directory removed between requests is created again.
            if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
                throw new IOException("no cache directory " + cacheRoot);
            }
            // Each request writes its own uniquely named temporary file inside the cache
            // directory, so concurrent fetches of one url never mix bytes, and the later rename
            // stays within one directory.
            File temp = File.createTempFile(cached.getName(), ".download", cacheRoot);
            long written = 0;
            boolean playerGone = false;
            try (InputStream in = connection.getInputStream(); OutputStream file = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    file.write(buffer, 0, read);
                    written += read;
                    // After the first failed write to the player, the player is skipped, but the
                    // source is still read into the file to the end.
                    if (!playerGone) {
                        try {
                            out.write(buffer, 0, read);
                        } catch (IOException e) {
                            playerGone = true;
                        }
                    }
                }
            } catch (IOException e) {
                temp.delete();
                throw e;
            }
            // With an unknown length, any normal end of stream counts as complete; with length
            // 5000, a stream that stops at 4800 bytes leaves no cache file.
            boolean complete = length < 0 || written == length;
            if (!complete || !temp.renameTo(cached)) {
                temp.delete();
            }
            if (!playerGone) {
                out.flush();
            }
        } finally {
            // Runs on every path, including the early return for a non-200 status.
            connection.disconnect();
        }
    }

    /**
     * Forwards a ranged request for a source not cached yet, answering with the source's status,
     * headers and bytes.
     */
    private void passThrough(String url, String range, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The player's raw Range value is sent unchanged, so the source decides what part to
            // return.
            connection.setRequestProperty("Range", range);
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            writeHead(out, code + " " + connection.getResponseMessage(), connection.getContentType(), length,
                    connection.getHeaderField("Content-Range"));
            // HttpURLConnection throws from getInputStream on 4xx and 5xx, so those statuses are
            // relayed with headers only.
            if (code < 400) {
                try (InputStream in = connection.getInputStream()) {
                    // -1 copies until the source ends.
                    copy(in, out, -1);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String mimeOf(String url) {
        String path = url;
        // Drops the query so that "a.mp4?t=1" is guessed from "a.mp4"; an unknown extension falls
        // back to application/octet-stream.
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        String mime = URLConnection.guessContentTypeFromName(path);
        return mime != null ? mime : "application/octet-stream";
    }

    private static void writeHead(OutputStream out, String status, String mime, long length, String contentRange)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        // Always advertises byte ranges, which serveFile honours and passThrough forwards.
        head.append("Accept-Ranges: bytes\r\n");
        if (mime != null) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        // A negative (unknown) length leaves Content-Length out.
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        // Every response closes the connection, matching serve, which closes the socket after one
        // request.
        head.append("Connection: close\r\n\r\n");
        // HTTP header bytes map one to one onto ISO-8859-1 chars.
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        // Flushed at once so the player has the status and headers before the body starts.
        out.flush();
    }

    private static void copy(InputStream in, OutputStream out, long max) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        // A negative max copies to the end of the stream; otherwise copying stops once max or more
        // bytes are copied, or the stream ends.
        while ((max < 0 || copied < max) && (read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            copied += read;
        }
        out.flush();
    }

    /**
     * One header line without its line end; "" at the end of the headers or of the stream.
     */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        // Reads one byte at a time, so nothing past the header block is consumed; '\r' is dropped,
        // and each byte becomes one char.
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public static final class Builder {

        private final Context context;
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            // Keeps only the application context, so an Activity passed in is not held by the
            // server.
            this.context = context.getApplicationContext();
        }

        /**
         * Where cache files go; by default "video-cache" in the app's cache directory.
         */
        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        /**
         * How cache files are named; by default the MD5 of the url in hex.
         */
        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            File root = cacheRoot != null ? cacheRoot : new File(context.getCacheDir(), "video-cache");
            FileNameGenerator names = fileNameGenerator != null ? fileNameGenerator : Builder::md5;
            return new HttpProxyCacheServer(root, names);
        }

        private static String md5(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
                // "%032x" keeps leading zeros, so every name is 32 hex digits, and BigInteger(1,
                // ...) reads the digest as positive, so no minus sign appears.
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
