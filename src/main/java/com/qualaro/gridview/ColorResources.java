/*
 * Holds a flat table of named int values in a final class with no methods and no instance state.
 * Most fields are compile-time constants set at their declaration, and three are blank finals set
 * once in the static initializer. Callers only read these fields, so the one ordering that matters
 * is the class initialization the JVM runs before the first read of a blank final.
 */
package com.qualaro.gridview;

/**
 * Every member is static, so the class is used through its name alone; being final, it cannot be
 * extended to add or hide entries.
 */
public final class ColorResources {
    /**
     * A static final int with a constant initializer, like this one, is copied by javac into every
     * class that reads it, so a changed value reaches those callers only when they are recompiled
     * as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558604;
    public static final int abc_background_cache_hint_selector_material_light = 2131558605;
    public static final int abc_color_highlight_material = 2131558606;
    /**
     * Values do not follow declaration order: this one is smaller than every field above it, so
     * code must look values up by name and must not assume that neighbouring fields hold
     * neighbouring numbers.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558607;
    public static final int abc_primary_text_disable_only_material_light = 2131558608;
    public static final int abc_primary_text_material_dark = 2131558609;
    public static final int abc_primary_text_material_light = 2131558610;
    public static final int abc_search_url_text = 2131558611;
    /**
     * No two fields in this class share a value, so each value maps back to exactly one name here;
     * a new entry needs a value not already used.
     */
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558612;
    public static final int abc_secondary_text_material_light = 2131558613;
    public static final int accent_material_dark = 2131558405;
    public static final int accent_material_light = 2131558406;
    public static final int background_floating_material_dark = 2131558413;
    public static final int background_floating_material_light = 2131558414;
    public static final int background_material_dark = 2131558415;
    public static final int background_material_light = 2131558416;
    public static final int bright_foreground_disabled_material_dark = 2131558420;
    public static final int bright_foreground_disabled_material_light = 2131558421;
    public static final int bright_foreground_inverse_material_dark = 2131558422;
    public static final int bright_foreground_inverse_material_light = 2131558423;
    public static final int bright_foreground_material_dark = 2131558424;
    public static final int bright_foreground_material_light = 2131558425;
    public static final int button_material_dark = 2131558426;
    public static final int button_material_light = 2131558427;
    public static final int card_background = 2131558429;
    public static final int card_detailing = 2131558430;
    public static final int card_end_color = 2131558431;
    public static final int card_shadow_1 = 2131558433;
    public static final int card_shadow_2 = 2131558434;
    public static final int card_start_color = 2131558435;
    public static final int card_start_color_2 = 2131558436;
    public static final int dim_foreground_disabled_material_dark = 2131558482;
    public static final int dim_foreground_disabled_material_light = 2131558483;
    public static final int dim_foreground_material_dark = 2131558484;
    public static final int dim_foreground_material_light = 2131558485;
    public static final int foreground_material_dark = 2131558499;
    public static final int foreground_material_light = 2131558500;
    public static final int gray_home_search = 2131558507;
    public static final int gray_text = 2131558512;
    public static final int highlighted_text_material_dark = 2131558517;
    public static final int highlighted_text_material_light = 2131558518;
    public static final int hint_foreground_material_dark = 2131558519;
    public static final int hint_foreground_material_light = 2131558520;
    public static final int material_blue_grey_800 = 2131558531;
    public static final int material_blue_grey_900 = 2131558532;
    public static final int material_blue_grey_950 = 2131558533;
    public static final int material_deep_teal_200 = 2131558534;
    public static final int material_deep_teal_500 = 2131558535;
    public static final int material_grey_100 = 2131558536;
    public static final int material_grey_300 = 2131558537;
    public static final int material_grey_50 = 2131558538;
    public static final int material_grey_600 = 2131558539;
    public static final int material_grey_800 = 2131558540;
    public static final int material_grey_850 = 2131558541;
    public static final int material_grey_900 = 2131558542;
    public static final int primary_app_color = 2131558562;
    public static final int primary_dark_material_dark = 2131558565;
    public static final int primary_dark_material_light = 2131558566;
    public static final int primary_material_dark = 2131558567;
    public static final int primary_material_light = 2131558568;
    public static final int primary_text_default_material_dark = 2131558570;
    public static final int primary_text_default_material_light = 2131558571;
    public static final int primary_text_disabled_material_dark = 2131558572;
    public static final int primary_text_disabled_material_light = 2131558573;
    public static final int ripple_material_dark = 2131558578;
    public static final int ripple_material_light = 2131558579;
    public static final int secondary_text_default_material_dark = 2131558581;
    public static final int secondary_text_default_material_light = 2131558582;
    public static final int secondary_text_disabled_material_dark = 2131558583;
    public static final int secondary_text_disabled_material_light = 2131558584;
    public static final int switch_thumb_disabled_material_dark = 2131558589;
    public static final int switch_thumb_disabled_material_light = 2131558590;
    public static final int switch_thumb_material_dark = 2131558618;
    public static final int switch_thumb_material_light = 2131558619;
    public static final int switch_thumb_normal_material_dark = 2131558591;
    public static final int switch_thumb_normal_material_light = 2131558592;
    public static final int transparent = 2131558596;
    public static final int treeview_child_text = 2131558597;
    public static final int white = 2131558600;
    
    /**
     * These three are blank finals rather than compile-time constants, and the compiler insists
     * that each is assigned exactly once, which the static block does. Because they are not
     * constant expressions, they are read at run time instead of being inlined, and they cannot
     * serve as case labels in a switch statement.
     */
    public static final int primary_text_color;
    public static final int strikedout_text;
    public static final int discount_text_color;

    static {
        // Runs once, when the class is first initialized; the assignments may come in any order
        // because nothing in this class reads these fields before the block completes.
        discount_text_color = 2131558487;
        primary_text_color = 2131558569;
        strikedout_text = 2131558588;
    }
}
