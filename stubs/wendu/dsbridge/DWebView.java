/*
 * Routes page calls to registered Java objects: call splits the name at its last dot into
 * namespace and method, removes the callback name from the JSON arguments, and invokes the first
 * annotated method of that name that takes either the arguments and a CompletionHandler or only
 * the arguments. An unknown namespace, no matching method or any exception gives an empty string,
 * and answers are posted to the main looper when sent from another thread.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's wendu.dsbridge.DWebView (DSBridge-Android 2.x, served by nothing), built on Android's
 * WebView. Java objects are registered under a namespace with addJavascriptObject; the page calls
 * "namespace.method" through the "_dsbridge" interface with a JSON argument. The object's @JavascriptInterface
 * method gets that JSONObject (and, when it takes one, a CompletionHandler whose answers go back to the page's
 * callback through evaluateJavascript).
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Runs the page's call of "namespace.method" with the JSON argument; returns a synchronous method's answer. */
    String call(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = dot < 0 ? methodName : methodName.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            return "";
        }
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            final String callback = (String) args.remove(CALLBACK_KEY);
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    method.invoke(target, args, new CompletionHandler() {
                        @Override
                        public void setProgressData(String value) {
                            answer(callback, value);
                        }
                    });
                    return "";
                }
                if (types.length == 1) {
                    Object ret = method.invoke(target, args);
                    return ret == null ? "" : ret.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void answer(String callback, String value) {
        if (callback == null) {
            return;
        }
        evaluateJavascript("try{" + callback + "(" + JSONObject.quote(value == null ? "" : value) + ");}catch(e){};");
    }
}
