package unnamed;

import org.json.JSONException;

/**
 * Applies the transformer to its input and wraps the result in a completed future.
 */
public final class ResponseFutureMapper implements FutureMapper {
  public final Transformer converter;

  public ResponseFutureMapper(Transformer responseProcessor) {
    this.converter = responseProcessor;
  }

  @Override
  public final AdFuture apply(Object input) throws JSONException,
      ConversionException, ProcessingException {
    // The transform runs on the calling thread. Its exceptions propagate from apply rather than
    // becoming a failed future.
    return FutureUtils.completed(converter.transform(input));
  }
}
