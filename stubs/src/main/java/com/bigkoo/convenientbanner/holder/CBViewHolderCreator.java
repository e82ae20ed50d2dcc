// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes the holder of each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
