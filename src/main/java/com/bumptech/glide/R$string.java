/*
 * Holds integer identifiers for string resources, one static field per string, so code can refer
 * to each string by a named constant rather than by its text.
 */
package com.bumptech.glide;

/**
 * Declared final and holding only static members, so it acts as a namespace of constants and
 * cannot be subclassed.
 */
public final class R$string {
  /**
   * Each value identifies a string rather than holding its text; the abc_ prefix groups labels for
   * action bars, menu shortcuts, search views and sharing.
   */
  public static int abc_action_bar_home_description = 0x7f0e0000;
  public static int abc_action_bar_up_description = 0x7f0e0001;
  public static int abc_action_menu_overflow_description = 0x7f0e0002;
  public static int abc_action_mode_done = 0x7f0e0003;
  public static int abc_activity_chooser_view_see_all = 0x7f0e0004;
  public static int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static int abc_capital_off = 0x7f0e0006;
  public static int abc_capital_on = 0x7f0e0007;
  public static int abc_menu_alt_shortcut_label = 0x7f0e0008;
  public static int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
  public static int abc_menu_delete_shortcut_label = 0x7f0e000a;
  public static int abc_menu_enter_shortcut_label = 0x7f0e000b;
  public static int abc_menu_function_shortcut_label = 0x7f0e000c;
  public static int abc_menu_meta_shortcut_label = 0x7f0e000d;
  public static int abc_menu_shift_shortcut_label = 0x7f0e000e;
  public static int abc_menu_space_shortcut_label = 0x7f0e000f;
  public static int abc_menu_sym_shortcut_label = 0x7f0e0010;
  public static int abc_prepend_shortcut_label = 0x7f0e0011;
  public static int abc_search_hint = 0x7f0e0012;
  public static int abc_searchview_description_clear = 0x7f0e0013;
  public static int abc_searchview_description_query = 0x7f0e0014;
  public static int abc_searchview_description_search = 0x7f0e0015;
  public static int abc_searchview_description_submit = 0x7f0e0016;
  public static int abc_searchview_description_voice = 0x7f0e0017;
  public static int abc_shareactionprovider_share_with = 0x7f0e0018;
  public static int abc_shareactionprovider_share_with_application = 0x7f0e0019;
  public static int abc_toolbar_collapse_description = 0x7f0e001a;
  /**
   * Values need not be consecutive, since these two sit apart from the block above, so compare
   * identifiers only for equality, never by order or distance.
   */
  public static int search_menu_title = 0x7f0e006f;
  public static int status_bar_notification_info_overflow = 0x7f0e0073;
  
  /**
   * The private constructor blocks instantiation, leaving the static fields as the only way in.
   */
  private R$string() {}
}
