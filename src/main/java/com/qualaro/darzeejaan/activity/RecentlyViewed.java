package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.database.StoreQueries;

/**
 * Records the KartRocket screen's product as the latest recently viewed one.
 */
class RecentlyViewed {

    final KartRocketProductDetailsActivity activity;

    RecentlyViewed(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any earlier row of the product in the recently viewed table; does nothing while no
     * product is known yet.
     */
    void save() {
        if (activity.product != null) {
            // Remove before add: in the other order the new row would be deleted too. This keeps
            // one row per SKU.
            StoreQueries.removeRecentlyViewed(activity.product.getSku(), activity.db);
            StoreQueries.addRecentlyViewed(activity.product, activity.db);
        }
    }
}
