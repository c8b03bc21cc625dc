/*
 * Holds integer identifiers for layout resources as compile-time constants, so code in this
 * package can name a layout by field instead of by a raw number. Every field is static and final,
 * and the private constructor stops instantiation, so the class acts only as a namespace; it
 * computes nothing and keeps no run-time state.
 */
package com.bumptech.glide.integration.okhttp;

/**
 * Every value here starts with 0x7F0B, while every identifier in R$string starts with 0x7F0F, so
 * no layout value equals a string value.
 */
public final class R$layout
{
    /**
     * The abc_ entries run one apart from 0x7F0B000A to 0x7F0B0025. Because each field is a
     * compile-time constant, the Java compiler copies its value into any class that reads it, so a
     * changed value here only reaches callers once they are recompiled.
     */
    public static final int abc_action_bar_title_item = 0x7F0B000A;
    public static final int abc_action_bar_up_container = 0x7F0B000B;
    public static final int abc_action_menu_item_layout = 0x7F0B000C;
    public static final int abc_action_menu_layout = 0x7F0B000D;
    public static final int abc_action_mode_bar = 0x7F0B000E;
    public static final int abc_action_mode_close_item_material = 0x7F0B000F;
    public static final int abc_activity_chooser_view = 0x7F0B0010;
    public static final int abc_activity_chooser_view_list_item = 0x7F0B0011;
    public static final int abc_alert_dialog_button_bar_material = 0x7F0B0012;
    public static final int abc_alert_dialog_material = 0x7F0B0013;
    public static final int abc_alert_dialog_title_material = 0x7F0B0014;
    public static final int abc_cascading_menu_item_layout = 0x7F0B0015;
    public static final int abc_dialog_title_material = 0x7F0B0016;
    public static final int abc_expanded_menu_layout = 0x7F0B0017;
    public static final int abc_list_menu_item_checkbox = 0x7F0B0018;
    public static final int abc_list_menu_item_icon = 0x7F0B0019;
    public static final int abc_list_menu_item_layout = 0x7F0B001A;
    public static final int abc_list_menu_item_radio = 0x7F0B001B;
    public static final int abc_popup_menu_header_item_layout = 0x7F0B001C;
    public static final int abc_popup_menu_item_layout = 0x7F0B001D;
    public static final int abc_screen_content_include = 0x7F0B001E;
    public static final int abc_screen_simple = 0x7F0B001F;
    public static final int abc_screen_simple_overlay_action_mode = 0x7F0B0020;
    public static final int abc_screen_toolbar = 0x7F0B0021;
    public static final int abc_search_dropdown_item_icons_2line = 0x7F0B0022;
    public static final int abc_search_view = 0x7F0B0023;
    public static final int abc_select_dialog_material = 0x7F0B0024;
    public static final int abc_tooltip = 0x7F0B0025;
    /**
     * The numbering jumps here from 0x7F0B0025 to 0x7F0B0037, and again from 0x7F0B00A5 to
     * 0x7F0B00AC, so these values do not form a dense range and cannot be used as array indexes or
     * counted by subtraction.
     */
    public static final int custom_dialog = 0x7F0B0037;
    public static final int notification_action = 0x7F0B00A4;
    public static final int notification_action_tombstone = 0x7F0B00A5;
    public static final int notification_template_custom_big = 0x7F0B00AC;
    public static final int notification_template_icon_group = 0x7F0B00AD;
    public static final int notification_template_part_chronometer = 0x7F0B00B1;
    public static final int notification_template_part_time = 0x7F0B00B2;
    public static final int select_dialog_item_material = 0x7F0B00B6;
    public static final int select_dialog_multichoice_material = 0x7F0B00B7;
    public static final int select_dialog_singlechoice_material = 0x7F0B00B8;
    public static final int support_simple_spinner_dropdown_item = 0x7F0B00B9;

    /**
     * Private and empty, so no instance can be created and the constants are reached only through
     * the class name.
     */
    private R$layout()
    {
    }
}
