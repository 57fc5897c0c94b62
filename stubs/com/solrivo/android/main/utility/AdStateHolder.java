// Stand-in for Google Mobile Ads VideoController (not served): keeps the last signal info.
package com.solrivo.android.main.utility;

import ads.bridge.SignalInfo;

public class AdStateHolder {
    public SignalInfo signalInfo;

    public void updateSignalInfo(SignalInfo info) {
        this.signalInfo = info;
    }
}
