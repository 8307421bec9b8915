package wendu.dsbridge;

/**
 * Stand-in for DSBridge's wendu.dsbridge.CompletionHandler (DSBridge-Android 2.x, served by nothing): handed to an
 * asynchronous JS API method; it answers the page's callback through DWebView.evaluateJavascript.
 */
public interface CompletionHandler {

    void setProgressData(String value);
}
