package unnamed;

/**
 * A utility that allows an {@code NAL unit} to be read bit-by-bit.
 */
public final class NalBitReader {

    /**
     * The bit offset within the current byte.
     */
    public int bitOffset;

    public byte[] data;
    public int byteOffset;
    public int limit;
/**
     * Creates a new NalBitReader for the given {@code data} array, starting at {@code offset}
     * inclusive and ending at {@code limit} exclusive.
     */
    public NalBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        byteOffset = offset;
        this.limit = limit;
        bitOffset = 0;
        assertValidState();
    }
/**
     * Reads bits and returns them in the lower bits of an {@code int}.
     *
     * @param numBits the number of bits to be read.
     * @return an {@code int} whose lower {@code numBits} bits contain the read bits.
     */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int returnValue = 0;
        final int wholeBytes = (numBits / 8);
        for (int i = 0; i < wholeBytes; i++) {
            int byteValue;
            // Skips a 0x03 that follows two zero bytes, so escaped bytes never reach the result.
            final int nextByteOffset = isEmulationPreventionByte(byteOffset + 1) ? (byteOffset + 2) : (byteOffset + 1);
            if (bitOffset != 0) {
                // An unaligned byte is built from the tail of this byte and the head of the next
                // one.
                byteValue = ((data[byteOffset] & 0xFF) << bitOffset);
                byteValue |= ((data[nextByteOffset] & 0xFF) >>> (8 - bitOffset));
            } else {
                byteValue = data[byteOffset];
            }
            numBits -= 8;
            returnValue |= (byteValue & 0xFF) << numBits;
            byteOffset = nextByteOffset;
        }
        if (numBits > 0) {
            int nextBit = (bitOffset + numBits);
            // Keeps only the low numBits bits, e.g. numBits 3 gives 0x07.
            byte writeMask = (byte) (0xFF >> (8 - numBits));
            final int nextByteOffset = isEmulationPreventionByte(byteOffset + 1) ? byteOffset + 2 : byteOffset + 1;
            // The remaining bits cross into the next byte, e.g. bitOffset 6 plus 4 bits gives
            // nextBit 10.
            if (nextBit > 8) {
                returnValue |= ((((data[byteOffset] & 0xFF) << (nextBit - 8)
                        | ((data[nextByteOffset] & 0xFF) >> (16 - nextBit)))) & writeMask);
                byteOffset = nextByteOffset;
            } else {
                returnValue |= (((data[byteOffset] & 0xFF) >> (8 - nextBit)) & writeMask);
                // Reaching exactly the byte end moves to the next byte so bitOffset can wrap to 0.
                if (nextBit == 8) {
                    byteOffset = nextByteOffset;
                }
            }
            bitOffset = nextBit % 8;
        }
        assertValidState();
        return returnValue;
    }

    /**
     * Skips {@code numBits} bits.
     *
     * @param numBits the number of bits to be skipped.
     */
    public void skipBits(int numBits) {
        int oldByteOffset = byteOffset;
        byteOffset += (numBits / 8);
        bitOffset += (numBits % 8);
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        // Each emulation prevention byte met while skipping pushes the end one byte further.
        for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
            if (isEmulationPreventionByte(i)) {
                // Skip the emulation prevention byte.
                byteOffset++;
                i += 2;
            }
        }
        assertValidState();
    }

    /**
     * True only for a 0x03 at index 2 or later, below limit, preceded by two zero bytes.
     */
    public boolean isEmulationPreventionByte(int index) {
        return 2 <= index && index < limit
                && data[index] == (byte) 0x03
                && data[index - 2] == 0x00 && data[index - 1] == 0x00;
    }
/**
     * Reads a single bit.
     *
     * @return whether the bit is equal to 1.
     */
    public boolean readFlag() {
        return readBits(1) == 1;
    }

    /**
     * Reads an unsigned exponential Golomb code.
     *
     * @return the read value.
     */
    public int readUnsignedExpGolomb() {
        return readUnsignedExpGolombValue();
    }

/**
     * Reads a signed exponential Golomb code.
     *
     * @return the read value.
     */
    public int readSignedExpGolomb() {
        // Maps code numbers to 0, 1, -1, 2, -2 and so on, odd codes giving positive values.
        int codeNum = readUnsignedExpGolombValue();
        // 0 -> 0
        // 1 -> 1
        // 2 -> -1
        // 3 -> 2
        // 4 -> -2
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    /**
     * Reads an exponential Golomb code.
     *
     * @return the value of the read exponential golomb code.
     */
    public int readUnsignedExpGolombValue() {
        int leadingZeros = 0;
        while (!readFlag()) {
            leadingZeros++;
        }
        // Value is 2^n - 1 plus the n bits after the n leading zeros, e.g. 00101 gives 3 + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    /**
     * The position may sit exactly on limit only when it is byte aligned.
     */
    public void assertValidState() {
        Preconditions.checkState(byteOffset >= 0 && (bitOffset >= 0 && bitOffset < 8)
                && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));
    }

}
