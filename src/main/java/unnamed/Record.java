/*
 * Holds ValueSource items in a list filled through Builder, where each addValue call appends one
 * item and build() wraps the list in a Record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Record {
    public final List<ValueSource> values;

    Record(List<ValueSource> values) {
        this.values = values;
    }

    public static class Builder {
        private final List<ValueSource> values = new ArrayList<>();

        /**
         * Keeps insertion order and accepts duplicates and null, as ArrayList does.
         */
        public Builder addValue(ValueSource value) {
            values.add(value);
            return this;
        }

        public Record build() {
            return new Record(values);
        }
    }
}
