/*
 * Carries the quantity and weight of one cart entry; both are boxed and stay null until set.
 */
package com.qualaro.model;

public class CartItemInfo {

    private Integer quantity;

    private Float weight;



    public Integer getQuantity(){          return quantity;        }

    public void setQuantity(Integer value){              quantity = value;        }

    public Float getWeight(){          return weight;        }

    public void setWeight(Float value){              weight = value;        }



}
