/*
 * Holds a name, email, phone, enabled flag, note and reference, with a second set of setters that
 * write the same six fields under notification-style names. Because both sets share storage,
 * calling setMessage and then setName keeps only the later value.
 */
package com.qualaro.model;

public class ContactInfo {
    private String name;

    private String email;

    private String phone;

    private boolean enabled;

    private String note;

    private String reference;

    public String getName(){              return name;    }

    public void setName(String value){              name = value;    }

    public void setEmail(String value){              email = value;    }


    public void setPhone(String value){              phone = value;    }

    public void setEnabled(boolean value){              enabled = value;    }

    public void setNote(String value){              note = value;    }

    public String getReference(){              return reference;    }

    public void setReference(String value){              reference = value;    }

    /**
     * Names under which the notification table (StoreQueries) sets the fields above: title =
     * reference, extra value = note, read = enabled, message = name, type = email, value = phone.
     */
    public void setTitle(String value){              reference = value;    }
    public void setExtraValue(String value){              note = value;    }
    /**
     * Takes a Boolean and unboxes it into the primitive enabled field, so a null argument throws
     * NullPointerException.
     */
    public void setRead(Boolean value){              enabled = value;    }
    public void setMessage(String value){              name = value;    }
    public void setType(String value){              email = value;    }
    public void setValue(String value){              phone = value;    }


}
