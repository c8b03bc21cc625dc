/*
 * Holds named integer constants for string resources, read by callers as static fields. Each is a
 * compile-time constant copied into reading classes at build time, so editing a value here affects
 * only callers that are rebuilt.
 */
package com.bumptech.glide.integration.avif;

/**
 * Final with no instances, acting only as a grouping for the IDs.
 */
public final class R$string {

  /**
   * Private so no instance can be created from outside the class.
   */
  private R$string() {}

  /**
   * Values 2131689486 through 2131689512 are consecutive, one per name, ending at
   * abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 2131689486;
  public static final int abc_action_bar_up_description = 2131689487;
  public static final int abc_action_menu_overflow_description = 2131689488;
  public static final int abc_action_mode_done = 2131689489;
  public static final int abc_activity_chooser_view_see_all = 2131689490;
  public static final int abc_activitychooserview_choose_application = 2131689491;
  public static final int abc_capital_off = 2131689492;
  public static final int abc_capital_on = 2131689493;
  public static final int abc_menu_alt_shortcut_label = 2131689494;
  public static final int abc_menu_ctrl_shortcut_label = 2131689495;
  public static final int abc_menu_delete_shortcut_label = 2131689496;
  public static final int abc_menu_enter_shortcut_label = 2131689497;
  public static final int abc_menu_function_shortcut_label = 2131689498;
  public static final int abc_menu_meta_shortcut_label = 2131689499;
  public static final int abc_menu_shift_shortcut_label = 2131689500;
  public static final int abc_menu_space_shortcut_label = 2131689501;
  public static final int abc_menu_sym_shortcut_label = 2131689502;
  public static final int abc_prepend_shortcut_label = 2131689503;
  public static final int abc_search_hint = 2131689504;
  public static final int abc_searchview_description_clear = 2131689505;
  public static final int abc_searchview_description_query = 2131689506;
  public static final int abc_searchview_description_search = 2131689507;
  public static final int abc_searchview_description_submit = 2131689508;
  public static final int abc_searchview_description_voice = 2131689509;
  public static final int abc_shareactionprovider_share_with = 2131689510;
  public static final int abc_shareactionprovider_share_with_application = 2131689511;
  public static final int abc_toolbar_collapse_description = 2131689512;
  /**
   * The last two IDs resume after a gap at 2131689635 and 2131689636, so callers must use the
   * field names rather than arithmetic on neighbouring values.
   */
  public static final int search_menu_title = 2131689635;
  public static final int status_bar_notification_info_overflow = 2131689636;
}
