package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.view.TimeOutProgressBarView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import unnamed.VideoConfigManager;
import unnamed.VideoWebCallback;

@RunWith(RobolectricTestRunner.class)
public class QuizPageTest {

    static final String PAGE = "file:///android_asset/quiz.html";

    /** The quiz route's page, shown in the main screen's tab container. */
    static VideoQuanWebView openQuizPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object page = ARouter.getInstance().build("/Answer/AnswerMainFragment")
                .withString(CommonWebViewFragment.EXTRA_URL, PAGE).navigation();
        assertTrue(page instanceof VideoWebViewFragment);
        main.getSupportFragmentManager().beginTransaction()
                .replace(com.aldenex.hqzj.R.id.main_tab_container, (Fragment) page).commitNow();
        return ((Fragment) page).requireView().findViewById(R.id.quan_web_view);
    }

    /** What the page does: calls "method" of the bridge with a JSON argument through DSBridge's JS interface. */
    static String callBridge(WebView web, String method, String json) throws Exception {
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String answer = (String) call.invoke(bridge, method, json);
        ShadowLooper.idleMainLooper();
        return answer;
    }

    /** The quiz page is a VideoQuanWebView that loads the page it is given and answers the page's bridge calls. */
    @Test
    public void quizPageLoadsWithItsBridge() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        assertEquals(PAGE, Shadows.shadowOf(quiz.getWebView()).getLastLoadedUrl());
        assertTrue(quiz.getWebView().getSettings().getJavaScriptEnabled());
        assertEquals(quiz.getContainerSize(), callBridge(quiz.getWebView(), "getContainerSize", "{}"));
    }

    /** The page's quiz settings (setNewChallengeData) reach the quiz rules in VideoConfigManager. */
    @Test
    public void challengeDataFromThePageSetsTheQuizRules() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        // videoInit would also build the answer view, whose option colours are hidden strings ("" here): not run
        callBridge(quiz.getWebView(), "setNewChallengeData",
                "{\"gameType\":1,\"answerTimeoutSec\":12,\"examGroupInfo\":{\"exams\":[{\"examId\":1,\"playUrl\":\"http://v.test/1.mp4\"}]}}");
        assertTrue(VideoConfigManager.getInstance().isGameTypeOne());
        assertEquals(12, VideoConfigManager.getInstance().getAnswerTimeoutSec());
    }

    /** The page's reset with no argument (null data from the bridge) still reaches the quiz view. */
    @Test
    public void resetWithoutDataReachesTheQuizView() {
        List<String> calls = new ArrayList<>();
        VideoWebInterface bridge = new VideoWebInterface();
        bridge.setContainer((VideoWebCallback) Proxy.newProxyInstance(VideoWebCallback.class.getClassLoader(),
                new Class<?>[]{VideoWebCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        bridge.resetVideoAnswer(null);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("onReset"), calls);
    }

    /** A countdown spun again after cancel reports its end. */
    @Test
    public void countdownSpunAgainAfterCancelReportsItsEnd() {
        TimeOutProgressBarView bar = new TimeOutProgressBarView(RuntimeEnvironment.getApplication());
        int[] ends = {0};
        bar.startSpinning(1, 0, null, () -> {
            ends[0]++;
            return Unit.INSTANCE;
        });
        bar.cancel();
        bar.startSpinning(1, 0, null, () -> {
            ends[0]++;
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ends[0]);
    }

    /** A challenge's answer ad comes at each multiple of the page's answer ad interval, not only at the first. */
    @Test
    public void answerAdComesAtEachMultipleOfItsInterval() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        callBridge(quiz.getWebView(), "setNewChallengeData",
                "{\"gameType\":3,\"answerAdInterval\":3,\"examGroupInfo\":{\"exams\":[{\"examId\":1,\"playUrl\":\"http://v.test/1.mp4\"}]}}");
        VideoConfigManager config = VideoConfigManager.getInstance();
        // the page's answer callback sets the challenge's correct count (BaseAnswerVideoView.onAnswerCallback)
        config.setCorrectEachChallenge(3);
        assertTrue(config.shouldShowAnswerAd());
        config.setCorrectEachChallenge(4);
        assertFalse(config.shouldShowAnswerAd());
        config.setCorrectEachChallenge(6);
        assertTrue(config.shouldShowAnswerAd());
    }
}
