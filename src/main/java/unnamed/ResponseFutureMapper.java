package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;

/**
 * Applies the transformer to its input and wraps the result in a completed future.
 */
public final class ResponseFutureMapper implements AsyncFunction {
  public final Transformer converter;

  public ResponseFutureMapper(Transformer responseProcessor) {
    this.converter = responseProcessor;
  }

  @Override
  public final ListenableFuture apply(Object input) throws JSONException,
      ConversionException, ProcessingException {
    // The transform runs on the calling thread. Its exceptions propagate from apply rather than
    // becoming a failed future.
    return Futures.immediateFuture(converter.transform(input));
  }
}
