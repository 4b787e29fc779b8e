// Stand-in for ConvenientBanner 1.x/2.0 (com.bigkoo.convenientbanner), not the real library: only the members this project calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each banner page.
 */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
