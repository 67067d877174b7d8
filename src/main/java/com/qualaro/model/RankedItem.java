/*
 * Holds one rankable entry with a type, a position, a title flag, and two JSON objects for options
 * and data. Lists of these sort by rank through compareTo. Rank and position are separate values,
 * and only rank affects the order.
 */
package com.qualaro.model;

import org.json.JSONObject;

public class RankedItem implements Comparable {

    private boolean showTitle;

    private Integer rank; /** comparison anchor */

    private Integer position;

    private Integer type;

    private JSONObject options;

    @Override
    public int compareTo(Object o){          return  compareByRank((RankedItem) o);}

    private JSONObject data;

    public void setPosition(Integer value){              position = value;}

    public void setRank(Integer value){              rank = value;}

    public Integer getType(){return type;}

    public void setType(Integer value){type =value;}


    public boolean isShowTitle(){return showTitle;}

    public void setShowTitle(boolean value){showTitle=value;}

    public JSONObject getOptions(){return options;}

    public void setOptions(JSONObject value){options = value;}

    public JSONObject getData(){return data;}

    public void setData(JSONObject value){data = value;}



    /**
     * Ranks 1 and 3 give a negative result, so rank 1 sorts first; a null rank throws
     * NullPointerException.
     */
    public int compareByRank(RankedItem obj2) {
        return rank.compareTo(obj2.rank);
    }


}
