/*
 * Evaluates the script on webViewHolder.c with no result callback. On failure it logs an error
 * under webViewHolder.e that names errorContext and the device API level.
 */
package app.callbacks;

import android.os.Build;
import android.util.Log;

import com.ironsource.d6_2;

public final class InjectJsTask implements Runnable {

    public final d6_2 webViewHolder;
    public final String script;
    public final String errorContext;

    public InjectJsTask(d6_2 webViewHolder, String script, String errorContext) {
        this.webViewHolder = webViewHolder;
        this.script = script;
        this.errorContext = errorContext;
    }

    @Override
    public void run() {
        try {
            webViewHolder.c.evaluateJavascript(script, null);
        } catch (Throwable e) {
            Log.e(webViewHolder.e,
                    "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: "
                            + errorContext + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}
