/*
 * Binder interface with two methods, each returning one string identifier.
 */
package ads.bridge;

import android.os.IInterface;

public interface AdvertisingInfo extends IInterface {

    String getAdvertisingId();
    String getAppSetId();

}
