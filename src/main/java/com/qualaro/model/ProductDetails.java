package com.qualaro.model;

/**
 * Plain holder for one product's detail fields; every field starts null, including subtitle and
 * name.
 */
public class ProductDetails {

    private Integer sortOrder;

    private String name;

    private String subtitle;

    private String brand;

    private String category;

    private String color;

    private String size;

    private String imageUrl;

    private String thumbUrl;

    private String link;


    private Integer stock;

    /**
     * Subtitle must be non-null or this throws; an empty subtitle yields the bare name. Example:
     * name "Shirt" with subtitle "Blue" gives "Shirt -Blue", with no space after the dash.
     */
    public String getDisplayName(){
        String displayName = subtitle.length()>0?name +" -"+subtitle:name;
        return displayName;
    }


    public String getName(){              return name;     }

    public void setName(String value){              name = value;     }

    public String getSubtitle(){              return subtitle;     }

    public void setSubtitle(String value){              subtitle = value;     }


    public String getBrand(){              return brand;     }

    public void setBrand(String value){              brand = value;     }



    public String getCategory(){              return category;     }

    public void setCategory(String value){              category = value;     }

    public String getColor(){              return color;     }

    public void setColor(String value){              color = value;     }


    public String getSize(){              return size;     }

    public void setSize(String value){              size = value;     }



    public Integer getStock(){              return stock;     }

    public void setStock(Integer value){              stock = value;     }


    public String getImageUrl(){              return imageUrl;     }

    public void setImageUrl(String value){              imageUrl = value;     }

    public String getThumbUrl(){              return thumbUrl;     }

    public void setThumbUrl(String value){              thumbUrl = value;     }


    public String getLink(){              return link;     }

    public void setLink(String value){              link = value;     }


    public Integer getSortOrder(){          return sortOrder;        }

    public void setSortOrder(Integer value){              sortOrder = value;        }




}
