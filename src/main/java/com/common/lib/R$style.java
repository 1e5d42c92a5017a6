/*
 * Holds int ids for the three dialog styles used by the library.
 */
package com.common.lib;

public final class R$style {
  public static int Dialog_Pop_From_Bottom = 0x7f0f00e4;

  public static int Dialog_Pop_From_Top = 0x7f0f00e5;

  public static int Style_BaseDialog = 0x7f0f0125;

  private R$style() {}
}
