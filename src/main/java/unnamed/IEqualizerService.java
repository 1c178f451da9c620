/*
 * Binder remote-call contract for driving an equalizer service and reading its state and the
 * current track's artist and song name. asInterface returns the local Stub itself when the binder
 * is in-process, otherwise a Proxy around the remote binder. Each Proxy method writes the
 * interface token and its int arguments into a Parcel and sends them with a TRANSACTION_ code.
 * Stub.onTransact then checks the token, reads the arguments in the same order, calls the
 * implementation, and writes the exception status and any result. Both sides encode booleans as
 * ints and must agree on every code and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEqualizerService extends IInterface {
    /**
     * Travels as code 5 with no arguments; the caller waits for the reply, which carries only the
     * exception status.
     */
    void toggleEqualizer() throws RemoteException;

    /**
     * Code 4, with no arguments and no result beyond the exception status.
     */
    void hideNotification() throws RemoteException;

    /**
     * Crosses the binder as an int, 1 for true and 0 for false; the receiving side treats any
     * nonzero int as true.
     */
    void setLoudnessEnabled(boolean enabled) throws RemoteException;

    /**
     * Code 15; the gain int is passed through unchanged, and neither side in this file checks its
     * range.
     */
    void setLoudnessGain(int gain) throws RemoteException;

    /**
     * Code 12, with no arguments and no result.
     */
    void updateWidgets() throws RemoteException;

    /**
     * These five queries send no arguments and get back one int decoded as value != 0; their codes
     * run 7 through 11 in the order they are declared here.
     */
    boolean isEqualizerEnabled() throws RemoteException;
    boolean isBound() throws RemoteException;
    boolean isActive() throws RemoteException;
    boolean isMusicPlaying() throws RemoteException;
    boolean isReady() throws RemoteException;

    /**
     * Code 3; both levels travel in one parcel, so one call updates them together rather than
     * needing two transactions.
     */
    void updateLevelsAndNotification(int bassBoost, int virtualizer) throws RemoteException;
    /**
     * setBassBoostStrength and setVirtualizerStrength are codes 1 and 2, each carrying a single
     * int.
     */
    void setBassBoostStrength(int strength) throws RemoteException;
    void setVirtualizerStrength(int strength) throws RemoteException;
    /**
     * Code 6; band and gain are two plain ints, and their order on the wire is fixed.
     */
    void setBandGain(int band, int gain) throws RemoteException;


    /**
     * getSongName is code 14 and getArtist code 13; the string goes through Parcel.writeString,
     * which can carry null.
     */
    String getSongName() throws RemoteException;
    String getArtist() throws RemoteException;

    /**
     * Server-side base: a subclass supplies the interface methods, and Stub turns each incoming
     * transaction into a call on them.
     */
    abstract class Stub extends Binder implements IEqualizerService {
        /**
         * Written first into every request and checked by enforceInterface, so both ends must use
         * the identical string or every call is rejected.
         */
        private static final String DESCRIPTOR = "net.fenvaro.eq.bassbooster.service.IEqualizerService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // Stub itself, which is what lets asInterface skip the Proxy in-process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IEqualizerService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if ((obj==null)) {
                return null;
            }
            // Non-null only when the binder is a local object attached under this same descriptor;
            // calls then run directly, with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IEqualizerService))) {
                return ((IEqualizerService)iin);
            }
            // Remote binder: every call from here on goes through Proxy and is marshalled into
            // parcels.
            return new Stub.Proxy(obj);
        }

        /**
         * Returns whatever Proxy.sDefaultImpl holds, possibly null; Proxy consults it only when
         * transact returns false.
         */
        public static IEqualizerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * A Stub is its own binder, matching what attachInterface registered.
         */
        public android.os.IBinder asBinder() {
            return this;
        }
        /**
         * The literal case numbers must equal the TRANSACTION_ constants, with
         * FIRST_CALL_TRANSACTION being 1. For example, setBassBoostStrength is 1 and setLoudnessEnabled is 1 + 15
         * = 16. Renumbering either side alone sends calls to the wrong method.
         */
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            String descriptor = DESCRIPTOR;
            switch (code)
            {
                // Binder's built-in interface query; it is answered with the descriptor and needs
                // no token check.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1:
                {
                    // Throws if the caller's token is not DESCRIPTOR, before any argument is read.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.setBassBoostStrength(_arg0);
                    // Written even for void methods, because Proxy reads a status after every
                    // call.
                    reply.writeNoException();
                    return true;
                }
                case 2:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.setVirtualizerStrength(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 3:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    // The second int is the virtualizer; the bass boost comes first.
                    int _arg1 = data.readInt();
                    // The implementation receives the ints in the order they were read.
                    this.updateLevelsAndNotification(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 4:
                {
                    data.enforceInterface(descriptor);
                    // There are no arguments, so after the token check the call runs at once.
                    this.hideNotification();
                    reply.writeNoException();
                    return true;
                }
                case 5:
                {
                    data.enforceInterface(descriptor);
                    // Same shape as case 4: token check, call, status.
                    this.toggleEqualizer();
                    reply.writeNoException();
                    return true;
                }
                case 6:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // Arguments are band then gain, matching Proxy.setBandGain.
                    this.setBandGain(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 7:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEqualizerEnabled();
                    // The status comes before the result because Proxy reads them in that order;
                    // if the two were swapped, readException would consume the result int.
                    reply.writeNoException();
                    // true travels as 1 and false as 0, and Proxy decodes the value with != 0.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 8:
                {
                    data.enforceInterface(descriptor);
                    // Same encoding as case 7; this code only ever writes 1 or 0.
                    boolean _result = this.isBound();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 9:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isActive();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 10:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isMusicPlaying();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 11:
                {
                    data.enforceInterface(descriptor);
                    // Case 11 is the highest of the five boolean queries, offset 10 from
                    // FIRST_CALL_TRANSACTION.
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 12:
                {
                    data.enforceInterface(descriptor);
                    // Code 12 carries nothing in either direction except the status.
                    this.updateWidgets();
                    reply.writeNoException();
                    return true;
                }
                case 13:
                {
                    data.enforceInterface(descriptor);
                    // Case 13 is getArtist and case 14 is getSongName, the reverse of their
                    // declaration order in the interface.
                    String _result = this.getArtist();
                    reply.writeNoException();
                    // A null artist is written as a null string and comes back as null in
                    // Proxy.getArtist.
                    reply.writeString(_result);
                    return true;
                }
                case 14:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getSongName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 15:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    // The gain int goes to the implementation exactly as it was read.
                    this.setLoudnessGain(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 16:
                {
                    data.enforceInterface(descriptor);
                    // Worked example: Proxy.setLoudnessEnabled(true) writes 1, and 0 != 1 gives
                    // true; any other nonzero int would also read as true.
                    boolean _arg0 = (0!=data.readInt());
                    this.setLoudnessEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here, including unknown ones, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: wraps a remote binder and turns each interface call into a synchronous
         * transact with the matching code.
         */
        public static class Proxy implements IEqualizerService {
            /**
             * Static, so it is shared by every Proxy instance; when set, it receives any call for
             * which transact returns false.
             */
            public static IEqualizerService sDefaultImpl;

            /**
             * The binder every call is sent to; asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void setLoudnessEnabled(boolean enabled) throws RemoteException {
                // Parcels come from a pool, and the finally block returns both on the normal path
                // and on the exception path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enabled ? 1 : 0));
                    // Flags 0 make the call synchronous, so _reply is filled when transact
                    // returns. A false return with a default set hands the call to that
                    // implementation instead.
                    if (!remote.transact(Stub.TRANSACTION_setLoudnessEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setLoudnessEnabled(enabled);
                        return;
                    }
                    // Rethrows on this thread any exception status that the Stub wrote.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLoudnessGain(int gain) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single int, which case 15 reads back with readInt.
                    _data.writeInt(gain);
                    if (!remote.transact(Stub.TRANSACTION_setLoudnessGain, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setLoudnessGain(gain);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getArtist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // When no default implementation is set, a false return falls through to
                    // reading _reply.
                    if (!remote.transact(Stub.TRANSACTION_getArtist, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getArtist();
                    } else {
                        _reply.readException();
                        // Must follow readException, because the Stub wrote the status before the
                        // string.
                        return _reply.readString();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSongName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same shape as getArtist, but sent with code 14.
                    if (!remote.transact(Stub.TRANSACTION_getSongName, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSongName();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    // Any nonzero int decodes to true; the Stub only ever writes 1 or 0.
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isEqualizerEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isEqualizerEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEqualizerEnabled();
                    }
                    _reply.readException();
                    // Same decoding as isReady, for code 7.
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBound() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isBound, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isBound();
                    }
                    _reply.readException();
                    // Code 8, with the same int-to-boolean decoding.
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isActive, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isActive();
                    }
                    _reply.readException();
                    // Code 9, decoded the same way.
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMusicPlaying() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isMusicPlaying, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMusicPlaying();
                    }
                    _reply.readException();
                    // Code 10, decoded the same way.
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, so asInterface on it builds a
                // new Proxy unless that binder is local.
                return remote;
            }

            @Override
            public void updateWidgets() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 12; no arguments follow the token.
                    if (!remote.transact(Stub.TRANSACTION_updateWidgets, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateWidgets();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hideNotification() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 4; only the token is written.
                    if (!remote.transact(Stub.TRANSACTION_hideNotification, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().hideNotification();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void toggleEqualizer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 5; the reply carries only the exception status.
                    if (!remote.transact(Stub.TRANSACTION_toggleEqualizer, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().toggleEqualizer();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBandGain(int band, int gain) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Order matters: band first, then gain, as case 6 reads them.
                    _data.writeInt(band);
                    _data.writeInt(gain);
                    // The fallback receives the same band and gain, in the same order, as the
                    // parcel.
                    if (!remote.transact(Stub.TRANSACTION_setBandGain, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBandGain(band, gain);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateLevelsAndNotification(int bassBoost, int virtualizer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Bass boost before virtualizer, matching case 3.
                    _data.writeInt(bassBoost);
                    _data.writeInt(virtualizer);
                    // Code 3; the fallback passes the same two values in the same order.
                    if (!remote.transact(Stub.TRANSACTION_updateLevelsAndNotification, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateLevelsAndNotification(bassBoost, virtualizer);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setVirtualizerStrength(int strength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(strength);
                    // Code 2, carrying one int that case 2 reads.
                    if (!remote.transact(Stub.TRANSACTION_setVirtualizerStrength, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setVirtualizerStrength(strength);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBassBoostStrength(int strength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((strength));
                    // Code 1, the lowest call code; case 1 reads the single int.
                    if (!remote.transact(Stub.TRANSACTION_setBassBoostStrength, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBassBoostStrength(strength);
                        return;
                    }
                    // Called for void methods too, so a failure on the service side surfaces here
                    // as an exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * Each code is FIRST_CALL_TRANSACTION, which is 1, plus an offset. Offsets 0 through 15
         * are each used once, so a new method needs an unused offset and a matching case in
         * onTransact.
         */
        static final int TRANSACTION_setLoudnessEnabled = (IBinder.FIRST_CALL_TRANSACTION+15);
        static final int TRANSACTION_getArtist = (IBinder.FIRST_CALL_TRANSACTION+12);
        static final int TRANSACTION_getSongName = (IBinder.FIRST_CALL_TRANSACTION+13);
        static final int TRANSACTION_updateWidgets = (IBinder.FIRST_CALL_TRANSACTION+11);
        static final int TRANSACTION_isMusicPlaying = (IBinder.FIRST_CALL_TRANSACTION+9);
        static final int TRANSACTION_isActive = (IBinder.FIRST_CALL_TRANSACTION+8);
        static final int TRANSACTION_isBound = (IBinder.FIRST_CALL_TRANSACTION+7);
        static final int TRANSACTION_isEqualizerEnabled = (IBinder.FIRST_CALL_TRANSACTION+6);
        static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION+10);
        static final int TRANSACTION_setLoudnessGain = (IBinder.FIRST_CALL_TRANSACTION+14);
        static final int TRANSACTION_setBandGain = (IBinder.FIRST_CALL_TRANSACTION+5);
        static final int TRANSACTION_toggleEqualizer = (IBinder.FIRST_CALL_TRANSACTION+4);
        static final int TRANSACTION_hideNotification = (IBinder.FIRST_CALL_TRANSACTION+3);
        static final int TRANSACTION_updateLevelsAndNotification = (IBinder.FIRST_CALL_TRANSACTION+2);
        static final int TRANSACTION_setVirtualizerStrength = (IBinder.FIRST_CALL_TRANSACTION+1);
        /**
         * Offset zero makes setBassBoostStrength code 1, the lowest code a caller may use.
         */
        static final int TRANSACTION_setBassBoostStrength = (IBinder.FIRST_CALL_TRANSACTION);
    }
}
