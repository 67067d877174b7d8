/*
 * Int constants that match 104 entries of SliderViewIds, name for name and value for value: its
 * sorted run plus five names from its leading block. As compile-time constants they are copied
 * into each class that reads them, so a changed value takes effect there only after that class is
 * recompiled.
 */
package com.qualaro.resourceids;

public final class ResourceIds {

    /**
     * Names are in ASCII order, where digits and capitals sort before the underscore and the
     * underscore before lowercase letters, so action0 comes before action_bar. If a name's value
     * differed between the two classes, their users would look up different views.
     */
    public static final int action0 = 0x7f0e016c;
    public static final int action_bar = 0x7f0e008b;
    public static final int action_bar_activity_content = 0x7f0e0000;
    public static final int action_bar_container = 0x7f0e008a;
    public static final int action_bar_root = 0x7f0e0086;
    public static final int action_bar_spinner = 0x7f0e0001;
    public static final int action_bar_subtitle = 0x7f0e006c;
    public static final int action_bar_title = 0x7f0e006b;
    public static final int action_context_bar = 0x7f0e008c;
    /**
     * action_divider and action_menu_divider take their sorted place here, whereas SliderViewIds
     * keeps them in its leading block.
     */
    public static final int action_divider = 0x7f0e0170;
    public static final int action_menu_divider = 0x7f0e0002;
    public static final int action_menu_presenter = 0x7f0e0003;
    public static final int action_mode_bar = 0x7f0e0088;
    public static final int action_mode_bar_stub = 0x7f0e0087;
    public static final int action_mode_close_button = 0x7f0e006d;
    public static final int activity_chooser_view_content = 0x7f0e006e;
    public static final int alertTitle = 0x7f0e007a;
    public static final int always = 0x7f0e0054;
    public static final int beginning = 0x7f0e004c;
    public static final int buttonPanel = 0x7f0e0075;
    public static final int cancel_action = 0x7f0e016d;
    public static final int checkbox = 0x7f0e0083;
    public static final int chronometer = 0x7f0e0173;
    public static final int collapseActionView = 0x7f0e0055;
    public static final int contentPanel = 0x7f0e007b;
    public static final int custom = 0x7f0e0081;
    public static final int customPanel = 0x7f0e0080;
    public static final int decor_content_parent = 0x7f0e0089;
    public static final int default_activity_button = 0x7f0e0071;
    public static final int disableHome = 0x7f0e0027;
    /**
     * discount_textview is another of the five names that SliderViewIds lists in its leading
     * block.
     */
    public static final int discount_textview = 0x7f0e00e6;
    public static final int edit_query = 0x7f0e008d;
    public static final int end = 0x7f0e003c;
    public static final int end_padder = 0x7f0e0177;
    /**
     * expand_activities_button comes before expanded_menu because the underscore sorts before the
     * letter e.
     */
    public static final int expand_activities_button = 0x7f0e006f;
    public static final int expanded_menu = 0x7f0e0082;
    public static final int height = 0x7f0e0034;
    public static final int home = 0x7f0e0005;
    public static final int homeAsUp = 0x7f0e0028;
    public static final int icon = 0x7f0e0073;
    public static final int ifRoom = 0x7f0e0056;
    public static final int image = 0x7f0e0070;
    public static final int info = 0x7f0e0176;
    public static final int item_touch_helper_previous_elevation = 0x7f0e0006;
    public static final int line1 = 0x7f0e0171;
    public static final int line3 = 0x7f0e0175;
    /**
     * listMode comes before list_item because the capital M sorts before the underscore.
     */
    public static final int listMode = 0x7f0e0024;
    public static final int list_item = 0x7f0e0072;
    public static final int media_actions = 0x7f0e016f;
    /**
     * mic also sits in the leading block of SliderViewIds, not in its sorted run.
     */
    public static final int mic = 0x7f0e011c;
    public static final int middle = 0x7f0e004d;
    public static final int multiply = 0x7f0e0042;
    public static final int never = 0x7f0e0057;
    public static final int none = 0x7f0e0029;
    public static final int normal = 0x7f0e0025;
    public static final int parent = 0x7f0e01a4;
    public static final int parentPanel = 0x7f0e0077;
    public static final int product_image = 0x7f0e01d3;
    public static final int product_text = 0x7f0e01e3;
    public static final int progress_circular = 0x7f0e001e;
    public static final int progress_horizontal = 0x7f0e001f;
    public static final int radio = 0x7f0e0085;
    public static final int rating_bar = 0x7f0e010f;
    public static final int retail_price = 0x7f0e01e4;
    public static final int screen = 0x7f0e0043;
    public static final int scrollIndicatorDown = 0x7f0e007f;
    public static final int scrollIndicatorUp = 0x7f0e007c;
    public static final int scrollView = 0x7f0e007d;
    /**
     * The search group keeps its suffixes sorted, so a new search_ name goes where its suffix
     * falls.
     */
    public static final int search_badge = 0x7f0e008f;
    public static final int search_bar = 0x7f0e008e;
    public static final int search_button = 0x7f0e0090;
    public static final int search_close_btn = 0x7f0e0095;
    public static final int search_edit_frame = 0x7f0e0091;
    public static final int search_go_btn = 0x7f0e0097;
    public static final int search_mag_icon = 0x7f0e0092;
    public static final int search_plate = 0x7f0e0093;
    public static final int search_src_text = 0x7f0e0094;
    public static final int search_voice_btn = 0x7f0e0098;
    public static final int select_dialog_listview = 0x7f0e0099;
    public static final int selling_price = 0x7f0e01d1;
    public static final int shortcut = 0x7f0e0084;
    public static final int showCustom = 0x7f0e002a;
    public static final int showHome = 0x7f0e002b;
    public static final int showTitle = 0x7f0e002c;
    public static final int spacer = 0x7f0e0076;
    public static final int split_action_bar = 0x7f0e0020;
    public static final int src_atop = 0x7f0e0044;
    public static final int src_in = 0x7f0e0045;
    public static final int src_over = 0x7f0e0046;
    /**
     * status_bar_latest_event_content is the fifth name that SliderViewIds keeps in its leading
     * block instead of its sorted run.
     */
    public static final int status_bar_latest_event_content = 0x7f0e016e;
    public static final int submit_area = 0x7f0e0096;
    public static final int tabMode = 0x7f0e0026;
    public static final int text = 0x7f0e009c;
    /**
     * text2 sits between text and textSpacerNoButtons because a name sorts before its own
     * extensions, and the digit 2 sorts before the capital S.
     */
    public static final int text2 = 0x7f0e0174;
    public static final int textSpacerNoButtons = 0x7f0e007e;
    public static final int time = 0x7f0e0172;
    public static final int title = 0x7f0e0074;
    public static final int title_template = 0x7f0e0079;
    public static final int topPanel = 0x7f0e0078;
    public static final int up = 0x7f0e0022;
    public static final int useLogo = 0x7f0e002d;
    public static final int width = 0x7f0e0035;
    public static final int withText = 0x7f0e0058;
    public static final int wrap_content = 0x7f0e0033;
}
