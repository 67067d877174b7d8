/*
 * Collects view ids into one class, so tree view code can read them as ResourceIds fields instead
 * of reaching into two resource tables. Each field is a public static final int assigned from an
 * R.id field, taken either from com.qualaro.model.R or from the R of this package. The class holds
 * no other state and runs no logic. When a source field is itself a compile-time constant, Java
 * inlines its value into classes that read the matching field here, so callers compiled against an
 * old table keep the old number until they are rebuilt.
 */
package com.qualaro.treeview;

/**
 * View ids used by the tree view module.
 */
public final class ResourceIds {
    /**
     * Every constant here copies an id from com.qualaro.model.R, except node_header, node_items and
     * tree_items, which come from this module's own R. Changing an id in com.qualaro.model means
     * rebuilding this module as well.
     */
    public static final int    drawer_item_img   = com.qualaro.model.R.id.drawer_item_img;
    /**
     * text_title and drawer_item_img sit apart from the long block below, but they are read the
     * same way, straight from the model table.
     */
    public static final int    text_title        = com.qualaro.model.R.id.text_title;

    /**
     * Each field name repeats the name of the R.id field it copies, letter for letter, so an id
     * can be found here under the same name it has in com.qualaro.model.R.
     */
    public static final int     action0             = com.qualaro.model.R.id.action0;
    /**
     * cancel_action sits among the action_* names, out of alphabetical place. The order of
     * declarations has no effect on any value, because each field reads only its own source.
     */
    public static final int     cancel_action       = com.qualaro.model.R.id.cancel_action;
    public static final int     action_bar          = com.qualaro.model.R.id.action_bar;
    public static final int     action_bar_activity_content = com.qualaro.model.R.id.action_bar_activity_content;
    public static final int     action_bar_root     = com.qualaro.model.R.id.action_bar_root;
    public static final int     action_bar_spinner  = com.qualaro.model.R.id.action_bar_spinner;
    public static final int     action_bar_subtitle = com.qualaro.model.R.id.action_bar_subtitle;
    public static final int     action_bar_title    = com.qualaro.model.R.id.action_bar_title;
    public static final int     action_context_bar  = com.qualaro.model.R.id.action_context_bar;
    public static final int     action_divider      = com.qualaro.model.R.id.action_divider;
    public static final int     action_menu_divider = com.qualaro.model.R.id.action_menu_divider;
    public static final int     action_menu_presenter = com.qualaro.model.R.id.action_menu_presenter;
    public static final int     action_mode_bar     = com.qualaro.model.R.id.action_mode_bar;
    public static final int     action_mode_close_button = com.qualaro.model.R.id.action_mode_close_button;
    public static final int     activity_chooser_view_content = com.qualaro.model.R.id.activity_chooser_view_content;
    /**
     * alertTitle keeps the mixed-case spelling of its source. Renaming the field here would not
     * rename the resource, and any code that reads ResourceIds.alertTitle would have to change
     * with it.
     */
    public static final int     alertTitle          = com.qualaro.model.R.id.alertTitle;
    public static final int     always              = com.qualaro.model.R.id.always;
    public static final int     beginning           = com.qualaro.model.R.id.beginning;
    public static final int     buttonPanel         = com.qualaro.model.R.id.buttonPanel;
    public static final int     checkbox            = com.qualaro.model.R.id.checkbox;
    public static final int     chronometer         = com.qualaro.model.R.id.chronometer;
    public static final int     collapseActionView  = com.qualaro.model.R.id.collapseActionView;
    public static final int     contentPanel        = com.qualaro.model.R.id.contentPanel;
    public static final int     custom              = com.qualaro.model.R.id.custom;
    public static final int     customPanel         = com.qualaro.model.R.id.customPanel;
    public static final int     decor_content_parent = com.qualaro.model.R.id.decor_content_parent;
    public static final int     default_activity_button = com.qualaro.model.R.id.default_activity_button;
    public static final int     disableHome         = com.qualaro.model.R.id.disableHome;
    public static final int     edit_query          = com.qualaro.model.R.id.edit_query;
    public static final int     end                 = com.qualaro.model.R.id.end;
    public static final int     end_padder          = com.qualaro.model.R.id.end_padder;
    public static final int     expand_activities_button = com.qualaro.model.R.id.expand_activities_button;
    public static final int     expanded_menu       = com.qualaro.model.R.id.expanded_menu;
    /**
     * height is a view id copied from R.id, not a size in pixels. It is only useful for comparing
     * with a view's id or for passing to findViewById.
     */
    public static final int     height              = com.qualaro.model.R.id.height;
    public static final int     home                = com.qualaro.model.R.id.home;
    public static final int     homeAsUp            = com.qualaro.model.R.id.homeAsUp;
    public static final int     icon                = com.qualaro.model.R.id.icon;
    public static final int     ifRoom              = com.qualaro.model.R.id.ifRoom;
    public static final int     image               = com.qualaro.model.R.id.image;
    public static final int     info                = com.qualaro.model.R.id.info;
    public static final int     line1               = com.qualaro.model.R.id.line1;
    public static final int     line3               = com.qualaro.model.R.id.line3;
    public static final int     listMode            = com.qualaro.model.R.id.listMode;
    public static final int     list_item           = com.qualaro.model.R.id.list_item;
    public static final int     media_actions       = com.qualaro.model.R.id.media_actions;
    public static final int     middle              = com.qualaro.model.R.id.middle;
    public static final int     multiply            = com.qualaro.model.R.id.multiply;
    /**
     * Like their neighbours, always, ifRoom, never and the other word-like names hold plain
     * resource id ints. Only equality with a view id has meaning; arithmetic or ordering on them
     * does not.
     */
    public static final int     never               = com.qualaro.model.R.id.never;
    /**
     * node_header is taken from this package's R, not com.qualaro.model.R. Moving it into the shared
     * list would change which resource table it points at.
     */
    public static final int     node_header     = R.id.node_header;
    /**
     * Like node_header above, node_items uses the unqualified R. Java resolves that to
     * com.qualaro.treeview.R, because the class is in that package and no import names another R.
     */
    public static final int     node_items  = R.id.node_items;
    /**
     * From none onward, the fields read com.qualaro.model.R again, up to tree_items.
     */
    public static final int     none                = com.qualaro.model.R.id.none;
    public static final int     normal              = com.qualaro.model.R.id.normal;
    public static final int     parentPanel         = com.qualaro.model.R.id.parentPanel;
    public static final int     progress_circular   = com.qualaro.model.R.id.progress_circular;
    public static final int     progress_horizontal = com.qualaro.model.R.id.progress_horizontal;
    public static final int     radio               = com.qualaro.model.R.id.radio;
    public static final int     screen              = com.qualaro.model.R.id.screen;
    public static final int     scrollIndicatorDown = com.qualaro.model.R.id.scrollIndicatorDown;
    public static final int     scrollIndicatorUp   = com.qualaro.model.R.id.scrollIndicatorUp;
    public static final int     scrollView          = com.qualaro.model.R.id.scrollView;
    public static final int     search_badge        = com.qualaro.model.R.id.search_badge;
    public static final int     search_bar          = com.qualaro.model.R.id.search_bar;
    public static final int     search_button       = com.qualaro.model.R.id.search_button;
    public static final int     search_close_btn    = com.qualaro.model.R.id.search_close_btn;
    public static final int     search_edit_frame   = com.qualaro.model.R.id.search_edit_frame;
    public static final int     search_go_btn       = com.qualaro.model.R.id.search_go_btn;
    public static final int     search_mag_icon     = com.qualaro.model.R.id.search_mag_icon;
    public static final int     search_plate        = com.qualaro.model.R.id.search_plate;
    public static final int     search_src_text     = com.qualaro.model.R.id.search_src_text;
    public static final int     search_voice_btn    = com.qualaro.model.R.id.search_voice_btn;
    public static final int     select_dialog_listview = com.qualaro.model.R.id.select_dialog_listview;
    public static final int     shortcut            = com.qualaro.model.R.id.shortcut;
    public static final int     showCustom          = com.qualaro.model.R.id.showCustom;
    public static final int     showHome            = com.qualaro.model.R.id.showHome;
    public static final int     showTitle           = com.qualaro.model.R.id.showTitle;
    public static final int     spacer              = com.qualaro.model.R.id.spacer;
    public static final int     split_action_bar    = com.qualaro.model.R.id.split_action_bar;
    public static final int     src_atop            = com.qualaro.model.R.id.src_atop;
    public static final int     src_in              = com.qualaro.model.R.id.src_in;
    public static final int     src_over            = com.qualaro.model.R.id.src_over;
    public static final int     status_bar_latest_event_content = com.qualaro.model.R.id.status_bar_latest_event_content;
    public static final int     submit_area         = com.qualaro.model.R.id.submit_area;
    public static final int     tabMode             = com.qualaro.model.R.id.tabMode;
    /**
     * text and text2 are separate ids copied from separate source fields. A view found with one
     * does not match the other.
     */
    public static final int     text                = com.qualaro.model.R.id.text;
    public static final int     text2               = com.qualaro.model.R.id.text2;
    public static final int     textSpacerNoButtons = com.qualaro.model.R.id.textSpacerNoButtons;
    public static final int     time                = com.qualaro.model.R.id.time;
    public static final int     title               = com.qualaro.model.R.id.title;
    public static final int     title_template      = com.qualaro.model.R.id.title_template;
    public static final int     topPanel            = com.qualaro.model.R.id.topPanel;
    /**
     * tree_items is the third id drawn from the local R; every neighbouring entry comes from
     * com.qualaro.model.R.
     */
    public static final int     tree_items          = R.id.tree_items;
    /**
     * The model table resumes after tree_items and runs through wrap_content.
     */
    public static final int     up                  = com.qualaro.model.R.id.up;
    public static final int     useLogo             = com.qualaro.model.R.id.useLogo;
    public static final int     withText            = com.qualaro.model.R.id.withText;
    /**
     * wrap_content holds the id from R.id, not ViewGroup.LayoutParams.WRAP_CONTENT. Used as a
     * layout size, it would give whatever number the id happens to have.
     */
    public static final int     wrap_content        = com.qualaro.model.R.id.wrap_content;

    /**
     * width, action_bar_container, mic and action_mode_bar_stub sit outside the alphabetical
     * block. Each one still maps one-to-one onto the id of the same name in com.qualaro.model.R.
     */
    public static final int     width        = com.qualaro.model.R.id.width;
    /**
     * action_bar_container lives far from the other action_bar_* fields, but it follows the same
     * one-to-one copying rule.
     */
    public static final int     action_bar_container = com.qualaro.model.R.id.action_bar_container;

    /**
     * mic is read from com.qualaro.model.R like the fields around it.
     */
    public static final int     mic                 = com.qualaro.model.R.id.mic;
    /**
     * This is the last field. Static fields are initialised in the order they appear, but no field
     * here reads another field of this class, so moving any of them changes nothing.
     */
    public static final int     action_mode_bar_stub = com.qualaro.model.R.id.action_mode_bar_stub;
}
