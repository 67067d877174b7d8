/*
 * Gets a task's loaded Product2, or null when loading returned no JSON.
 */
package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

public interface ProductListener {
    public void onProductLoaded(Product2 product);
}
