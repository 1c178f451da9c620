/*
 * Walks a Parcel laid out as headers followed by values: each header int holds a field id in its
 * low 16 bits and a byte size in its high 16 bits, or 0xFFFF there when the size follows as a
 * separate int. beginObjectHeader reads an object's header and returns its end position; a caller
 * then reads each field's header, picks a reader by getFieldId or skips the field, and
 * finishObjectHeader moves to that end.
 */
package unnamed;

import android.os.Parcel;

public class SafeParcelReader {
    /** An object's header: its field id and its size in bytes; returns where the object ends. */
    public static int beginObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int readSize(Parcel parcel, int header) {
        // Header 0x00080003 gives size 8 inline and field id 3; header 0xFFFF0003 takes the size
        // from the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        byte[] bytes = parcel.createByteArray();
        // Moves by the declared size rather than by what createByteArray consumed, so the next
        // header is read where the writer put it.
        parcel.setDataPosition(start + size);
        return bytes;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        parcel.setDataPosition(end);
    }
}
