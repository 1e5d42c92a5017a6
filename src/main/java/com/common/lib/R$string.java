/*
 * Holds int ids for three string resources used by the library.
 */
package com.common.lib;

public final class R$string {
  public static int app_permission_deny = 0x7f0e001f;

  public static int cancel_up = 0x7f0e002b;

  public static int setting = 0x7f0e0072;

  private R$string() {}
}
