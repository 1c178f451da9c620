package unnamed;

import android.util.Log;

/**
 * Utility methods for extracting CEA-708 caption data from SEI buffers.
 */
public final class CeaUtil {

  /**
   * Consumes the unescaped content of an SEI NAL unit, writing out any caption data as
   * samples.
   *
   * @param presentationTimeUs The corresponding presentation time, in microseconds.
   * @param seiBuffer The unescaped SEI NAL unit byte buffer to consume. Its position is undefined
   *     upon completion.
   * @param seiPayloadConsumers A set of consumers of SEI payloads.
   */
  public static void parseSeiNalUnits(
      long presentationTimeUs, ByteArrayReader seiBuffer, SeiPayloadConsumer[] seiPayloadConsumers) {
    // Parse each SEI message in turn
    while (seiBuffer.bytesLeft() > 1) { // Each seiBuffer should contain at least one RBSP trailing byte.

      // Read the payload type and size
      int payloadType = readPayloadSize(seiBuffer);
      // A size of -1 means the buffer ended while the size was still being read.
      int payloadSize = readPayloadSize(seiBuffer);
      if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
        // seiBuffer is too short for the declared payload size.
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        // Moving to the limit ends the loop, so any later messages in this unit are dropped.
        seiBuffer.setPosition(seiBuffer.limit());
        continue; // Discard the rest of the SEI NAL unit
      }

      // Read and process the payload
      boolean hasCaptionBytes = false;
      // Only type 4 with room for the eight header bytes is checked, and all four fields must
      // match the constants below.
      if (payloadType == 4
          && payloadSize >= 8) {
        int startPosition = seiBuffer.getPosition();
        int countryCode = seiBuffer.readUnsignedByte();
        int providerCode = seiBuffer.readUnsignedShort();
        int userIdentifier = seiBuffer.readInt();
        int userDataTypeCode = seiBuffer.readUnsignedByte();
        seiBuffer.setPosition(startPosition); // rewind the buffer to start of payload.
        hasCaptionBytes = countryCode == 181
            && providerCode == 49
            && userIdentifier == 1195456820
            && userDataTypeCode == 3;
      }
      // A matching header with fewer than 10 bytes falls to the else branch and is skipped whole.
      if (hasCaptionBytes && payloadSize >= 10) {
        int payloadStartPosition = seiBuffer.getPosition();
        // Skip the 8 header bytes checked above.
        seiBuffer.skipBytes(8);
        int countryCode = seiBuffer.readUnsignedByte();
        // The low five bits give the entry count, so there are at most 31 entries, which is 93
        // bytes.
        int ccCount =  countryCode & 0x1f;
        seiBuffer.skipBytes(1); // one skip byte

        // Each caption entry takes 3 bytes.
        int ceaPayloadSize = ccCount * 3;
        if (ceaPayloadSize > payloadSize - 10) {
          // The declared caption count does not fit in the payload.
          Log.w("CeaUtil", "Skipping malformed SEI caption payload.");
          seiBuffer.setPosition(payloadStartPosition + payloadSize);
          continue;
        }
        // Example: payloadSize 20 with 2 entries gives 6 caption bytes, and the final skip is 20 -
        // 8 - 6 - 2 = 4.
        int newSampleStartPosition = seiBuffer.getPosition();

        // Every consumer reads the same caption bytes
        for (SeiPayloadConsumer consumer : seiPayloadConsumers) {
          seiBuffer.setPosition(newSampleStartPosition);
          consumer.writeData(seiBuffer, ceaPayloadSize);
          consumer.writeSampleMetadata(
              presentationTimeUs, 1, ceaPayloadSize, 0, null);
        }
        // Skip the rest of the payload: 10 bytes were read before the caption data
        seiBuffer.skipBytes(payloadSize - 8 - ceaPayloadSize -
                2 );
      } else {
        seiBuffer.skipBytes(payloadSize);
      }
    }
  }

  /**
   * Sums a run of 0xFF bytes and the one byte that ends it, so FF FF 05 gives 515. It is used for
   * both type and size, and returns -1 if the buffer runs out first.
   */
  public static int readPayloadSize(ByteArrayReader seiBuffer) {
    int payloadSize = 0;
    int b = 0xFF;
    while (b == 0xFF) {
      if (seiBuffer.bytesLeft() == 0) {
        return -1;
      }
      b = seiBuffer.readUnsignedByte();
      payloadSize += b;
    }
    return payloadSize;
  }

}
