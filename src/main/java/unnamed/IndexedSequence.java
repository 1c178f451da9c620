/*
 * Indexed read access to entries and int values, plus a header and a length.
 */
package unnamed;

public interface IndexedSequence {
    SequenceHeader getHeader();

    SequenceEntry getEntry(int i);

    int length();

    int valueAt(int i);
}
