/*
 * Models one node of a category tree: its identity, display text, links, product count and child
 * nodes, ordered by an integer sort order. Children are added through addChild, and sorting a list
 * of nodes goes through compareTo, which compares sortOrder values.
 */
package com.qualaro.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryNode implements Comparable {

    private Integer sortOrder; /** comparison anchor */

    private boolean visible;

    private String id;

    private String slug;

    private String name = "";

    private String url;

    private String description = "";

    private String code;

    private String title;

    private String iconUrl;

    private Integer count;

    private Boolean selected = false;

    private List<CategoryNode> children;

    /**
     * Collections.sort and sorted collections call this method; the cast throws ClassCastException
     * if the other object is not a CategoryNode.
     */
    @Override
    public int compareTo(Object o){          return  compareBySortOrder((CategoryNode) o);}

    /**
     * Starts with an empty child list, so getChildren never returns null for nodes built this way.
     */
    public CategoryNode(){

        children = new ArrayList<CategoryNode>();

    }


    /**
     * Keeps the given list itself as the children; a null list stays null until addChild runs.
     */
    public CategoryNode(String name, String id, List<CategoryNode> children){
        this.name = name;
        this.id = id;
        this.children = children;
    }

    public String getTitle(){              return title;         }

    public void setTitle(String value){              title = value;         }

    public String getCode(){        return code;         }

    public void setCode(String value){        code = value;         }

    public String getDescription(){        return description;         }

    public void setDescription(String value){        description = value;         }



   /**
    * Delegates to Integer.compareTo, so a node with sortOrder 2 sorts before one with 5; a null
    * sortOrder on either side throws NullPointerException.
    */
   public int compareBySortOrder(CategoryNode obj2) {
        return sortOrder.compareTo(obj2.sortOrder);
    }

    public void setSelected(Boolean value){              selected = value;    }

    public String getName(){              return name;    }

    public void setName(String value){              name= value;    }

    public String getId(){              return id;    }

    public void setId(String value){              id= value;    }


    public void setSlug(String value){              slug=value;    }


    public Integer getSortOrder(){          return sortOrder;        }

    public void setSortOrder(Integer value){              sortOrder = value;        }

    public void setVisible(boolean value){              visible = value;        }

    public boolean isVisible(){          return visible;        }

    public void setIconUrl(String value){              iconUrl = value;    }



    public List<CategoryNode> getChildren(){              return children;    }

    /**
     * Creates the list on first use, which covers nodes built with a null children list;
     * duplicates are appended again.
     */
    public void addChild(CategoryNode child){
        if (children == null)
            children = new ArrayList<CategoryNode>();

        children.add(child);
    }

    public String getUrl(){              return url;    }
    public void setUrl(String value){              url = value;    }



    public void setCount(Integer value){              count = value;    }

    public Integer getCount(){return count;}

}
