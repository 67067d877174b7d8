/*
 * Groups one product's details, currency code, price and list of variant products; this is the
 * type AppState keeps as the current listing. All four values are stored by reference and returned
 * unchanged, with nothing validated or defaulted, so each reads null until set.
 */
package com.qualaro.model;

import java.util.List;

public class ProductListing {

    private ProductDetails details;

    private String currencyCode;

    private Float price;

    private List<Product2> variants;

    public ProductDetails getDetails(){          return details;        }

    public void setDetails(ProductDetails value){              details = value;        }


    public String getCurrencyCode(){          return currencyCode;        }

    public void setCurrencyCode(String value){              currencyCode = value;        }


    public List<Product2> getVariants(){          return variants;        }

    public void setVariants(List<Product2> value){              variants = value;        }



    public Float getPrice(){          return price;        }

    public void setPrice(Float value){              price = value;        }



}
