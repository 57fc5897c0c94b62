// Stand-in for the Play services IObjectWrapper binder (not served): an object passed across the ads binder.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
