package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

/**
 * Picks the first extractor in array order whose sniff accepts the stream, then keeps it until
 * reset.
 */
public final class ExtractorSniffer {
    public final StreamExtractor[] extractors;
    public final ExtractorSink output;
    public StreamExtractor selectedExtractor;

    public ExtractorSniffer(StreamExtractor[] extractors, ExtractorSink output) {
        this.extractors = extractors;
        this.output = output;
    }

    /**
     * Releases the chosen extractor so the next sniff starts the search again from the first
     * candidate.
     */
    public final void reset() {
        StreamExtractor selected = this.selectedExtractor;
        if (selected != null) {
            selected.release();
            this.selectedExtractor = null;
        }
    }

    public final StreamExtractor sniff(StreamInput input, Uri uri) throws IOException, InterruptedException {
        // Once an extractor is selected, later calls return it without touching the input.
        StreamExtractor selected = this.selectedExtractor;
        if (selected != null) {
            return selected;
        }
        for (StreamExtractor candidate : this.extractors) {
            try {
                if (candidate.sniff(input)) {
                    this.selectedExtractor = candidate;
                    break;
                }
            } catch (EOFException e) {
                // The stream ended while sniffing; try the next extractor.
            } finally {
                // Runs even after a match, so the chosen extractor also starts reading from the
                // unpeeked position.
                input.resetPeekPosition();
            }
        }
        if (this.selectedExtractor == null) {
            String names = CommonUtil.joinClassNames(this.extractors);
            throw new UnrecognizedStreamException(new StringBuilder(String.valueOf(names).length() + 58).append("None of the available extractors (").append(names).append(") could read the stream.").toString(), uri);
        }
        // init is called only once, on the call that first selects the extractor.
        this.selectedExtractor.init(this.output);
        return this.selectedExtractor;
    }
}
