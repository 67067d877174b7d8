/*
 * Represents one product variant with a name, brand, color, size and material, ordered by an
 * integer sort order when sorted. The variant's identifier is read and written as its code, and
 * every variant in a list needs setSortOrder before the list is sorted.
 */
package com.qualaro.model;

public class ProductVariant2 implements Comparable {

    private Integer sortOrder; /** comparison anchor */

    private String id;

    private String name = "";

    private String brand;

    private String color;

    private String size;

    private String material;

    /**
     * The cast throws ClassCastException if the other object is not a ProductVariant2.
     */
    @Override
    public int compareTo(Object o){          return  compareBySortOrder((ProductVariant2) o);}

    public String getName(){              return name;    }

    public void setSortOrder(Integer value){              sortOrder = value;    }

    public void setName(String value){              name= value;    }

    public String getBrand(){              return brand;    }

    public void setBrand(String value){              brand= value;    }

    public String getColor(){              return color;    }

    public void setColor(String value){              color= value;    }

    public void setSize(String value){              size= value;    }

    public String getSize(){          return size;        }

    /**
     * Code and id are one field, and no separate id accessors exist.
     */
    public String getCode(){        return id;         }

    public void setCode(String value){        id = value;         }

    public String getMaterial(){              return material;    }

    public void setMaterial(String value){              material= value;    }

    /**
     * Sort order 1 before 4 gives a negative result; a null sortOrder on either side throws
     * NullPointerException.
     */
    public int compareBySortOrder(ProductVariant2 obj2) {
        return sortOrder.compareTo(obj2.sortOrder);
    }

}
