/*
 * Holds public int constants that are used as view ids. AddonFooterView passes several of them to
 * findViewById on its inflated footer template.
 */
package com.qualaro.footer;

/**
 * Every field is a static final int set from a literal. The compiler therefore copies each value
 * into any class that reads it, so a changed value takes effect in callers only after they are
 * recompiled.
 */
public final class ViewIds {
    /**
     * This first block lists its ids mostly in alphabetical order. Of this block, only text2 is
     * read by AddonFooterView.
     */
    public static final int action0 = 2131624300;
    public static final int action_bar = 2131624075;
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624074;
    public static final int action_bar_root = 2131624070;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624044;
    public static final int action_bar_title = 2131624043;
    public static final int action_context_bar = 2131624076;
    public static final int action_divider = 2131624304;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624072;
    public static final int action_mode_bar_stub = 2131624071;
    public static final int action_mode_close_button = 2131624045;
    public static final int activity_chooser_view_content = 2131624046;
    public static final int alertTitle = 2131624058;
    public static final int always = 2131624020;
    public static final int beginning = 2131624012;
    public static final int buttonPanel = 2131624053;
    public static final int cancel_action = 2131624301;
    public static final int checkbox = 2131624067;
    public static final int chronometer = 2131624307;
    public static final int collapseActionView = 2131624021;
    public static final int contentPanel = 2131624059;
    public static final int custom = 2131624065;
    public static final int customPanel = 2131624064;
    public static final int decor_content_parent = 2131624073;
    public static final int default_activity_button = 2131624049;
    public static final int disableHome = 2131623975;
    public static final int edit_query = 2131624077;
    public static final int end = 2131623996;
    public static final int end_padder = 2131624311;
    public static final int expand_activities_button = 2131624047;
    public static final int expanded_menu = 2131624066;
    public static final int home = 2131623941;
    public static final int homeAsUp = 2131623976;
    public static final int icon = 2131624051;
    public static final int ifRoom = 2131624022;
    public static final int image = 2131624048;
    public static final int info = 2131624310;
    public static final int line1 = 2131624305;
    public static final int line3 = 2131624309;
    public static final int listMode = 2131623972;
    public static final int list_item = 2131624050;
    public static final int media_actions = 2131624303;
    public static final int middle = 2131624013;
    public static final int multiply = 2131624002;
    public static final int never = 2131624023;
    public static final int none = 2131623977;
    public static final int normal = 2131623973;
    public static final int parentPanel = 2131624055;
    public static final int progress_circular = 2131623966;
    public static final int progress_horizontal = 2131623967;
    public static final int radio = 2131624069;
    public static final int screen = 2131624003;
    public static final int scrollIndicatorDown = 2131624063;
    public static final int scrollIndicatorUp = 2131624060;
    public static final int scrollView = 2131624061;
    public static final int search_badge = 2131624079;
    public static final int search_bar = 2131624078;
    public static final int search_button = 2131624080;
    public static final int search_close_btn = 2131624085;
    public static final int search_edit_frame = 2131624081;
    public static final int search_go_btn = 2131624087;
    public static final int search_mag_icon = 2131624082;
    public static final int search_plate = 2131624083;
    public static final int search_src_text = 2131624084;
    public static final int search_voice_btn = 2131624088;
    public static final int select_dialog_listview = 2131624089;
    public static final int shortcut = 2131624068;
    public static final int showCustom = 2131623978;
    public static final int showHome = 2131623979;
    public static final int showTitle = 2131623980;
    public static final int spacer = 2131624054;
    public static final int split_action_bar = 2131623968;
    public static final int src_atop = 2131624004;
    public static final int src_in = 2131624005;
    public static final int src_over = 2131624006;
    public static final int status_bar_latest_event_content = 2131624302;
    public static final int submit_area = 2131624086;
    public static final int tabMode = 2131623974;
    public static final int text = 2131624092;
    /**
     * AddonFooterView reads this as the second text slot, paired with image2. It sits here rather
     * than with text1, text3 and text4 below, so moving or renaming it must keep ViewIds.text2
     * resolvable.
     */
    public static final int text2 = 2131624308;
    public static final int textSpacerNoButtons = 2131624062;
    public static final int time = 2131624306;
    public static final int title = 2131624052;
    public static final int title_template = 2131624057;
    public static final int topPanel = 2131624056;
    public static final int up = 2131623970;
    public static final int useLogo = 2131623981;
    public static final int withText = 2131624024;
    public static final int wrap_content = 2131623987;

    /**
     * These pair by number: AddonFooterView sets the drawable for parsed entry N in imageN and
     * that entry's displayText in textN, for N from 1 to 4. Each value must match a view in the
     * footer template. If one does not, findViewById returns null and the next call on it throws,
     * which the constructor's catch turns into an empty footer.
     */
    public static final int image1 = 2131624349;
    public static final int image2 = 2131624351;
    public static final int image3 = 2131624352;
    public static final int image4 = 2131624354;
    public static final int text1 = 2131624350;
    public static final int text3 = 2131624353;
    public static final int text4 = 2131624355;

    /**
     * tv_phone receives a CallPhoneListener and tv_support_mail receives an EmailListener. Both
     * are looked up before any icon or text slot, so a mismatch here also leaves the footer empty.
     */
    public static final int tv_phone = 2131624347;
    public static final int tv_support_mail = 2131624348;
}
