package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * Where the quiz videos are cached: a file per url (named by the NameGenerator) in the app's cache folder, filled by a
 * local caching proxy. getLocalPath gives the proxy's loopback address for a url; what a client reads through it is
 * written into the url's temp file, which becomes the cache file (with its index file holding the length) when whole.
 * The folder is kept within maxCacheSize, oldest files first. A url whose cache file is there plays from that file;
 * others play from the network.
 */
public class FileCacheResolver {

    private final File cacheDirectory;
    private final NameGenerator nameGenerator;
    private final long maxCacheSize;
    private ServerSocket server;

    private FileCacheResolver(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.nameGenerator = builder.nameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    public File getCacheFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url) + ".download");
    }

    public File getIndexFile(String url) {
        return new File(cacheDirectory, nameGenerator.generate(url) + ".index");
    }

    /** The url a download of this video reads from: the proxy's loopback address for it. */
    public synchronized String getLocalPath(String url) throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(this::accept);
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
    }

    /** What the player opens for url: its cache file when complete, else the url. */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (FileChecker.isFileComplete(file.getAbsolutePath())) {
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Answers one GET: from the complete cache file, else from the url, keeping what it reads. */
    private void serve(Socket client) {
        try (Socket socket = client; OutputStream out = socket.getOutputStream()) {
            BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String url = URLDecoder.decode(request.readLine().split(" ")[1].substring(1), "UTF-8");
            String header;
            while ((header = request.readLine()) != null && !header.isEmpty()) {
                // the request's headers are not needed
            }
            File cacheFile = getCacheFile(url);
            if (FileChecker.isFileComplete(cacheFile.getPath()) && FileChecker.isFileComplete(getIndexFile(url).getPath())) {
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + cacheFile.length() + "\r\nConnection: close\r\n\r\n").getBytes());
                try (InputStream in = new FileInputStream(cacheFile)) {
                    copy(in, out, null);
                }
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                long length = connection.getContentLength();
                File tempFile = getTempCacheFile(url);
                cacheDirectory.mkdirs();
                // no length given: the client reads until the connection closes, after the cache file is complete
                out.write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n".getBytes());
                long read;
                try (OutputStream file = new FileOutputStream(tempFile)) {
                    read = copy(in, out, file);
                }
                if ((length < 0 || read == length) && tempFile.renameTo(cacheFile)) {
                    try (OutputStream index = new FileOutputStream(getIndexFile(url))) {
                        index.write(String.valueOf(read).getBytes());
                    }
                    trim(cacheFile);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Copies in to file (when given) and then to out; the count of bytes copied. */
    private static long copy(InputStream in, OutputStream out, OutputStream file) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        for (int n; (n = in.read(buffer)) != -1; count += n) {
            if (file != null) {
                file.write(buffer, 0, n);
            }
            out.write(buffer, 0, n);
        }
        return count;
    }

    /** Deletes the oldest files but kept until the folder is within maxCacheSize. */
    private synchronized void trim(File kept) {
        File[] files = cacheDirectory.listFiles();
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            long length = files[i].length();
            if (!files[i].equals(kept) && !files[i].equals(new File(kept.getPath() + ".index")) && files[i].delete()) {
                total -= length;
            }
        }
    }

    public static class Builder {

        private final File cacheDirectory;
        private NameGenerator nameGenerator = url -> String.valueOf(url.hashCode());
        private long maxCacheSize;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(NameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public FileCacheResolver build() {
            return new FileCacheResolver(this);
        }
    }
}
