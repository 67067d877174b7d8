/*
 * Holds the app's current browsing state in static fields that every caller shares. This state
 * covers the category list and the selected category, the product on show with its listing and
 * details, the ranked items, the store configuration string and the currency symbol. Each getter
 * returns exactly what its setter last stored, and nothing here loads or defaults a value, so
 * every field reads null until other code sets it. Lists are kept by reference, so a change made
 * through a returned list is seen by every reader.
 */
package com.qualaro.model;

import java.util.List;

public class AppState {

    /**
     * This field is public as well as reachable through its getter and setter, so a direct write
     * and setCurrentCategory change the same value.
     */
    public static CategoryNode currentCategory;

    private static List<CategoryNode> categories;

    private static ProductDetails productDetails;

    private static Product2 currentProduct;

    private static List<RankedItem> rankedItems;

    private static ProductListing currentListing;

    private static String storeConfig;



    private static String currencySymbol;


    public static String getCurrencySymbol() {
        return currencySymbol;
    }

    public static void setCurrencySymbol(String value) { currencySymbol = value;    }

    public static String getStoreConfig() {
        return storeConfig;
    }

    public static void setStoreConfig(String value) { storeConfig = value;    }

    public static List<RankedItem> getRankedItems(){              return rankedItems;    }

    public static void setRankedItems(List<RankedItem> value)
    {
        rankedItems = value;
    }

    public static CategoryNode getCurrentCategory(){              return currentCategory;    }

    public static void setCurrentCategory(CategoryNode value){              currentCategory = value;    }


    public static ProductListing getCurrentListing(){              return currentListing;    }

    public static void setCurrentListing(ProductListing item)             {currentListing = item;    }


    public static ProductDetails getProductDetails(){              return productDetails;    }

    public static void setProductDetails(ProductDetails value){              productDetails = value;    }

    public static Product2 getCurrentProduct(){              return currentProduct;    }

    public static void setCurrentProduct(Product2 value){              currentProduct = value;    }


    public static List<CategoryNode> getCategories(){              return categories;    }

    public static void setCategories(List<CategoryNode> value){              categories = value;    }


}
