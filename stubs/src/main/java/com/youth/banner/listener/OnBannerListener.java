// Stand-in for Banner 1.4.9 (com.youth.banner): the page click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
