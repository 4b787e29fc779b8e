// Stand-in for ConvenientBanner 1.x/2.0 (com.bigkoo.convenientbanner), not the real library: only the members this project calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Called when a banner page is tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
