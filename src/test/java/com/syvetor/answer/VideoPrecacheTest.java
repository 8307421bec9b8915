package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.answer.web.VideoQuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DownloadCacheManager;
import unnamed.FileCacheResolver;
import unnamed.ProxyCacheManager;

@RunWith(RobolectricTestRunner.class)
public class VideoPrecacheTest {

    /** videoInit's two exams are pre-cached through the resolver's proxy, each fetched once; the player is then given the cache file. */
    @Test
    public void videoInitCachesBothExamsForThePlayer() throws Exception {
        List<String> fetched = new CopyOnWriteArrayList<>();
        HttpServer cdn = startCdn(fetched);
        String v1 = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/v1.mp4", v2 = v1.replace("v1", "v2");
        Context context = ApplicationProvider.getApplicationContext();
        VideoQuanWebView quiz = QuizPageTest.openQuizPage();
        Shadows.shadowOf(quiz.getWebView()).getWebViewClient().onPageFinished(quiz.getWebView(), QuizPageTest.PAGE);
        QuizPageTest.callBridge(quiz.getWebView(), "videoInit", "{\"gameType\":1,\"height\":200,\"examGroupInfo\":{\"exams\":["
                + "{\"examId\":1,\"playUrl\":\"" + v1 + "\"},{\"examId\":2,\"playUrl\":\"" + v2 + "\"}]}}");
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(ProxyCacheManager.isCached(context, v1) && ProxyCacheManager.isCached(context, v2)); ) {
            Thread.sleep(50);
        }
        cdn.stop(0);
        assertTrue(ProxyCacheManager.isCached(context, v1) && ProxyCacheManager.isCached(context, v2));
        assertEquals(4096, ProxyCacheManager.getResolver(context).getCacheFile(v2).length());
        assertEquals(2, fetched.size());
        // the answer view stops on its hidden option colours ("" here) before it plays: what its loadExam hands the player
        assertEquals(Uri.fromFile(ProxyCacheManager.getResolver(context).getCacheFile(v1)).toString(),
                DownloadCacheManager.getInstance().cancelAndGetPath(v1));
    }

    /** The cache keeps within maxCacheSize: a completed video makes room by deleting the oldest. */
    @Test
    public void aCompletedVideoDeletesTheOldestBeyondMaxCacheSize() throws Exception {
        HttpServer cdn = startCdn(new CopyOnWriteArrayList<>());
        String v1 = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/v1.mp4", v2 = v1.replace("v1", "v2");
        FileCacheResolver resolver = new FileCacheResolver.Builder(ApplicationProvider.getApplicationContext())
                .fileNameGenerator(new ProxyCacheManager.FileNameGenerator()).maxCacheSize(6000).build();
        for (String url : new String[]{v1, v2}) {
            try (InputStream in = new URL(resolver.getLocalPath(url)).openStream()) {
                while (in.read() != -1) {
                    // read through the proxy as the pre-cache does
                }
            }
        }
        cdn.stop(0);
        assertFalse(resolver.getCacheFile(v1).exists());
        assertEquals(4096, resolver.getCacheFile(v2).length());
    }

    /** A video larger than maxCacheSize keeps its cache and index files: read again, it comes from the cache. */
    @Test
    public void aVideoLargerThanMaxCacheSizeIsFetchedOnce() throws Exception {
        List<String> fetched = new CopyOnWriteArrayList<>();
        HttpServer cdn = startCdn(fetched);
        String v1 = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/v1.mp4";
        FileCacheResolver resolver = new FileCacheResolver.Builder(ApplicationProvider.getApplicationContext())
                .fileNameGenerator(new ProxyCacheManager.FileNameGenerator()).maxCacheSize(4096).build();
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(resolver.getLocalPath(v1)).openStream()) {
                while (in.read() != -1) {
                    // read through the proxy as the player does
                }
            }
        }
        cdn.stop(0);
        assertEquals(1, fetched.size());
    }

    /** A dot or a slash in the query string leaves the cache name to the file's own name. */
    @Test
    public void aQueryWithADotOrASlashKeepsTheFilesCacheName() {
        ProxyCacheManager.FileNameGenerator names = new ProxyCacheManager.FileNameGenerator();
        assertEquals("v1mp4", names.generate("http://h.test/v1.mp4?t=1.5"));
        assertEquals("v1mp4", names.generate("http://h.test/v1.mp4?r=a/b"));
    }

    /** A video server on loopback answering 4096 bytes for any path, noting the paths asked. */
    private static HttpServer startCdn(List<String> fetched) throws IOException {
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        cdn.start();
        return cdn;
    }
}
