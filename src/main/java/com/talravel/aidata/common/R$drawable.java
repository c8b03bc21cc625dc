/*
 * Holds the int identifiers of drawable resources, one public static final constant per name.
 * Other code passes these to the Android resource APIs to look up the matching drawable. The class
 * has no state beyond these constants and cannot be instantiated. Each value follows the
 * platform's packed resource ID layout: the package is in the top byte, the resource type in the
 * next byte and the entry index in the low 16 bits. So every constant here shares the 0x7f07
 * prefix and differs only in its entry index.
 */
package com.talravel.aidata.common;

/**
 * Being final with only a private constructor, the class serves purely as a namespace. Callers
 * read its fields statically, for example R$drawable.__picker_camera, and never hold an instance.
 */
public final class R$drawable {
  /**
   * This is the first and lowest entry. 0x7f070007 splits into package 0x7f, type 0x07 and entry
   * index 7. No entry below 7 appears here, so code must not assume indices start at zero. Because
   * these fields are static final int constants, Java copies their values into any class that
   * references them at compile time. A changed value here only takes effect in callers once they
   * are compiled again.
   */
  public static final int __picker_bg_material_item=0x7f070007;

  public static final int __picker_camera=0x7f070008;

  public static final int __picker_checkbox_bg=0x7f070009;

  public static final int __picker_delete=0x7f07000a;

  public static final int __picker_photo_bg=0x7f07000b;

  public static final int __picker_shape_l_4d_to_r_21=0x7f07000c;

  /**
   * From 0x7f07000c to this field the index rises by exactly one (0x0c to 0x0d). The run of one
   * step per field continues unbroken through the following fields up to 0x7f070067.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f07000d;

  public static final int abc_action_bar_item_background_material=0x7f07000e;

  public static final int abc_btn_borderless_material=0x7f07000f;

  public static final int abc_btn_check_material=0x7f070010;

  public static final int abc_btn_check_material_anim=0x7f070011;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f070012;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f070013;

  public static final int abc_btn_colored_material=0x7f070014;

  public static final int abc_btn_default_mtrl_shape=0x7f070015;

  public static final int abc_btn_radio_material=0x7f070016;

  public static final int abc_btn_radio_material_anim=0x7f070017;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070018;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070019;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07001a;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07001b;

  public static final int abc_cab_background_internal_bg=0x7f07001c;

  public static final int abc_cab_background_top_material=0x7f07001d;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f07001e;

  public static final int abc_control_background_material=0x7f07001f;

  public static final int abc_dialog_material_background=0x7f070020;

  public static final int abc_edit_text_material=0x7f070021;

  public static final int abc_ic_ab_back_material=0x7f070022;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070023;

  public static final int abc_ic_clear_material=0x7f070024;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070025;

  public static final int abc_ic_go_search_api_material=0x7f070026;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070027;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070028;

  public static final int abc_ic_menu_overflow_material=0x7f070029;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07002a;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07002b;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f07002c;

  public static final int abc_ic_search_api_material=0x7f07002d;

  public static final int abc_ic_star_black_16dp=0x7f07002e;

  public static final int abc_ic_star_black_36dp=0x7f07002f;

  public static final int abc_ic_star_black_48dp=0x7f070030;

  public static final int abc_ic_star_half_black_16dp=0x7f070031;

  public static final int abc_ic_star_half_black_36dp=0x7f070032;

  public static final int abc_ic_star_half_black_48dp=0x7f070033;

  public static final int abc_ic_voice_search_api_material=0x7f070034;

  public static final int abc_item_background_holo_dark=0x7f070035;

  public static final int abc_item_background_holo_light=0x7f070036;

  public static final int abc_list_divider_material=0x7f070037;

  public static final int abc_list_divider_mtrl_alpha=0x7f070038;

  public static final int abc_list_focused_holo=0x7f070039;

  public static final int abc_list_longpressed_holo=0x7f07003a;

  public static final int abc_list_pressed_holo_dark=0x7f07003b;

  public static final int abc_list_pressed_holo_light=0x7f07003c;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f07003d;

  public static final int abc_list_selector_background_transition_holo_light=0x7f07003e;

  public static final int abc_list_selector_disabled_holo_dark=0x7f07003f;

  public static final int abc_list_selector_disabled_holo_light=0x7f070040;

  public static final int abc_list_selector_holo_dark=0x7f070041;

  public static final int abc_list_selector_holo_light=0x7f070042;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070043;

  public static final int abc_popup_background_mtrl_mult=0x7f070044;

  public static final int abc_ratingbar_indicator_material=0x7f070045;

  public static final int abc_ratingbar_material=0x7f070046;

  public static final int abc_ratingbar_small_material=0x7f070047;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070048;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070049;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07004a;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f07004b;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f07004c;

  public static final int abc_seekbar_thumb_material=0x7f07004d;

  public static final int abc_seekbar_tick_mark_material=0x7f07004e;

  public static final int abc_seekbar_track_material=0x7f07004f;

  public static final int abc_spinner_mtrl_am_alpha=0x7f070050;

  public static final int abc_spinner_textfield_background_material=0x7f070051;

  public static final int abc_switch_thumb_material=0x7f070052;

  public static final int abc_switch_track_mtrl_alpha=0x7f070053;

  public static final int abc_tab_indicator_material=0x7f070054;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f070055;

  public static final int abc_text_cursor_material=0x7f070056;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f070057;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f070058;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070059;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f07005a;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f07005b;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f07005c;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f07005d;

  public static final int abc_textfield_default_mtrl_alpha=0x7f07005e;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07005f;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070060;

  public static final int abc_textfield_search_material=0x7f070061;

  public static final int abc_vector_test=0x7f070062;

  public static final int album_finish_enable_shape=0x7f070063;

  public static final int album_finish_normal_shape=0x7f070064;

  public static final int album_finish_selector=0x7f070065;

  public static final int album_finish_text_selector=0x7f070066;

  public static final int album_selected_shape=0x7f070067;

  /**
   * The index skips from 0x67 to 0x69 here, so 0x7f070068 is not declared in this class. Values
   * rise strictly in declaration order but are not contiguous. An ID therefore cannot be derived
   * from a field's position, and neighbouring IDs cannot be found by adding one.
   */
  public static final int avd_hide_password=0x7f070069;

  public static final int avd_show_password=0x7f07006a;

  /**
   * A larger gap follows: the index jumps from 0x6a to 0x7c, leaving seventeen indices between
   * them undeclared here. Code that maps an ID back to a name must look it up rather than compute
   * it.
   */
  public static final int bg_corner_8_blue_e6eafc_shape=0x7f07007c;

  public static final int brvah_sample_footer_loading=0x7f070081;

  public static final int brvah_sample_footer_loading_progress=0x7f070082;

  public static final int btn_checkbox_checked_mtrl=0x7f070083;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070084;

  public static final int btn_checkbox_unchecked_mtrl=0x7f070085;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070086;

  public static final int btn_radio_off_mtrl=0x7f070087;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070088;

  public static final int btn_radio_on_mtrl=0x7f070089;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f07008a;

  /**
   * The index goes from 0x8a to 0x8c, skipping 0x8b, and then jumps from 0x8c to 0x91 on the next
   * field.
   */
  public static final int choose_dialog_item_bg_selector=0x7f07008c;

  public static final int default_scroll_handle_bottom=0x7f070091;

  public static final int default_scroll_handle_left=0x7f070092;

  public static final int default_scroll_handle_right=0x7f070093;

  public static final int default_scroll_handle_top=0x7f070094;

  public static final int design_bottom_navigation_item_background=0x7f070095;

  public static final int design_fab_background=0x7f070096;

  public static final int design_ic_visibility=0x7f070097;

  public static final int design_ic_visibility_off=0x7f070098;

  public static final int design_password_eye=0x7f070099;

  public static final int design_snackbar_background=0x7f07009a;

  /**
   * After design_snackbar_background at 0x9a the index resumes at 0x9d, skipping 0x9b and 0x9c.
   */
  public static final int fragmentation_help=0x7f07009d;

  public static final int fragmentation_ic_expandable=0x7f07009e;

  public static final int fragmentation_ic_right=0x7f07009f;

  public static final int fragmentation_ic_stack=0x7f0700a0;

  public static final int group_item_text_selector=0x7f0700a1;

  /**
   * The index leaps from 0xa1 to 0xc3 here. Even across large gaps, every value remains larger
   * than the previous one, so no two constants in this class share an ID.
   */
  public static final int ic_mtrl_chip_checked_black=0x7f0700c3;

  public static final int ic_mtrl_chip_checked_circle=0x7f0700c4;

  public static final int ic_mtrl_chip_close_circle=0x7f0700c5;

  /**
   * Another gap: 0xc5 is followed by 0xee. The next field, navigation_empty_icon at 0xef, is again
   * one step higher.
   */
  public static final int mtrl_tabs_default_indicator=0x7f0700ee;

  public static final int navigation_empty_icon=0x7f0700ef;

  public static final int notification_action_background=0x7f0700f2;

  public static final int notification_bg=0x7f0700f3;

  public static final int notification_bg_low=0x7f0700f4;

  public static final int notification_bg_low_normal=0x7f0700f5;

  public static final int notification_bg_low_pressed=0x7f0700f6;

  public static final int notification_bg_normal=0x7f0700f7;

  public static final int notification_bg_normal_pressed=0x7f0700f8;

  public static final int notification_icon_background=0x7f0700f9;

  public static final int notification_template_icon_bg=0x7f0700fa;

  public static final int notification_template_icon_low_bg=0x7f0700fb;

  public static final int notification_tile_bg=0x7f0700fc;

  public static final int notify_panel_notification_icon_bg=0x7f0700fd;

  /**
   * The index moves from 0xfd to 0x100. The entry index is 16 bits wide, so crossing 0xff needs no
   * change to the type or package bytes: 0x7f0700fd becomes 0x7f070100.
   */
  public static final int selector_pickerview_btn=0x7f070100;

  public static final int tab_background_selector=0x7f070119;

  public static final int title_bottom_shade_shape=0x7f07011c;

  public static final int tooltip_frame_dark=0x7f07011d;

  /**
   * This is the last and highest entry. 0x7f07011e carries entry index 0x11e, which is 286 in
   * decimal, well inside the 16-bit entry range.
   */
  public static final int tooltip_frame_light=0x7f07011e;

  /**
   * Because the only constructor is private, no code outside the class can create an instance.
   * With no instance members, an instance would carry nothing anyway.
   */
  private R$drawable() {
  }
}
