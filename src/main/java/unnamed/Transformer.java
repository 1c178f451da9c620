package unnamed;

import org.json.JSONException;

/**
 * Interface for transformer classes.
 * 
 * @param <I>
 *            Source object type.
 * @param <O>
 *            Target object type.
 */
public interface Transformer<I, O> {

    /**
     * Transforms the given data to an object of type <tt>O</tt>.
     * 
     * @param data
     *            Data source.
     * @return The result of the transformation as object of type <tt>O</tt>.
     * @throws JSONException
     *             In case of JSON issues.
     * @throws ConversionException
     *             In case of conversion issues.
     * @throws ProcessingException
     *             In case of processing issues.
     */
    O transform(I data) throws JSONException, ConversionException, ProcessingException;
}
