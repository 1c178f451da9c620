package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEqualizerService extends IInterface {
    void release() throws RemoteException;

    void reset() throws RemoteException;

    void setEnabled(boolean enable) throws RemoteException;

    void setOutputVolume(int volume) throws RemoteException;

    void start() throws RemoteException;

    boolean isEqualizerEnabled() throws RemoteException;
    boolean isBassBoostEnabled() throws RemoteException;
    boolean isVirtualizerEnabled() throws RemoteException;
    boolean isReverbEnabled() throws RemoteException;
    boolean isPlaying() throws RemoteException;

    void setBandLevel(int band, int level) throws RemoteException;
    void setBassLevel(int level) throws RemoteException;
    void setPresetIndex(int index) throws RemoteException;
    void setEffectLevel(int effectType, int level) throws RemoteException;


    String getBandInfo() throws RemoteException;
    String getPresetName() throws RemoteException;

    abstract class Stub extends Binder implements IEqualizerService {
        private static final String DESCRIPTOR = "net.fenvaro.eq.bassbooster.service.IEqualizerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the local object directly when it lives in this
         * process, so calls skip parceling. Otherwise it wraps the binder in a Proxy.
         */
        public static IEqualizerService asInterface(android.os.IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IEqualizerService))) {
                return ((IEqualizerService)iin);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * Fallback used by every Proxy method when transact reports the code as unhandled. It is
         * null unless something assigns Proxy.sDefaultImpl.
         */
        public static IEqualizerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public android.os.IBinder asBinder() {
            return this;
        }
        /**
         * The literal case numbers must equal the TRANSACTION_ constants, with
         * FIRST_CALL_TRANSACTION being 1. For example, setBassLevel is 1 and setEnabled is 1 + 15
         * = 16. Renumbering either side alone sends calls to the wrong method.
         */
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            String descriptor = DESCRIPTOR;
            switch (code)
            {
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1:
                {
                    // Every case rejects a parcel whose token differs from DESCRIPTOR before
                    // reading any argument.
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the Proxy writes them.
                    int _arg0 = data.readInt();
                    this.setBassLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 2:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.setPresetIndex(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 3:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    // The second int is the level; the band comes first.
                    int _arg1 = data.readInt();
                    this.setBandLevel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 4:
                {
                    data.enforceInterface(descriptor);
                    this.reset();
                    reply.writeNoException();
                    return true;
                }
                case 5:
                {
                    data.enforceInterface(descriptor);
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case 6:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // Arguments are effectType then level, matching Proxy.setEffectLevel.
                    this.setEffectLevel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 7:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEqualizerEnabled();
                    // The no-exception header must precede the result, because the Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    // Booleans cross as an int: 1 for true, 0 for false.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 8:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isBassBoostEnabled();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 9:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isVirtualizerEnabled();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 10:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isReverbEnabled();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 11:
                {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isPlaying();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case 12:
                {
                    data.enforceInterface(descriptor);
                    this.start();
                    reply.writeNoException();
                    return true;
                }
                case 13:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getPresetName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 14:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getBandInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 15:
                {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.setOutputVolume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 16:
                {
                    data.enforceInterface(descriptor);
                    // Any nonzero int counts as true, not only 1.
                    boolean _arg0 = (0!=data.readInt());
                    this.setEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder, which returns false. The Proxy treats false as the cue
            // to try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. Each call writes the token, then the arguments in order,
         * then transacts with flags 0, which makes it a blocking two-way call. Afterwards it reads
         * the exception header and any result.
         */
        public static class Proxy implements IEqualizerService {
            /**
             * Static and shared by all proxies. When it is null, an unhandled transaction falls
             * through to readException on an empty reply.
             */
            public static IEqualizerService sDefaultImpl;

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void setEnabled(boolean enable) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be written first, because the Stub checks it with enforceInterface
                    // before reading anything.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enable ? 1 : 0));
                    // The default implementation is used only when transact returns false and one
                    // has been set.
                    if (!remote.transact(Stub.TRANSACTION_setEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEnabled(enable);
                        return;
                    }
                    // Rethrows locally any exception the service recorded with writeException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setOutputVolume(int volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(volume);
                    if (!remote.transact(Stub.TRANSACTION_setOutputVolume, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setOutputVolume(volume);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getPresetName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Unlike the other methods, this branch returns straight from the default
                    // implementation.
                    if (!remote.transact(Stub.TRANSACTION_getPresetName, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPresetName();
                    } else {
                        _reply.readException();
                        // The reply string may be null if the service returned null.
                        return _reply.readString();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getBandInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(Stub.TRANSACTION_getBandInfo, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBandInfo();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isPlaying();
                    }
                    _reply.readException();
                    // Matches the Stub's 1/0 encoding; any nonzero value reads as true.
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
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBassBoostEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isBassBoostEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isBassBoostEnabled();
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isVirtualizerEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isVirtualizerEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isVirtualizerEnabled();
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReverbEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (!remote.transact(Stub.TRANSACTION_isReverbEnabled, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReverbEnabled();
                    }
                    _reply.readException();
                    _result = (_reply.readInt() != 0);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this object, so asInterface on it yields a Proxy
                // again.
                return remote;
            }

            @Override
            public void start() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(Stub.TRANSACTION_start, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().start();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(Stub.TRANSACTION_reset, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reset();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(Stub.TRANSACTION_release, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().release();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setEffectLevel(int effectType, int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Order matters: effectType first, then level, as case 6 reads them.
                    _data.writeInt(effectType);
                    _data.writeInt(level);
                    if (!remote.transact(Stub.TRANSACTION_setEffectLevel, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEffectLevel(effectType, level);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBandLevel(int band, int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Band before level, matching case 3.
                    _data.writeInt(band);
                    _data.writeInt(level);
                    if (!remote.transact(Stub.TRANSACTION_setBandLevel, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBandLevel(band, level);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPresetIndex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    if (!remote.transact(Stub.TRANSACTION_setPresetIndex, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setPresetIndex(index);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBassLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((level));
                    if (!remote.transact(Stub.TRANSACTION_setBassLevel, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBassLevel(level);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * Each value is FIRST_CALL_TRANSACTION plus an offset. The resulting codes 1 to 16 are the
         * literal cases in onTransact, so the two must change together.
         */
        static final int TRANSACTION_setEnabled = (IBinder.FIRST_CALL_TRANSACTION+15);
        static final int TRANSACTION_getPresetName = (IBinder.FIRST_CALL_TRANSACTION+12);
        static final int TRANSACTION_getBandInfo = (IBinder.FIRST_CALL_TRANSACTION+13);
        static final int TRANSACTION_start = (IBinder.FIRST_CALL_TRANSACTION+11);
        static final int TRANSACTION_isReverbEnabled = (IBinder.FIRST_CALL_TRANSACTION+9);
        static final int TRANSACTION_isVirtualizerEnabled = (IBinder.FIRST_CALL_TRANSACTION+8);
        static final int TRANSACTION_isBassBoostEnabled = (IBinder.FIRST_CALL_TRANSACTION+7);
        static final int TRANSACTION_isEqualizerEnabled = (IBinder.FIRST_CALL_TRANSACTION+6);
        static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION+10);
        static final int TRANSACTION_setOutputVolume = (IBinder.FIRST_CALL_TRANSACTION+14);
        static final int TRANSACTION_setEffectLevel = (IBinder.FIRST_CALL_TRANSACTION+5);
        static final int TRANSACTION_release = (IBinder.FIRST_CALL_TRANSACTION+4);
        static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION+3);
        static final int TRANSACTION_setBandLevel = (IBinder.FIRST_CALL_TRANSACTION+2);
        static final int TRANSACTION_setPresetIndex = (IBinder.FIRST_CALL_TRANSACTION+1);
        static final int TRANSACTION_setBassLevel = (IBinder.FIRST_CALL_TRANSACTION);
    }
}
