/*
 * Holds int ids for four dialog animations, dismissing to or showing from the bottom or top.
 */
package com.common.lib;

public final class R$anim {
  public static int dialog_dismiss_to_bottom = 0x7f010020;

  public static int dialog_dismiss_to_top = 0x7f010021;

  public static int dialog_show_from_bottom = 0x7f010022;

  public static int dialog_show_from_top = 0x7f010023;

  /**
   * The private constructor means the class is used only through its static fields.
   */
  private R$anim() {}
}
