// Stand-in for Banner 1.4.9 (com.youth.banner): the plain slide, which leaves the pages as the ViewPager places them.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
