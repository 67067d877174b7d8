/*
 * Lists the five kinds of input control that a ProductOption can use.
 */
package com.qualaro.model;

public enum InputType {

    TEXT_INPUT,
    RADIO_BUTTON,
    CHECK_BOX,
    DROP_DOWN,
    DATE_TIME_PICKER

}
