/*
 * Holds the int id of the file_provider XML resource.
 */
package com.common.lib;

public final class R$xml {
  public static int file_provider = 0x7f110003;

  private R$xml() {}
}
