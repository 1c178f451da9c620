/*
 * Unchecked exception whose message names the missing element, the tags searched and the sources
 * found; null arrays print as null.
 */
package unnamed;

import java.util.Arrays;

public class ElementNotFoundException
        extends RuntimeException {

    public ElementNotFoundException(String element, String[] tags, String[] sources) {
        super(
            "Could not find '" + element + "'. Looked for: " +
                    Arrays.toString(tags) + ", but only found: " +
                    Arrays.toString(sources) + "."
        );
    }

}
