/*
 * Receives one Shopify product from a Retrofit call, copies it into a caller-supplied Product2 and
 * reports that same object to the ResultCallback. success hands the body to applyProduct, which
 * fills scalar fields from the product and its first variant, builds one ProductOption per product
 * option and fills it with the distinct values found across the variants, and records each
 * variant's prices, title and id in parallel lists. failure logs the error and passes its message
 * to onFailure.
 */
package com.qualaro.darzeejaan.data;

import android.util.Log;

import com.shopify.buy.model.Image;
import com.shopify.buy.model.Option;
import com.shopify.buy.model.OptionValue;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.ProductVariant;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductOption;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ProductCallback implements Callback {
    final Product2 target;
    final ResultCallback listener;

    ProductCallback(Product2 target, ResultCallback listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void success(Object product, Response response) {
        applyProduct((Product) product, response);
    }

    /**
     * A null product reports failure with the response text; a non-null product with no variants
     * throws at the first get(0).
     */
    public void applyProduct(Product product, Response response) {
        if (product != null) {

            // In-stock starts true and is overwritten with product.isAvailable() near the end, so
            // once applyProduct completes it reflects the product's availability.
            target.setInStock(true);
            target.setSku(product.getProductId());
            target.setThumbnailUrl(product.getBodyHtml());
            if (product.getImages().size() > 0) {
                target.setBrand(product.getImages().get(0).getSrc());
            }
            target.setDescription(product.getVendor());
            target.setName(product.getTitle());
            List<ProductVariant> variants = product.getVariants();
            // Sale price is the first variant's price; list price is its compare-at price, and if
            // that is null or unparseable the price is reused, e.g. price "99.00" with no
            // compare-at gives 99.0 for both.
            target.setSalePrice(Float.parseFloat(variants.get(0).getPrice()));
            try {
                target.setPrice(Float.parseFloat(variants.get(0).getCompareAtPrice()));
            } catch (Exception e) {
                target.setPrice(Float.parseFloat(variants.get(0).getPrice()));
            }
            // One option per product option, in product order; the variant loop below reads them
            // back from target to add values, so setProductOptions must run before it.
            List<ProductOption> productOptions = new ArrayList<ProductOption>();
            for (Option option : product.getOptions()) {
                ProductOption productOption = new ProductOption();
                productOption.setTypeName(option.getName());
                productOptions.add(productOption);
                productOption.setAllowMultiple(true);
            }
            target.setProductOptions(productOptions);

            // Each of these lists gets one entry per variant in variant order, so index i
            // describes the same variant; galleryUrls receives variant titles and relatedIds
            // receives variant ids.
            List<OptionValue2> attributes = new ArrayList<OptionValue2>();
            List<String> galleryUrls = new ArrayList<String>();
            List<String> relatedIds = new ArrayList<String>();
            List<Float> priceTiers = new ArrayList<Float>();
            List<Float> bulkPrices = new ArrayList<Float>();

            for (ProductVariant variant : product.getVariants()
                    ) {
                String id = variant.getId().toString();
                String title = variant.getTitle();
                Float price = Float.valueOf(variant.getPrice());
                // As for the first variant above, a missing compare-at price falls back to the price.
                Float compareAtPrice = variant.getCompareAtPrice() == null ? price : Float.valueOf(variant.getCompareAtPrice());

                // Every value is added to attributes, so attributes can repeat: variants S/Red and
                // M/Red add Red twice to attributes but only once to the Color option.
                for (OptionValue optionValue : variant.getOptionValues()
                        ) {
                    OptionValue2 optionValue2 = new OptionValue2();
                    optionValue2.setLabel(optionValue.getValue());
                    optionValue2.setSelected(true);
                    optionValue2.setId(optionValue.getOptionId());

                    // attach the value to its option unless the option already holds it
                    for (final ProductOption opt : target.getProductOptions()
                            ) {
                        // Options are matched by name; the value goes to the first same-named
                        // option that lacks it, then the search stops.
                        if (opt.getTypeName().equals(optionValue.getName())) {
                            if (!ShopifyProductApi.hasOptionValue(opt, optionValue.getValue())) {
                                opt.addOption(optionValue2);
                                break;
                            }

                        }
                    }
                    attributes.add(optionValue2);
                }
                priceTiers.add(price);
                bulkPrices.add(compareAtPrice);
                galleryUrls.add(title);
                relatedIds.add(id);
            }
            target.setGalleryUrls(galleryUrls);
            target.setRelatedIds(relatedIds);
            target.setAttributeValues(attributes);
            target.setPriceTiers(priceTiers);
            target.setBulkPrices(bulkPrices);


            // Keywords receive every image src in order; the first one was also stored as brand
            // above.
            List<Image> images = product.getImages();
            List<String> keywords = new ArrayList<String>();
            for (int i = 0; i < images.size(); i++) {
                keywords.add(images.get(i).getSrc());
            }
            target.setKeywords(keywords);
            target.setReviewCount(0);
            target.setInStock(product.isAvailable());
            listener.onSuccess(target);
        } else
            listener.onFailure(response.toString());
    }

    @Override
    public void failure(RetrofitError error) {
        // String.valueOf keeps a null message out of the log call; the listener still receives the
        // raw, possibly null, message.
        Log.e("Parse Error", String.valueOf(error.getMessage()));
        listener.onFailure(error.getMessage());
    }
}
