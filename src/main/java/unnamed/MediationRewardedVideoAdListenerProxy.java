package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder client proxy. The descriptor and each transaction code must match the remote stub. The
 * codes do not follow method order, so neither may be renumbered.
 */
public final class MediationRewardedVideoAdListenerProxy extends ProxyBase implements MediationRewardedVideoListener {
   public MediationRewardedVideoAdListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
   }

   @Override
   public final void onAdClosedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(10, data);
   }

   @Override
   public final void onAdCompletedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(11, data);
   }

   @Override
   public final void onAdFailedToLoadWithCode(ObjectWrapper wrapper, int code) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      // The remote side reads the wrapper first and then the int, so this write order is fixed.
      data.writeInt(code);
      this.transact(9, data);
   }

   @Override
   public final void onAdFailedToLoadWrapper(ObjectWrapper wrapper, int code) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      data.writeInt(code);
      this.transact(2, data);
   }

   @Override
   public final void onAdLeftApplicationWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(5, data);
   }

   @Override
   public final void onAdLoadedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(3, data);
   }

   @Override
   public final void onAdOpenedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(8, data);
   }

   @Override
   public final void onAdStartedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(4, data);
   }

   @Override
   public final void onRewardedWrapper(ObjectWrapper wrapper, RewardItem rewardItem) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      ParcelUtil.writeParcelable(data, rewardItem);
      this.transact(7, data);
   }

   @Override
   public final void onVideoCompletedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(6, data);
   }

   @Override
   public final void onVideoStartedWrapper(ObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeInterface(data, wrapper);
      this.transact(1, data);
   }

   @Override
   public final void reportRewardBundle(Bundle bundle) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeParcelable(data, bundle);
      // This call sends only the bundle, with no wrapper in front of it.
      this.transact(12, data);
   }
}
