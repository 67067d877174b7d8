/*
 * Groups a named list of products with a rank used for sorting. Rank defaults to 0, so sections
 * built with the no-argument constructor sort ahead of any with a positive rank.
 */
package com.qualaro.model;

import java.util.List;

public class Section implements Comparable {

    private Integer rank = 0; /** comparison anchor */

    private String name;

    private List<Product2> items;

    public Section(){}

    /**
     * A null rank passed here replaces the default 0 and makes compareByRank throw
     * NullPointerException.
     */
    public Section(String name, List<Product2> items, Integer rank){
        this.name = name;
        this.items = items;
        this.rank = rank;
    }


    @Override
    public int compareTo(Object o){          return  compareByRank((Section) o);}

    public String getName(){              return name;    }

    public List<Product2> getItems(){              return items;    }

    public int compareByRank(Section obj2) {
        return rank.compareTo(obj2.rank);
    }

 }
