/*
 * Represents one selectable value of a product option, with an id, name, label, SKU, image
 * references and a selected flag. The price and weight adjustments are boxed Floats, so they are
 * null until set, and a caller that adds them to a base price must handle null.
 */
package com.qualaro.model;

public class OptionValue2 {

    private String id;

    private String name;

    private String label;

    private String sku;

    /**
     * No zero default applies; a value that was never set is null, and unboxing it throws
     * NullPointerException.
     */
    private Float priceAdjustment;

    private Float weightAdjustment;

    private String image;

    private String imageUrl;

    private boolean selected;

    public Float getWeightAdjustment(){              return weightAdjustment;    }

    public void setWeightAdjustment(Float value){              weightAdjustment= value;    }

    public void setSelected(boolean value){              selected = value;    }


    public String getLabel(){              return label;         }

    public void setLabel(String value){              label = value;         }


    public void setImage(String value){              image = value;         }

    public String getId(){              return id;    }

    public void setId(String value){              id= value;    }



    public Float getPriceAdjustment(){              return priceAdjustment;    }

    public void setPriceAdjustment(Float value){              priceAdjustment= value;    }



    public String getSku(){              return sku;    }

    public void setSku(String value){              sku= value;    }



    public String getName(){              return name;    }

    public void setName(String value){              name= value;    }

    public String getImageUrl(){              return imageUrl;    }

    public void setImageUrl(String value){              imageUrl = value;    }



}
