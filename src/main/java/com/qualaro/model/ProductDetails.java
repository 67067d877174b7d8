/*
 * Holds product details (name, subtitle, brand, category, color, size, image and thumbnail URLs,
 * link, stock and sort order) and, through a second accessor set, a postal address kept in the
 * same fields. Because the two sets share storage, one instance holds either product data or an
 * address at a time, and a write through one name changes the other. getDisplayName is the only
 * computed value, and it joins name and subtitle.
 */
package com.qualaro.model;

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
     * Adds " -" and the subtitle only when the subtitle is non-empty: name "Shirt" with subtitle
     * "Blue" gives "Shirt -Blue", and an empty subtitle gives "Shirt". subtitle has no default, so
     * a null subtitle throws NullPointerException, while a null name with subtitle "Blue" yields
     * "null -Blue".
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

    /**
     * Names under which the address table (StoreQueries) reads and writes the fields above: first
     * name = name, last name = subtitle, address lines = brand and category, city = color, state =
     * size, pincode = stock, country = imageUrl, email = thumbUrl, phone = link, row id =
     * sortOrder.
     */
    public String getFirstName(){              return name;     }
    /**
     * First and last name are the two fields getDisplayName joins, so for an address it returns
     * the first name, " -" and the last name when a last name is present.
     */
    public void setFirstName(String value){              name = value;     }
    public String getLastName(){              return subtitle;     }
    public void setLastName(String value){              subtitle = value;     }
    /**
     * Both address lines use product fields, so setBrand and setCategory overwrite them.
     */
    public String getAddress1(){              return brand;     }
    public void setAddress1(String value){              brand = value;     }
    public String getAddress2(){              return category;     }
    public void setAddress2(String value){              category = value;     }
    /**
     * City and state sit in color and size, so getColor and getSize on an address return them.
     */
    public String getCity(){              return color;     }
    public void setCity(String value){              color = value;     }
    public String getState(){              return size;     }
    public void setState(String value){              size = value;     }
    /**
     * Pincode is kept in the Integer stock field, so getStock on an address returns the pincode.
     */
    public Integer getPincode(){              return stock;     }
    public void setPincode(Integer value){              stock = value;     }
    /**
     * Country, email and phone sit in imageUrl, thumbUrl and link, so the product URL getters
     * return address data.
     */
    public String getCountry(){              return imageUrl;     }
    public void setCountry(String value){              imageUrl = value;     }
    public String getEmail(){              return thumbUrl;     }
    public void setEmail(String value){              thumbUrl = value;     }
    public String getPhoneNumber(){              return link;     }
    public void setPhoneNumber(String value){              link = value;     }
    /**
     * The row id sits in sortOrder, so getSortOrder on an address returns its row id.
     */
    public Integer getId(){              return sortOrder;     }
    public void setId(Integer value){              sortOrder = value;     }




}
