/*
 * Runnable that asks a WebView for the page body's inner text and passes the JavaScript result to
 * a PageTextCallback built around this object. When JavaScript is disabled, run does nothing and
 * the callback never fires.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class PageTextExtractor implements Runnable {
	
    public final PageTextHost host;
    public final boolean useFallback;
    public final PageTextListener listener;
    public final WebView webView;
    public ValueCallback<String> valueCallback;
	
    public PageTextExtractor(PageTextHost host, PageTextListener listener, WebView webView, boolean useFallback) {
        this.host = host;
        this.listener = listener;
        this.webView = webView;
        this.useFallback = useFallback;
        valueCallback = new PageTextCallback(this);
    }

    @Override
    public void run() {
        if (this.webView.getSettings().getJavaScriptEnabled()) try {
            this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", valueCallback);
        } catch (Throwable dt) {
				// If evaluation throws, the callback still receives a value, an empty string, so
				// its consumer is not left waiting.
				valueCallback.onReceiveValue("");
        }
		}
}
