package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder stub registered under the IAppOpenAd descriptor; the remote side must use the same
 * string.
 */
public abstract class AppOpenAdStub extends BinderStub implements AppOpenAdInterface {
    public AppOpenAdStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) {
        switch (transactionId) {
            case 2:
                // Ad info.
                AdInfo adInfo = getAdInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, adInfo);
                break;
            case 3:
                // Presentation callback.
                AppOpenAdPresentationCallback presentationCallback;
                // A null binder passes a null callback through. A binder from the same process is
                // used as is; a remote one is wrapped in a proxy.
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder == null) {
                    presentationCallback = null;
                } else {
                    IInterface callbackInterface = callbackBinder.queryLocalInterface(
                            "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
                    if (callbackInterface instanceof AppOpenAdPresentationCallback) {
                        presentationCallback = (AppOpenAdPresentationCallback) callbackInterface;
                    } else {
                        presentationCallback = new AppOpenAdPresentationCallbackProxy(callbackBinder);
                    }
                }
                setPresentationCallback(presentationCallback);
                reply.writeNoException();
                break;
            case 4:
                // Full-screen content callback.
                ObjectWrapper context = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder eventBinder = data.readStrongBinder();
                AppOpenAdFullScreenCallback fullScreenCallback;
                if (eventBinder == null) {
                    fullScreenCallback = null;
                } else {
                    IInterface eventInterface = eventBinder.queryLocalInterface(
                            "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
                    if (eventInterface instanceof AppOpenAdFullScreenCallback) {
                        fullScreenCallback = (AppOpenAdFullScreenCallback) eventInterface;
                    } else {
                        fullScreenCallback = new AppOpenAdFullScreenCallbackProxy(eventBinder);
                    }
                }
                setFullScreenCallback(context, fullScreenCallback);
                reply.writeNoException();
                break;
            case 5:
                // Advertising metadata.
                AdMetadata adMetadata = getAdMetadata();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, adMetadata);
                break;
            default:
                // Unknown transaction.
                return false;
        }
        return true;
    }

}
