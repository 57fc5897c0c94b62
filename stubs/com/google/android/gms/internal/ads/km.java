// Stand-in for a Google Mobile Ads internal (not served): adapter creator binder type.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface km extends IInterface {
}
