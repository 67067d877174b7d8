/*
 * Describes one configurable option of a product: its code, label, type name, placeholder, input
 * control kind, flags for required, hidden and multiple choices, and the values it offers. Values
 * arrive either through setOptions and setExtraOptions, which keep the caller's list, or one at a
 * time through addOption and addExtraOption. The add methods create their list on first use and
 * append to whatever list is already held.
 */
package com.qualaro.model;

import java.util.ArrayList;
import java.util.List;

public class ProductOption {

    private String code;

    private String label;

    private String typeName;

    private String placeholder;

    private List<OptionValue2> options;

    private List<OptionValue2> extraOptions;

    private boolean allowMultiple;

    private InputType inputType;

    private OptionValue2 selectedOption;

    private boolean required;

    private boolean hidden = false;

    public void setCode(String value){        code = value;         }

    public String getLabel(){              return label;     }

    public void setLabel(String value){              label = value;     }

    public String getTypeName(){              return typeName;     }

    public void setTypeName(String value){              typeName = value;     }

    public InputType getInputType(){return inputType;}
    public void setInputType(InputType value){inputType = value;}

    /**
     * Holds a single value; nothing here checks that it is among options or extraOptions.
     */
    public void setSelectedOption(OptionValue2 value){              selectedOption = value;    }

    public OptionValue2 getSelectedOption(){          return selectedOption;        }

    public void setPlaceholder(String value){              placeholder = value;     }

    /**
     * A list set earlier through setOptions is appended to directly, so it must be mutable.
     */
    public void addOption(OptionValue2 option)
    {
        if (options == null)
            options = new ArrayList<>();
        options.add(option);
    }
    public List<OptionValue2> getOptions(){return options;}
    public void setOptions(List<OptionValue2> value){options=value;}

    public void addExtraOption(OptionValue2 option)
    {
        if (extraOptions == null)
            extraOptions = new ArrayList<>();
        extraOptions.add(option);
    }


    public void setAllowMultiple(boolean value){              allowMultiple = value;     }
    /**
     * Boxes the primitive field, so callers get false by default and never null.
     */
    public Boolean getAllowMultiple(){return allowMultiple;}


    /**
     * Boxed from the primitive required field, so it is false until set and never null.
     */
    public Boolean getRequired(){return required;}

    public List<OptionValue2> getExtraOptions(){return extraOptions;}
    public void setExtraOptions(List<OptionValue2> value){extraOptions=value;}

    public void setHidden(boolean value){              hidden = value;     }
    public boolean isHidden(){return hidden;}

}
