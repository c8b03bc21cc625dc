/*
 * Holds named integer identifiers for string entries, one public static final int per name, so
 * that other code can refer to each entry by name rather than by literal number. The class keeps
 * no state and has no behavior beyond these constants, so nothing here depends on call order.
 */
package com.bumptech.glide;

public final class R$string {
	/**
	 * The empty private constructor, together with the final class, keeps the class from being
	 * instantiated or subclassed, since it serves only as a holder of constants.
	 */
	private R$string() {
	}

	/**
	 * Each value is a compile-time constant, so Java copies it into any class that reads it when
	 * that class is compiled; a changed value reaches those callers only after they are recompiled
	 * as well.
	 */
	public static final int abc_action_bar_home_description = 2131689486; // 0x7f0f000e
	public static final int abc_action_bar_up_description = 2131689487; // 0x7f0f000f
	public static final int abc_action_menu_overflow_description = 2131689488; // 0x7f0f0010
	public static final int abc_action_mode_done = 2131689489; // 0x7f0f0011
	public static final int abc_activity_chooser_view_see_all = 2131689490; // 0x7f0f0012
	public static final int abc_activitychooserview_choose_application = 2131689491; // 0x7f0f0013
	public static final int abc_capital_off = 2131689492; // 0x7f0f0014
	public static final int abc_capital_on = 2131689493; // 0x7f0f0015
	public static final int abc_menu_alt_shortcut_label = 2131689494; // 0x7f0f0016
	public static final int abc_menu_ctrl_shortcut_label = 2131689495; // 0x7f0f0017
	public static final int abc_menu_delete_shortcut_label = 2131689496; // 0x7f0f0018
	public static final int abc_menu_enter_shortcut_label = 2131689497; // 0x7f0f0019
	public static final int abc_menu_function_shortcut_label = 2131689498; // 0x7f0f001a
	public static final int abc_menu_meta_shortcut_label = 2131689499; // 0x7f0f001b
	public static final int abc_menu_shift_shortcut_label = 2131689500; // 0x7f0f001c
	public static final int abc_menu_space_shortcut_label = 2131689501; // 0x7f0f001d
	public static final int abc_menu_sym_shortcut_label = 2131689502; // 0x7f0f001e
	public static final int abc_prepend_shortcut_label = 2131689503; // 0x7f0f001f
	public static final int abc_search_hint = 2131689504; // 0x7f0f0020
	public static final int abc_searchview_description_clear = 2131689505; // 0x7f0f0021
	public static final int abc_searchview_description_query = 2131689506; // 0x7f0f0022
	public static final int abc_searchview_description_search = 2131689507; // 0x7f0f0023
	public static final int abc_searchview_description_submit = 2131689508; // 0x7f0f0024
	public static final int abc_searchview_description_voice = 2131689509; // 0x7f0f0025
	public static final int abc_shareactionprovider_share_with = 2131689510; // 0x7f0f0026
	public static final int abc_shareactionprovider_share_with_application = 2131689511; // 0x7f0f0027
	public static final int abc_toolbar_collapse_description = 2131689512; // 0x7f0f0028
	/**
	 * The values run one after another through the abc_ names and then jump here, so no constant
	 * can be found by adding an offset to a neighbor; read each by its own name.
	 */
	public static final int search_menu_title = 2131689635; // 0x7f0f00a3
	public static final int status_bar_notification_info_overflow = 2131689636; // 0x7f0f00a4
}
