/*
 * Holds named integer constants for layout resources, so other code can refer to each layout by a
 * fixed int instead of a string lookup. Nothing here runs; callers read the static fields
 * directly, and because each is a static final int with a literal value, it is copied into any
 * class that reads it at build time, so a changed value only reaches callers that are rebuilt.
 */
package com.bumptech.glide.integration.avif;

/**
 * Final and never instantiated, so the class serves only as a namespace for the constants below.
 */
public final class R$layout {

  /**
   * The private constructor blocks instantiation from outside, and nothing in the class calls it.
   */
  private R$layout() {}

  /**
   * The first twenty-eight values run consecutively from 2131427338 to 2131427365. Each must stay
   * unique within this class, since two names sharing one value could not be told apart by
   * callers.
   */
  public static final int abc_action_bar_title_item = 2131427338;
  public static final int abc_action_bar_up_container = 2131427339;
  public static final int abc_action_menu_item_layout = 2131427340;
  public static final int abc_action_menu_layout = 2131427341;
  public static final int abc_action_mode_bar = 2131427342;
  public static final int abc_action_mode_close_item_material = 2131427343;
  public static final int abc_activity_chooser_view = 2131427344;
  public static final int abc_activity_chooser_view_list_item = 2131427345;
  public static final int abc_alert_dialog_button_bar_material = 2131427346;
  public static final int abc_alert_dialog_material = 2131427347;
  public static final int abc_alert_dialog_title_material = 2131427348;
  public static final int abc_cascading_menu_item_layout = 2131427349;
  public static final int abc_dialog_title_material = 2131427350;
  public static final int abc_expanded_menu_layout = 2131427351;
  public static final int abc_list_menu_item_checkbox = 2131427352;
  public static final int abc_list_menu_item_icon = 2131427353;
  public static final int abc_list_menu_item_layout = 2131427354;
  public static final int abc_list_menu_item_radio = 2131427355;
  public static final int abc_popup_menu_header_item_layout = 2131427356;
  public static final int abc_popup_menu_item_layout = 2131427357;
  public static final int abc_screen_content_include = 2131427358;
  public static final int abc_screen_simple = 2131427359;
  public static final int abc_screen_simple_overlay_action_mode = 2131427360;
  public static final int abc_screen_toolbar = 2131427361;
  public static final int abc_search_dropdown_item_icons_2line = 2131427362;
  public static final int abc_search_view = 2131427363;
  public static final int abc_select_dialog_material = 2131427364;
  public static final int abc_tooltip = 2131427365;
  /**
   * From here the values stop being consecutive, jumping for example from 2131427365 to
   * 2131427383, so no code should derive one ID from another by adding an offset.
   */
  public static final int custom_dialog = 2131427383;
  public static final int notification_action = 2131427492;
  public static final int notification_action_tombstone = 2131427493;
  public static final int notification_template_custom_big = 2131427500;
  public static final int notification_template_icon_group = 2131427501;
  public static final int notification_template_part_chronometer = 2131427505;
  public static final int notification_template_part_time = 2131427506;
  public static final int select_dialog_item_material = 2131427510;
  public static final int select_dialog_multichoice_material = 2131427511;
  public static final int select_dialog_singlechoice_material = 2131427512;
  public static final int support_simple_spinner_dropdown_item = 2131427513;
}
