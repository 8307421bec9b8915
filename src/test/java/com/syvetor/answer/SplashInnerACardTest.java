package com.syvetor.answer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.web.VideoQuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashInnerACardTest {

    /** J05: showSplashInnerA puts the ad card over the quiz and answers the page's callback; hideSplashInnerA takes it away. */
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
}
