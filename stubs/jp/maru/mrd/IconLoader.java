// Stand-in for the ad service's icon loader: it loads nothing, no network, no ads.
package jp.maru.mrd;

import android.content.Context;

public class IconLoader<T> {

    public IconLoader(String mediaCode, Context context) {
    }

    public void setRefreshInterval(int seconds) {
    }

    public void startLoading() {
    }

    public void stopLoading() {
    }
}
