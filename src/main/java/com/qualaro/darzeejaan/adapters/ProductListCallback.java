/*
 * Lets the owner of the favorites list learn the updated list. RemoveConfirmListener calls it with
 * the adapter's list after removing a product.
 */
package com.qualaro.darzeejaan.adapters;

import java.util.List;

import com.qualaro.model.Product2;

public interface ProductListCallback {
	void onProductsChanged(List<Product2> products);
}
