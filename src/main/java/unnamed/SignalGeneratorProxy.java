package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Binder client for the remote signal generator; each method writes its arguments in a fixed order
 * under a fixed transaction code.
 */
public final class SignalGeneratorProxy extends ProxyBase implements SignalGenerator {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void registerListener(IObjectWrapper iObjectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        // Transaction codes must match the remote side: 1 generate, 2 register, 3 bundle, 4
        // single, 5 and 6 batch, 7 event.
        transact(2, obtainParcel);
    }

    @Override
    public final void generateSignals(IObjectWrapper iObjectWrapper, AdOptions adOptions, SignalCallback signalCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        ParcelUtils.writeParcelable(obtainParcel, adOptions);
        ParcelUtils.writeStrongInterface(obtainParcel, signalCallback);
        transact(1, obtainParcel);
    }

    @Override
    public final IObjectWrapper getSignalBundle(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper2);
        // Only codes 3 and 4 read a reply; the reply parcel is recycled after the binder is read.
        Parcel reply = transactForResult(3, obtainParcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper generateSignal(IObjectWrapper iObjectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        Parcel reply = transactForResult(4, obtainParcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void batchGenerateSignalsAsync(List<Uri> list, IObjectWrapper iObjectWrapper, ListenerCallback listenerCallback) {
        Parcel obtainParcel = obtainParcel();
        // The list is written before the wrappers, so the remote side must read in this same
        // order.
        obtainParcel.writeTypedList(list);
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, listenerCallback);
        transact(6, obtainParcel);
    }

    @Override
    public final void batchGenerateSignals(List<Uri> list, IObjectWrapper iObjectWrapper, ListenerCallback listenerCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeTypedList(list);
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, listenerCallback);
        transact(5, obtainParcel);
    }

    @Override
    public final void reportEvent(AdEvent adEvent) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, adEvent);
        transact(7, obtainParcel);
    }
}
