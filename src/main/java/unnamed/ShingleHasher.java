package unnamed;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

/**
 * Encapsulates the logic which compute the textSignature using shingling.
 */
public final class ShingleHasher
{
    /**
     * The maximum number of shingles allowed. If the input string contains more, then we will stop
     * the process early.
     */
    public final int maxShingleCount;

    /**
     * The number of bits to return in the hash.
     */
    public final int hashBits;

    /**
     * The shingle size to use.
     */
    public final int shingleSize;
    public final b84 hasher;

    /**
     * Prepares for hashing. Initializes the maximum shingle count, the number of bits
     * within the hash, and the shingle size.
     *
     * @param maxShingleCount the maximum number of shingles to collect.
     * @param hashBits the number of bits required; values outside 0..64 become 64.
     * @param shingleSize the size of the shingle; values below 1 become 1.
     */
    public ShingleHasher(int maxShingleCount, int hashBits, int shingleSize)
    {
        this.maxShingleCount = maxShingleCount;

        if ((hashBits > 64) || (hashBits < 0)) {
            this.hashBits = 64;
        } else {
            this.hashBits = hashBits;
        }

        if (shingleSize <= 0) {
            this.shingleSize = 1;
        } else {
            this.shingleSize = shingleSize;
        }

        this.hasher = new n84(this.hashBits);
    }

    /**
     * Computes the textSignature value of the texts in contentHashes, visited in the order of the
     * sorted chunks.
     * @return the textSignature value built from the hashes of the collected shingles.
     */
    public final String computeSignature(ArrayList<String> contentHashes, ArrayList<c84> sortedChunks)
    {
        // Sorting first fixes which chunks are visited first when maxShingleCount cuts the scan
        // short.
        Collections.sort(sortedChunks, new p84(this));
        boolean stopPrimaryLoop = false;
        HashSet<String> shingleSet = new HashSet<String>();

        for (int i = 0; (i < sortedChunks.size()) && !stopPrimaryLoop; i++)
        {
            // NFKC plus US-locale lowercasing make text with different Unicode forms or case yield
            // the same shingles.
            final String normalizedContent = Normalizer.normalize(contentHashes
                    .get(sortedChunks.get(i).e()), Normalizer.Form.NFKC).toLowerCase(Locale.US);
            final String[] lines = normalizedContent.split("\n");

            if (lines.length == 0) {
                continue;
            }

            for (int j = 0; j < lines.length; j++)
            {
                String line = lines[j];

                if (line.indexOf("'") != -1)
                {
                    // Apostrophes become spaces, except a possessive 's which is split off as its own word.
                    boolean stripped = false;
                    final StringBuilder sb = new StringBuilder(line);

                    // The scan starts at index 1 and stops two chars before the end, so an
                    // apostrophe at either end of the line is left untouched.
                    for (int k = 1; (k + 2) <= sb.length(); k++)
                    {
                        if (sb.charAt(k) == '\'')
                        {
                            if (sb.charAt(k - 1) == ' ')
                            {
                                sb.setCharAt(k, ' ');
                                stripped = true;
                            }
                            else if (((sb.charAt(k + 1) == 's') || (sb.charAt(k + 1) == 'S'))
                                    && (((k + 2) == sb.length()) || (sb.charAt(k + 2) == ' ')))
                            {
                                // Example: "bob's car" becomes "bob 's car"; k skips past the
                                // inserted space and the s.
                                sb.insert(k, ' ');
                                k += 2;
                                stripped = true;
                            }
                            else
                            {
                                sb.setCharAt(k, ' ');
                                stripped = true;
                            }
                        }
                    }

                    String strippedLine = null;

                    if (stripped) {
                        strippedLine = sb.toString();
                    }

                    if (strippedLine != null) {
                        line = strippedLine;
                    }
                }

                String[] textWords = f84.b(line, true);
                String[] words = textWords;

                // Lines with fewer words than shingleSize contribute no shingles.
                if (words.length < shingleSize) {
                    continue;
                }

                // Builds overlapping windows of shingleSize words. Example: with size 2, "a b c"
                // gives "a b" and "b c". The first window that runs past the end stops the line.
                for (int k = 0; k < words.length; k++)
                {
                    String shingle = "";
                    boolean hitEnd = false;

                    for (int indexInShingle = 0; indexInShingle < shingleSize; indexInShingle++)
                    {
                        if ((indexInShingle + k) < words.length)
                        {
                            if (indexInShingle > 0) {
                                shingle = String.valueOf(shingle).concat(" ");
                            }

                            final String stringBuilder = String.valueOf(shingle);
                            final String word = String.valueOf(words[(indexInShingle + k)]);

                            if (word.length() != 0) {
                                shingle = stringBuilder.concat(word);
                            } else {
                                // Empty words add nothing but still received the separating space.
                                shingle = new String(stringBuilder);
                            }
                        }
                        else {
                            hitEnd = true;
                            break;
                        }
                    }

                    if (!hitEnd)
                    {
                        // The set drops duplicate shingles, so repeats do not count toward
                        // maxShingleCount.
                        shingleSet.add(shingle);

                        if (shingleSet.size() < maxShingleCount) {
                            continue;
                        }

                        // The cap is reached once the set holds maxShingleCount shingles, which
                        // ends all scanning. With a cap of 1 or less, the first shingle ends it.
                        stopPrimaryLoop = true;
                        break;
                    }

                    break;
                }

                if (shingleSet.size() < maxShingleCount) {
                    continue;
                }

                stopPrimaryLoop = true;
                break;
            }
        }

        final g84 byteStream = new g84();
        // HashSet iteration order is unspecified, so the order of hashes in the output is not tied
        // to the order of the text.
        final Iterator<String> i = shingleSet.iterator();

        while (i.hasNext())
        {
            final String currentShingle = i.next();

            try
            {
                byteStream.a(hasher.a(currentShingle));
            }
            catch (IOException e)
            {
                f41.zzc(
                        "Error while writing hash to byteStream", e);
                // On a write error, the hashes written so far are still returned.
                break;
            }
        }

        return byteStream.toString();
    }
}
