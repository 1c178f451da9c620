package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds its value either as serialized bytes or as a parsed x12, never both and never neither;
 * validate enforces this.
 */
public final class LazyProtoParcelable extends nc0
{
    public static final Parcelable.Creator<LazyProtoParcelable> CREATOR = new l83();

    public final int versionCode;

    public x12 parsed;
    public byte[] serialized;

    public LazyProtoParcelable(int versionCode, byte[] serialized)
    {
        this.versionCode = versionCode;
        parsed = null;
        this.serialized = serialized;
        // Throws at construction when the bytes are null, since parsed is always null at this
        // point.
        validate();
    }

    /**
     * Parses on first call and drops the bytes, so later calls return the same object. A parse
     * failure surfaces as IllegalStateException.
     */
    public final x12 getValue()
    {
        if (this.parsed == null) {
            try {
                this.parsed = x12.J(serialized, ro3.c());
                this.serialized = null;
            } catch (rp3 e) {
                throw new IllegalStateException(e);
            }
        }
        validate();
        return this.parsed;
    }

    public final void validate()
    {
        if ((this.parsed == null) && (this.serialized != null)) {}
        else if ((this.parsed != null) && (this.serialized == null)) {}
        else if ((this.parsed != null) && (this.serialized != null)) {
            throw new IllegalStateException("Invalid internal representation - full");
        } else if ((this.parsed == null) && (this.serialized == null)) {
            throw new IllegalStateException("Invalid internal representation - empty");
        } else {
            throw new IllegalStateException("Impossible");
        }
    }

    @Override
    public final void writeToParcel(Parcel paramParcel, int paramInt)
    {
        paramInt = pc0.a(paramParcel);
        pc0.h(paramParcel, 1, this.versionCode);
        // Writes the raw bytes when still unparsed; otherwise it re-serializes the parsed value
        // through f().
        pc0.e(paramParcel, 2, this.serialized != null ? this.serialized : this.parsed.f(), false);
        pc0.b(paramParcel, paramInt);
    }
}
