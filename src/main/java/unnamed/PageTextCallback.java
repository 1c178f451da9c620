/*
 * A WebKit ValueCallback that passes each string it receives, unchanged, to
 * extractor.listener.onPageText.
 */
package unnamed;

import android.webkit.ValueCallback;

public class PageTextCallback implements ValueCallback<String> {
    public final PageTextExtractor extractor;

    public PageTextCallback(PageTextExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void onReceiveValue(String text) {
        extractor.listener.onPageText(text);
    }
}
