/*
 * Describes a group of choices with a label, a current value, an index, a required flag and option
 * strings.
 */
package com.qualaro.model;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroup {

    private String label;

    private String value;

    private Integer index;

    private boolean required;

    private List<String> options;

    public String getLabel(){              return label;   }

    public void setLabel(String value){        label = value;   }

    public String getValue(){              return value;   }

    public void setValue(String value){       this.value = value;   }

    public void setIndex(Integer value){       index = value;   }

    public void setRequired(boolean value){       this.required = value;   }


    /**
     * The list is created lazily, so a group that never gets an option keeps options null;
     * duplicate strings are kept.
     */
    public void addOption(String option){
        if (options==null) options =new ArrayList<>();
        options.add(option);
    }



}
