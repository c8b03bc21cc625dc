/*
 * Maps string resource names to integer identifiers held as static final constants that callers
 * read by name. The class has no state and no behavior beyond these values, and its private
 * constructor keeps it from being instantiated.
 */
package com.bumptech.glide.integration.okhttp;

public final class R$string
{
    /**
     * Each value is a compile-time constant that the Java compiler inlines into reading classes,
     * so editing a number here does not affect already compiled callers until they are rebuilt.
     */
    public static final int abc_action_bar_home_description = 0x7F0F000E;
    public static final int abc_action_bar_up_description = 0x7F0F000F;
    public static final int abc_action_menu_overflow_description = 0x7F0F0010;
    public static final int abc_action_mode_done = 0x7F0F0011;
    public static final int abc_activity_chooser_view_see_all = 0x7F0F0012;
    public static final int abc_activitychooserview_choose_application = 0x7F0F0013;
    public static final int abc_capital_off = 0x7F0F0014;
    public static final int abc_capital_on = 0x7F0F0015;
    public static final int abc_menu_alt_shortcut_label = 0x7F0F0016;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F0F0017;
    public static final int abc_menu_delete_shortcut_label = 0x7F0F0018;
    public static final int abc_menu_enter_shortcut_label = 0x7F0F0019;
    public static final int abc_menu_function_shortcut_label = 0x7F0F001A;
    public static final int abc_menu_meta_shortcut_label = 0x7F0F001B;
    public static final int abc_menu_shift_shortcut_label = 0x7F0F001C;
    public static final int abc_menu_space_shortcut_label = 0x7F0F001D;
    public static final int abc_menu_sym_shortcut_label = 0x7F0F001E;
    public static final int abc_prepend_shortcut_label = 0x7F0F001F;
    public static final int abc_search_hint = 0x7F0F0020;
    public static final int abc_searchview_description_clear = 0x7F0F0021;
    public static final int abc_searchview_description_query = 0x7F0F0022;
    public static final int abc_searchview_description_search = 0x7F0F0023;
    public static final int abc_searchview_description_submit = 0x7F0F0024;
    public static final int abc_searchview_description_voice = 0x7F0F0025;
    public static final int abc_shareactionprovider_share_with = 0x7F0F0026;
    public static final int abc_shareactionprovider_share_with_application = 0x7F0F0027;
    public static final int abc_toolbar_collapse_description = 0x7F0F0028;
    /**
     * Values step by one up to 0x7F0F0028, then jump to 0x7F0F00A3, so the identifiers are not
     * contiguous and neighbouring fields cannot be found by adding one.
     */
    public static final int search_menu_title = 0x7F0F00A3;
    public static final int status_bar_notification_info_overflow = 0x7F0F00A4;

    /**
     * Private and empty, which keeps the class a pure holder of the constants above.
     */
    private R$string()
    {
    }
}
