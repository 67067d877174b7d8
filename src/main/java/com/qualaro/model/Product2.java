/*
 * Represents a product as the app shows it and puts it in the cart: identity, text, prices,
 * images, options, tags, ratings and the quantity the user picked. A second set of accessors
 * reuses the same fields under other names, so the two sets are one piece of data, not two.
 * tryIncrementQuantity steps quantity up toward a cap taken from minQuantity, and
 * tryDecrementQuantity steps it down to a floor of 1. compareTo orders products by displayName,
 * and lists are stored by reference.
 */
package com.qualaro.model;

import java.util.ArrayList;
import java.util.List;

public class Product2 implements Comparable {

    private String model;

    private String sku;

    private String name;

    private String description;

    private String brand;

    private Float price;

    private Float salePrice;

    /**
     * The user's chosen quantity is boxed and null until set; both try methods unbox it, so set it
     * before calling either one.
     */
    private Integer quantity;

    private List<Float> priceTiers;

    private List<Float> bulkPrices;

    private String thumbnailUrl;

    private List<String> galleryUrls;

    private String mainImageUrl;

    private String manufacturer;

    private String weight;

    private List<ProductOption> productOptions;

    private List<ChoiceGroup> optionGroups;

    private List<String> tags;

    private List<String> keywords;

    private String category;

    private String videoUrl;

    private String url;

    private boolean featured;

    private List<String> relatedIds;

    private boolean onSale = false;

    private boolean inStock;

    /**
     * Rating starts at 0.0 and review count at 0, so an unrated product reads as zeros unless a
     * setter stores null.
     */
    private Float rating = 0.0f;

    private Integer reviewCount = 0;

    /**
     * Acts as the upper cap in tryIncrementQuantity; the default 0 is replaced with 10 on the
     * first increment.
     */
    private Integer minQuantity = 0;

    private Integer maxQuantity = 10;

    private Integer cartCount = 0;

    /**
     * Starts empty rather than null, so compareByDisplayName works on products whose display name
     * was never set.
     */
    private String displayName ="";

    private List<CartItemInfo> cartInfos;

    /**
     * The cast throws ClassCastException for an object that is not a Product2. The order follows
     * String.compareTo on displayName, so it is case-sensitive: "Zip" sorts before "apple".
     */
    @Override
    public int compareTo(Object o){          return  compareByDisplayName((Product2) o);}

    private List<OptionValue2> attributeValues;

    public List<Float> getPriceTiers(){          return priceTiers;        }

    public void setPriceTiers(List<Float> value){              priceTiers = value;        }

    public List<Float> getBulkPrices(){          return bulkPrices;        }

    public void setBulkPrices(List<Float> value){              bulkPrices = value;        }

    public boolean isFeatured(){              return featured;    }

    public void setFeatured(boolean value){              featured = value;    }

    public void setMainImageUrl(String value){              mainImageUrl = value;    }

    public String getUrl(){              return url;    }

    public void setUrl(String value){              url = value;    }

    public String getSku(){              return sku;    }

    public void setSku(String value){              sku= value;    }

    public String getName(){              return name;    }

    public void setName(String value){              name= value;    }

    public String getDisplayName(){              return displayName;    }

    public void setDisplayName(String value){              displayName= value;    }


    public Float getSalePrice(){              return salePrice;    }

    public void setSalePrice(Float value){              salePrice= value;    }

    public void setThumbnailUrl(String value){              thumbnailUrl = value;    }

    public String getThumbnailUrl(){              return thumbnailUrl;    }

    public void setRating(Float value){              rating = value;    }

    public Float getRating(){              return rating;    }

    public void setReviewCount(Integer value){              reviewCount = value;    }

    public Integer getReviewCount(){              return reviewCount;    }


    public void setBrand(String value){              brand = value;    }

    public String getBrand(){              return brand;    }


    public List<String> getKeywords(){              return keywords;    }

    public void setKeywords(List<String> value){              keywords = value;    }

    public boolean isOnSale(){              return onSale;    }


    public Float getPrice(){              return price;    }

    public void setPrice(Float value){              price = value;    }


    public void setInStock(boolean value){              inStock = value;    }

    public boolean isInStock(){              return inStock;    }


    public String getDescription(){              return description;    }

    public void setDescription(String value){              description= value;    }


    public Integer getQuantity(){          return quantity;  }

    public void setQuantity(Integer value){              quantity = value;  }


    public String getManufacturer(){          return manufacturer;  }

    public void setManufacturer(String value){              manufacturer = value;  }


    public String getWeight(){          return weight;  }

    public void setWeight(String value){              weight= value;  }


    public List<ProductOption> getProductOptions(){          return productOptions;  }

    public void setAttributeValues(List<OptionValue2>value){              attributeValues= value;  }

    public void setProductOptions(List<ProductOption> value){              productOptions= value;  }

    public List<ChoiceGroup> getOptionGroups(){              return optionGroups;    }

    public void setOptionGroups(List<ChoiceGroup> value){              optionGroups = value;    }

    /**
     * Creates the list on first use. A list passed to setOptionGroups is appended to directly, so
     * it must be mutable.
     */
    public void addOptionGroup(ChoiceGroup group)
    {
        if (optionGroups == null)
            optionGroups = new ArrayList<>();
        optionGroups.add(group);
    }

    /**
     * The tag list is created on first use, and duplicate tags are kept.
     */
    public void addTag(String value)
    {
        if (tags == null)
            tags = new ArrayList<>();
        tags.add(value);
    }


    public String getModel(){              return model;    }

    public void setModel(String value){              model= value;    }

    public List<String> getGalleryUrls(){              return galleryUrls;    }

    public void setGalleryUrls(List<String> value){              galleryUrls = value;    }


    public List<String> getRelatedIds(){              return relatedIds;    }

    public void setRelatedIds(List<String> value){              relatedIds = value;    }


    public String getCategory(){              return category;    }

    public void setCategory(String value){              category = value;    }


    public String getVideoUrl(){              return videoUrl;    }

    public void setVideoUrl(String value){              videoUrl = value;    }


    public List<CartItemInfo> getCartInfos(){          return cartInfos;        }

    public void setCartInfos(List<CartItemInfo> value){              cartInfos = value;        }

    public Integer getMinQuantity(){          return minQuantity;        }

    public void setMinQuantity(Integer value){              minQuantity = value;        }

    /**
     * Names under which the local database (StoreQueries) reads and writes the fields above:
     * product id = sku, image URL = brand, selling price = salePrice, retail price = price, brand
     * name = description, option id = weight, option value = model, selected option =
     * manufacturer, available quantity = minQuantity, rating total = rating, rating count =
     * reviewCount.
     */
    public String getProductId(){              return sku;    }
    public void setProductId(String value){              sku = value;    }
    /**
     * The image URL lives in brand, so a later setBrand replaces it, and getBrand returns the URL.
     */
    public String getImageUrl(){              return brand;    }
    public void setImageUrl(String value){              brand = value;    }
    public Float getSellingPrice(){              return salePrice;    }
    public void setSellingPrice(Float value){              salePrice = value;    }
    public Float getRetailPrice(){              return price;    }
    public void setRetailPrice(Float value){              price = value;    }
    public String getBrandName(){              return description;    }
    public void setBrandName(String value){              description = value;    }
    /**
     * The option id lives in weight and the option value in model, so setWeight or setModel
     * overwrite them.
     */
    public String getOptionId(){              return weight;    }
    public void setOptionId(String value){              weight = value;    }
    public String getOptionValue(){              return model;    }
    public void setOptionValue(String value){              model = value;    }
    /**
     * Writes manufacturer, so it also changes what getManufacturer returns.
     */
    public void setSelectedOption(String value){              manufacturer = value;    }
    public Integer getAvailableQuantity(){              return minQuantity;    }
    /**
     * Available quantity shares minQuantity, so the value stored here becomes the cap that
     * tryIncrementQuantity enforces.
     */
    public void setAvailableQuantity(Integer value){              minQuantity = value;    }
    public Float getRatingTotal(){              return rating;    }
    public void setRatingTotal(Float value){              rating = value;    }
    public Integer getRatingCount(){              return reviewCount;    }
    public void setRatingCount(Integer value){              reviewCount = value;    }

    /**
     * The 10 fallback is stored back into minQuantity, so getAvailableQuantity returns 10
     * afterwards, and a null minQuantity throws NullPointerException. For example, with
     * minQuantity 0 and quantity 9, the cap becomes 10, quantity becomes 10 and the call returns
     * true; the next call finds 10 equal to 10 and returns false.
     */
    public boolean tryIncrementQuantity(){

        // an unset limit falls back to 10
        if (minQuantity==0) minQuantity =10;

        // Integer.equals compares values, so it also works above the small-integer cache, where ==
        // on two Integers would compare references. A null quantity throws NullPointerException.
        if (quantity.equals(minQuantity)) return false;

        ++quantity;
        return true;
    }

    public boolean tryDecrementQuantity(){
        // Unboxes quantity, so a null quantity throws NullPointerException. For example, 3 steps
        // to 2 and returns true, while 1 stays 1 and returns false.
        if (quantity==1) return false;

        --quantity;
        return true;
    }


    /**
     * Throws NullPointerException if either product's displayName was set to null.
     */
    public int compareByDisplayName(Product2 obj2) {
        return displayName.compareTo(obj2.displayName);
    }

}
