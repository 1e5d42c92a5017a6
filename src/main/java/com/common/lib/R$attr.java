/*
 * Holds the int ids of the custom attributes used by the shape widgets, grouped by a name prefix
 * per widget. Each group has radius fields for the whole shape and for each corner, plus solid
 * colour fields, and some groups add text colour fields. The values of each group appear again, in
 * the same order, in the matching int array in R$styleable. Changing a value here without changing
 * it there would break index lookups.
 */
package com.common.lib;

public final class R$attr {
  /**
   * The btn group is the only group besides tv with both disable and selected text colours. Its
   * ten ids fill R$styleable.ShapeButton.
   */
  public static int btn_bottom_left_radium = 0x7f030074;

  public static int btn_bottom_right_radium = 0x7f030075;

  public static int btn_disable_solid_color = 0x7f030076;

  public static int btn_disable_text_color = 0x7f030077;

  public static int btn_radium = 0x7f030078;

  public static int btn_selected_solid_color = 0x7f030079;

  public static int btn_selected_text_color = 0x7f03007a;

  public static int btn_solid_color = 0x7f03007b;

  public static int btn_top_left_radium = 0x7f03007c;

  public static int btn_top_right_radium = 0x7f03007d;

  /**
   * The cl group has eight ids and no text colours. They match R$styleable.ShapeConstraintLayout.
   */
  public static int cl_bottom_left_radium = 0x7f0300c0;

  public static int cl_bottom_right_radium = 0x7f0300c1;

  public static int cl_disable_solid_color = 0x7f0300c2;

  public static int cl_radium = 0x7f0300c3;

  public static int cl_selected_solid_color = 0x7f0300c4;

  public static int cl_solid_color = 0x7f0300c5;

  public static int cl_top_left_radium = 0x7f0300c6;

  public static int cl_top_right_radium = 0x7f0300c7;

  /**
   * The et group has no disable or selected colour, so it has only six ids, matching
   * R$styleable.ShapeEditText.
   */
  public static int et_bottom_left_radium = 0x7f030160;

  public static int et_bottom_right_radium = 0x7f030161;

  public static int et_radium = 0x7f030162;

  public static int et_solid_color = 0x7f030163;

  public static int et_top_left_radium = 0x7f030164;

  public static int et_top_right_radium = 0x7f030165;

  /**
   * The fl ids match R$styleable.ShapeFrameLayout entry for entry.
   */
  public static int fl_bottom_left_radium = 0x7f03017e;

  public static int fl_bottom_right_radium = 0x7f03017f;

  public static int fl_disable_solid_color = 0x7f030180;

  public static int fl_radium = 0x7f030181;

  public static int fl_selected_solid_color = 0x7f030182;

  public static int fl_solid_color = 0x7f030183;

  public static int fl_top_left_radium = 0x7f030184;

  public static int fl_top_right_radium = 0x7f030185;

  /**
   * The ll ids match R$styleable.ShapeLinearLayout entry for entry.
   */
  public static int ll_bottom_left_radium = 0x7f03025e;

  public static int ll_bottom_right_radium = 0x7f03025f;

  public static int ll_disable_solid_color = 0x7f030260;

  public static int ll_radium = 0x7f030261;

  public static int ll_selected_solid_color = 0x7f030262;

  public static int ll_solid_color = 0x7f030263;

  public static int ll_top_left_radium = 0x7f030264;

  public static int ll_top_right_radium = 0x7f030265;

  /**
   * The rb group uses checked colours in place of selected and disable ones. Its eight ids fill
   * R$styleable.ShapeRadioButton.
   */
  public static int rb_bottom_left_radium = 0x7f0302eb;

  public static int rb_bottom_right_radium = 0x7f0302ec;

  public static int rb_checked_solid_color = 0x7f0302ed;

  public static int rb_checked_text_color = 0x7f0302ee;

  public static int rb_radium = 0x7f0302ef;

  public static int rb_solid_color = 0x7f0302f0;

  public static int rb_top_left_radium = 0x7f0302f1;

  public static int rb_top_right_radium = 0x7f0302f2;

  /**
   * Like et, the recycler group has six ids and no state colours. They match
   * R$styleable.ShapeRecyclerView.
   */
  public static int recycler_bottom_left_radium = 0x7f0302f8;

  public static int recycler_bottom_right_radium = 0x7f0302f9;

  public static int recycler_radium = 0x7f0302fa;

  public static int recycler_solid_color = 0x7f0302fb;

  public static int recycler_top_left_radium = 0x7f0302fc;

  public static int recycler_top_right_radium = 0x7f0302fd;

  /**
   * A single corner radius, the only entry of R$styleable.RoundImageView.
   */
  public static int riv_corner_radium = 0x7f030304;

  /**
   * The tv group has the same ten-entry layout as btn and matches R$styleable.ShapeTextView.
   */
  public static int tv_bottom_left_radium = 0x7f0303dc;

  public static int tv_bottom_right_radium = 0x7f0303dd;

  public static int tv_disable_solid_color = 0x7f0303de;

  public static int tv_disable_text_color = 0x7f0303df;

  public static int tv_radium = 0x7f0303e0;

  public static int tv_selected_solid_color = 0x7f0303e1;

  public static int tv_selected_text_color = 0x7f0303e2;

  public static int tv_solid_color = 0x7f0303e3;

  public static int tv_top_left_radium = 0x7f0303e4;

  public static int tv_top_right_radium = 0x7f0303e5;

  /**
   * The view ids match R$styleable.ShapeView, the last group.
   */
  public static int view_bottom_left_radium = 0x7f0303f0;

  public static int view_bottom_right_radium = 0x7f0303f1;

  public static int view_disable_solid_color = 0x7f0303f2;

  public static int view_radium = 0x7f0303f3;

  public static int view_selected_solid_color = 0x7f0303f4;

  public static int view_solid_color = 0x7f0303f5;

  public static int view_top_left_radium = 0x7f0303f6;

  public static int view_top_right_radium = 0x7f0303f7;

  private R$attr() {}
}
