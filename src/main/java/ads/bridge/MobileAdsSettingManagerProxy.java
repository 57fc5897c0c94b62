/*
 * Client-side binder proxy for MobileAdsSettingManager. Each method writes its arguments into a
 * parcel from obtainData and sends it under its own fixed transaction code against the
 * IMobileAdsSettingManager descriptor. Every method except getInitializationStatuses sends without
 * reading a reply and returns nothing. getInitializationStatuses reads a typed list from the reply
 * parcel.
 */
package ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseBinderProxy;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.zzblu;

import dynamic.WrappedObject;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends BaseBinderProxy
  implements MobileAdsSettingManager
{

  public MobileAdsSettingManagerProxy(IBinder paramIBinder)
  {
    // The descriptor string names the remote interface these transactions are addressed to, so the
    // remote side must use the same one.
    super(paramIBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 1);
   
  }

  @Override
  public final void setAppSettings(km appSettings){
      Parcel localParcel = obtainData();
      nb.e(localParcel, appSettings);
      transactNoReply(localParcel, 11);
  }

  
  @Override
  public final void initialize(String paramString, WrappedObject paramIObjectWrapper)
      
  {
    Parcel localParcel = obtainData();
    // The string is written before the wrapper; the remote side has to read them in this same
    // order or both arguments are misread.
    localParcel.writeString(paramString);
    nb.e(localParcel, paramIObjectWrapper);
    transactNoReply(localParcel, 6);

  }

  @Override
  public final void setVideoSettings(wk videoSettings)
      
  {
    Parcel localParcel = obtainData();
    nb.e(localParcel, videoSettings);
    transactNoReply(localParcel, 12);

  }

  @Override
  public final void setAppVolume(float paramFloat)
      
  {
    Parcel localParcel = obtainData();
    localParcel.writeFloat(paramFloat);
    transactNoReply(localParcel, 2);

  }

  @Override
  public final void setRequestConfiguration(zzfw requestConfiguration)
      
  {
    Parcel localParcel = obtainData();
    // This argument is written with nb.c, whereas every other parcelable argument in this proxy
    // goes through nb.e.
    nb.c(localParcel, requestConfiguration);
    transactNoReply(localParcel, 14);

  }

  @Override
  public final void setAppId(String paramString)
      
  {
    Parcel localParcel = obtainData();
    localParcel.writeString(paramString);
    transactNoReply(localParcel, 18);

  }

  @Override
  public final List getInitializationStatuses()
      
  {
    // Sends a parcel holding no arguments and receives the reply parcel the list is read from.
    Parcel localParcel = transactWithReply(obtainData(), 13);
    // Each element is built through zzblu.CREATOR; the reply is recycled only after the list has
    // been read, since a recycled parcel cannot be read.
    ArrayList localArrayList = localParcel.createTypedArrayList(zzblu.CREATOR);
    localParcel.recycle();
    return localArrayList;
  }

  @Override
  public final void start()

  {
    // Carries no arguments beyond what obtainData puts in the parcel.
    transactNoReply(obtainData(), 1);
  }
  
}
