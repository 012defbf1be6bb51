// Stand-in for Banner 1.4 (youth5201314): callback for a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
