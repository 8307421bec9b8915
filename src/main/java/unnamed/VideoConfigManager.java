/*
 * Holds quiz session counters and ad rules taken from a VideoInitBean, as a process-wide
 * singleton, and decides when box ads, video ads and per-challenge answer ads should appear.
 * setVideoInit must run before the game-type checks, canSkipReward and the should-show methods,
 * because they read videoInit without a null check; only the two icon URL getters fall back to an
 * empty string. shouldShowBoxAd and shouldShowItemBoxAd share lastBoxCorrect: the first records
 * the correct count at which a box ad came due, and the second approves an item box only for that
 * same count. It also builds a clickable tip for giving up a reward.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoConfigManager {

    /**
     * Correct answers in the current challenge. setVideoInit resets it to 1, and
     * shouldShowAnswerAd tests it against answerAdInterval.
     */
    private int correctEachChallenge;

    private static VideoConfigManager instance;

    private VideoInitBean videoInit;

    /**
     * The correctTotal value at which shouldShowBoxAd last found a box ad due, whether it was
     * shown or held back by the time gap; 0 means none since setVideoInit.
     */
    private int lastBoxCorrect;

    private int answerExamTotal;
    private int correctTotal;
    private int challengeExamTotal;

    /**
     * Both are copied from the bean in setVideoInit; answerAdInterval drives shouldShowAnswerAd.
     */
    private long answerTimeoutSec;
    private int answerAdInterval;

    private VideoConfigManager() {
    }

    public static VideoConfigManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (VideoConfigManager.class) {
                if (instance == null) {
                    instance = new VideoConfigManager();
                }
            }
        }
        return instance;
    }

    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, final Runnable action) {
        // A null view returns without building anything.
        if (giveUpRewardTipTv == null) {
            return;
        }
        final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(str);
        // start and end bound the decoded substring inside str. Only that range becomes clickable,
        // drawn in the decoded color and underlined.
        final int start = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int end = start + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // A null action still lets the click reach the SensorsData tracker below.
                if (action != null) {
                    action.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public void setCorrectEachChallenge(int correctTotalEachChallenge) {
        correctEachChallenge = correctTotalEachChallenge;
    }

    public int getCorrectEachChallenge() {
        return correctEachChallenge;
    }

    public String getAdBoxIconUrl() {
        if (videoInit != null) {
            return videoInit.adBoxIconUrl;
        }
        return "";
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        answerExamTotal = mAnswerExamTotal;
    }

    public int getAnswerExamNext() {
        // The number of the next exam question; for example, 3 answered gives 4.
        return answerExamTotal + 1;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        correctTotal = mCorrectTotal;
    }

    public String getAdIconUrl() {
        if (videoInit != null) {
            return videoInit.adIconUrl;
        }
        return "";
    }

    public boolean isGameTypeZero() {
        // These game-type checks throw NullPointerException if setVideoInit has not run yet.
        return videoInit.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    public void setVideoInit(VideoInitBean videoInitBean) {
        this.videoInit = videoInitBean;
        this.answerExamTotal = videoInitBean.answerExamTotal;
        this.correctTotal = videoInitBean.correctTotal;
        // Each new bean clears the box-ad record and restarts the challenge count at 1, so earlier
        // box-ad decisions no longer block or match.
        this.lastBoxCorrect = 0;
        this.correctEachChallenge = 1;

        this.answerTimeoutSec = videoInitBean.answerTimeoutSec;
        this.answerAdInterval = videoInitBean.answerAdInterval;
        this.challengeExamTotal = videoInitBean.challengeExamTotal;
    }

    public boolean shouldShowBoxAd() {
        // An interval of 0 turns box ads off, and returning here also keeps the modulo below from
        // dividing by zero.
        if (videoInit.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Example with adBoxStart 5 and adBoxInterval 3: correctTotal 7 gives (7-5+1)%3 = 0, so it
        // is true, and the next hits are 10 and 13. Because the comparison is strict, a count
        // equal to adBoxStart never qualifies.
        boolean show = correctTotal > videoInit.adBoxStart && ((correctTotal - videoInit.adBoxStart + 1) % videoInit.adBoxInterval == 0);
        if (show) {
            // 防止同一正确题目出现多次
            if (lastBoxCorrect == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // 判断广告间隔时间
            long lastAdTime = AdManager2.getLastAdTime();  // 从AdManager2获取上次播放广告的时间
            long currentTime = System.currentTimeMillis(); // 获取当前时间
            long timeSinceLastAd = currentTime - lastAdTime; // 计算自上次广告以来的时间差
            // A lastAdTime of 0 or less counts as no earlier ad. Example with adVideoIntervalTime
            // 30: an ad 12 s ago gives 12000 < 30000, so the box is held back.
            if (lastAdTime > 0 && timeSinceLastAd < videoInit.adVideoIntervalTime * 1000L) {
                // 如果上次广告播放时间距离现在的时间不够videoInit.adVideoIntervalTime秒
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSinceLastAd / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                // 更新lastBoxCorrect为当前correctTotal，以记录这次满足条件但由于时间间隔不足而未播放广告
                lastBoxCorrect = correctTotal;
                return false;
            }

            // Recording the count lets shouldShowItemBoxAd approve the item box for this same
            // count.
            lastBoxCorrect = correctTotal;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        return show;
    }

    public boolean shouldShowItemBoxAd(int itemBoxCorrectTotal) {
        // Approval needs a nonzero input that equals the count last recorded by shouldShowBoxAd. A
        // 0 input, or no recorded count, gives false.
        if (videoInit.adBoxInterval == 0 || itemBoxCorrectTotal == 0) {
            return false;
        }
        if (lastBoxCorrect == 0) {
            return false;
        }
        if (itemBoxCorrectTotal != lastBoxCorrect) {
            return false;
        }
        return true;
    }

    public boolean canSkipReward() {
        return videoInit.canSkipReward;
    }

    public boolean shouldShowAdVideo() {

        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Same rule as box ads. Example with adVideoStart 2 and adVideoInterval 4: true at 5, 9,
        // 13. There is no per-count guard or time gap here, so repeated calls at one count give
        // the same answer.
        boolean show = correctTotal > videoInit.adVideoStart && ((correctTotal - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;

        return show;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }

    public boolean shouldShowAnswerAd() {

        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Example with answerAdInterval 3: true at 3, 6, 9. The >= test also rules out a count of
        // 0, which would otherwise pass the modulo.
        boolean show = correctEachChallenge >= answerAdInterval && (correctEachChallenge % answerAdInterval == 0);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctEachChallenge + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + show;

        return show;
    }
}
