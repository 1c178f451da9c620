/*
 * Rebuilds Payload objects from a Parcel whose fields are each tagged with an id. Ids 1, 2 and 3
 * fill the length, the byte data and the trigger type, and any other id is skipped, so extra
 * fields do not break the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelCreator implements Parcelable.Creator<Payload> {
    @Override
    public final Payload[] newArray(int size) {
        return new Payload[size];
    }

    @Override
    public final Payload createFromParcel(Parcel parcel) {
        int validatedLength = SafeParcelReader.beginObjectHeader(parcel);
        // A field missing from the parcel keeps this default: 0 for either int, null for the data.
        int triggerType = 0, length = 0;
        byte[] data = null;
        // validatedLength is the end position that beginObjectHeader returns, so the loop reads
        // only this object's fields and stops before any data that follows it.
        while (parcel.dataPosition() < validatedLength) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    length = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    data = SafeParcelReader.readByteArray(parcel, field);
                    break;
                case 3:
                    triggerType = SafeParcelReader.readInt(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Runs after the loop so the end position can be checked against where reading stopped.
        SafeParcelReader.finishObjectHeader(parcel, validatedLength);
        return new Payload(length, data, triggerType);
    }
}
