package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.web.VideoQuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.AdListener2;
import unnamed.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashInnerACardTest {

    /** showSplashInnerA puts the ad card over the quiz and answers the page's callback; hideSplashInnerA takes it away. */
    @Test
    public void splashInnerACardAnswersThePage() throws Exception {
        VideoQuanWebView quiz = QuizPageTest.openQuizPage();
        WebView webView = quiz.getWebView();
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, QuizPageTest.PAGE);
        ViewGroup adArea = quiz.getAnswerViewGroup();

        // the ad id's key is a hidden string ("" here); "_dscbstub" names the page's callback
        QuizPageTest.callBridge(webView, "showSplashInnerA", "{\"\":\"X\",\"title\":\"t\",\"_dscbstub\":\"cb1\"}");
        assertTrue(adArea.getChildAt(adArea.getChildCount() - 1) instanceof CPOnSPage2);

        // no ad within the card's timeout: the page hears of it
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(Shadows.shadowOf(webView).getLastEvaluatedJavascript().contains("cb1("));

        QuizPageTest.callBridge(webView, "hideSplashInnerA", "{}");
        for (int i = 0; i < adArea.getChildCount(); i++) {
            assertFalse(adArea.getChildAt(i) instanceof CPOnSPage2);
        }
    }

    /** The card's ad reports loaded, shown, clicked, skipped and closed to the page's callback once each. */
    @Test
    public void cardAdEventsReachThePageOnceEach() throws Exception {
        VideoQuanWebView quiz = QuizPageTest.openQuizPage();
        List<String> events = new ArrayList<>();
        CPOnSPage2.PageCallback callback = new CPOnSPage2.PageCallback() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onSkippedVideo() { events.add("skipped"); }
            public void onAdClosed() { events.add("closed"); }
            public void onError(String message) { events.add("error"); }
        };
        new CPOnSPage2(quiz.getContext()).show(new FrameLayout(quiz.getContext()), null, "Q", 60000L, callback);
        // the engine answers from its worker threads: the position has no config
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        events.clear();
        // the engine's listener, as the position's AdLoadController3 hands it to the loader it builds
        AdListener2 engine = AdTestSupport.engineListener(AdTestSupport.field(callback.getAdLoader(), "delegate"));
        engine.onAdLoaded();
        engine.onAdShow();
        engine.onAdClicked();
        engine.onSkippedVideo();
        engine.onAdClosed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "skipped", "closed"), events);
    }

    /** The card's header, bound while it is already showing, runs its progress bar. */
    @Test
    public void headerBoundWhileShowingRunsItsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerAView header = new AnswerAView(activity);
        activity.setContentView(header);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 1000;
        header.bindData(bean);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(((ProgressBar) header.findViewById(R.id.progress_bar)).getProgress() > 0);
    }
}
