/*
 * Process-wide singleton map from fixed video keys to URLs. setCommonUrls fills it, the getters
 * read single entries, and the activate methods hand non-empty URLs to DownloadCacheManager so the
 * videos are fetched before they are played. The map is only touched under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The quiz's common videos (answer right/wrong, waiting, challenge right/wrong/time-out) from the page's
 * examGroupInfo.commonUrls; activating one pre-downloads it.
 */
public class CommonVideoUrls {

    /**
     * The six keys are decoded once, at class load, and they are the only lookups the getters
     * make.
     */
    public static final String KEY_ANSWER_CORRECT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ANSWER_WRONG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ANSWER_WAIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CHALLENGE_CORRECT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CHALLENGE_INCORRECT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CHALLENGE_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final CommonVideoUrls INSTANCE = new CommonVideoUrls();

    private final Map<String, String> urls = new HashMap<>();

    public static CommonVideoUrls getInstance() {
        return INSTANCE;
    }

    /**
     * Merges rather than replaces: a key that is already present takes the new URL, and the other
     * old entries stay. A null map throws NullPointerException.
     */
    public synchronized void setCommonUrls(Map<String, String> commonUrls) {
        urls.putAll(commonUrls);
    }

    /**
     * An absent key yields "" instead of null, which activate() relies on to skip it.
     */
    private synchronized String get(String key) {
        String url = urls.get(key);
        return url == null ? "" : url;
    }

    public String getAnswerCorrectVideo() {
        return get(KEY_ANSWER_CORRECT);
    }

    public String getAnswerWrongVideo() {
        return get(KEY_ANSWER_WRONG);
    }

    public String getAnswerWaitVideo() {
        return get(KEY_ANSWER_WAIT);
    }

    public String getChallengeCorrectVideo() {
        return get(KEY_CHALLENGE_CORRECT);
    }

    public String getChallengeIncorrectVideo() {
        return get(KEY_CHALLENGE_INCORRECT);
    }

    public String getChallengeTimeoutVideo() {
        return get(KEY_CHALLENGE_TIMEOUT);
    }

    private void activate(String url) {
        if (!url.isEmpty()) {
            DownloadCacheManager.getInstance().submitDownload(url, 0);
        }
    }

    public void activateAnswerVideos() {
        activate(getAnswerCorrectVideo());
        activate(getAnswerWrongVideo());
        activate(getAnswerWaitVideo());
    }

    /**
     * Covers only the two challenge results; the timeout video is added solely by activateAll.
     */
    public void activateChallengeVideos() {
        activate(getChallengeCorrectVideo());
        activate(getChallengeIncorrectVideo());
    }

    /**
     * Submits all six in a fixed order: the three answer videos, the two challenge results, then
     * the timeout video.
     */
    public void activateAll() {
        activateAnswerVideos();
        activateChallengeVideos();
        activate(getChallengeTimeoutVideo());
    }
}
