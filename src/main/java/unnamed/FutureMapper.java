package unnamed;

import org.json.JSONException;

public interface FutureMapper {
    AdFuture apply(Object input) throws JSONException, ConversionException, ProcessingException;
}
