/*
 * Pairs each shape widget with an int array of attribute ids copied from R$attr, followed by one
 * index field per attribute. An index field holds that attribute's position in its widget's array,
 * so array[index] gives back the R$attr value. For example, ShapeButton_btn_radium is 4, and
 * ShapeButton[4] is 0x7f030078, the value of R$attr.btn_radium. Within each array the ids ascend,
 * and the index fields follow that same order.
 */
package com.common.lib;

public final class R$styleable {
  /**
   * This array has one entry, so its only valid index is 0.
   */
  public static int[] RoundImageView = {
    0x7f030304
  };

  public static int RoundImageView_riv_corner_radium = 0x00000000;

  /**
   * This array has ten entries, so its indices run from 0 to 9.
   */
  public static int[] ShapeButton = {
    0x7f030074, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f030078, 0x7f030079,
    0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f03007d
  };

  /**
   * The indices in this group follow the array order, so reordering the array without renumbering
   * them would make lookups return another attribute's id.
   */
  public static int ShapeButton_btn_bottom_left_radium = 0x00000000;

  public static int ShapeButton_btn_bottom_right_radium = 0x00000001;

  public static int ShapeButton_btn_disable_solid_color = 0x00000002;

  public static int ShapeButton_btn_disable_text_color = 0x00000003;

  public static int ShapeButton_btn_radium = 0x00000004;

  public static int ShapeButton_btn_selected_solid_color = 0x00000005;

  public static int ShapeButton_btn_selected_text_color = 0x00000006;

  public static int ShapeButton_btn_solid_color = 0x00000007;

  public static int ShapeButton_btn_top_left_radium = 0x00000008;

  public static int ShapeButton_btn_top_right_radium = 0x00000009;

  /**
   * This array has eight entries with indices 0 to 7. For example, ShapeConstraintLayout_cl_radium
   * is 3, which selects 0x7f0300c3, the value of R$attr.cl_radium.
   */
  public static int[] ShapeConstraintLayout = {
    0x7f0300c0, 0x7f0300c1, 0x7f0300c2, 0x7f0300c3, 0x7f0300c4, 0x7f0300c5,
    0x7f0300c6, 0x7f0300c7
  };

  public static int ShapeConstraintLayout_cl_bottom_left_radium = 0x00000000;

  public static int ShapeConstraintLayout_cl_bottom_right_radium = 0x00000001;

  public static int ShapeConstraintLayout_cl_disable_solid_color = 0x00000002;

  public static int ShapeConstraintLayout_cl_radium = 0x00000003;

  public static int ShapeConstraintLayout_cl_selected_solid_color = 0x00000004;

  public static int ShapeConstraintLayout_cl_solid_color = 0x00000005;

  public static int ShapeConstraintLayout_cl_top_left_radium = 0x00000006;

  public static int ShapeConstraintLayout_cl_top_right_radium = 0x00000007;

  /**
   * This array has six entries with indices 0 to 5. Index 3, et_solid_color, selects 0x7f030163.
   */
  public static int[] ShapeEditText = {
    0x7f030160, 0x7f030161, 0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165
  };

  public static int ShapeEditText_et_bottom_left_radium = 0x00000000;

  public static int ShapeEditText_et_bottom_right_radium = 0x00000001;

  public static int ShapeEditText_et_radium = 0x00000002;

  public static int ShapeEditText_et_solid_color = 0x00000003;

  public static int ShapeEditText_et_top_left_radium = 0x00000004;

  public static int ShapeEditText_et_top_right_radium = 0x00000005;

  /**
   * This array has eight entries with indices 0 to 7, laid out in the same order as the cl group.
   */
  public static int[] ShapeFrameLayout = {
    0x7f03017e, 0x7f03017f, 0x7f030180, 0x7f030181, 0x7f030182, 0x7f030183,
    0x7f030184, 0x7f030185
  };

  public static int ShapeFrameLayout_fl_bottom_left_radium = 0x00000000;

  public static int ShapeFrameLayout_fl_bottom_right_radium = 0x00000001;

  public static int ShapeFrameLayout_fl_disable_solid_color = 0x00000002;

  public static int ShapeFrameLayout_fl_radium = 0x00000003;

  public static int ShapeFrameLayout_fl_selected_solid_color = 0x00000004;

  public static int ShapeFrameLayout_fl_solid_color = 0x00000005;

  public static int ShapeFrameLayout_fl_top_left_radium = 0x00000006;

  public static int ShapeFrameLayout_fl_top_right_radium = 0x00000007;

  /**
   * This array has eight entries with indices 0 to 7, laid out in the same order as fl and cl.
   */
  public static int[] ShapeLinearLayout = {
    0x7f03025e, 0x7f03025f, 0x7f030260, 0x7f030261, 0x7f030262, 0x7f030263,
    0x7f030264, 0x7f030265
  };

  public static int ShapeLinearLayout_ll_bottom_left_radium = 0x00000000;

  public static int ShapeLinearLayout_ll_bottom_right_radium = 0x00000001;

  public static int ShapeLinearLayout_ll_disable_solid_color = 0x00000002;

  public static int ShapeLinearLayout_ll_radium = 0x00000003;

  public static int ShapeLinearLayout_ll_selected_solid_color = 0x00000004;

  public static int ShapeLinearLayout_ll_solid_color = 0x00000005;

  public static int ShapeLinearLayout_ll_top_left_radium = 0x00000006;

  public static int ShapeLinearLayout_ll_top_right_radium = 0x00000007;

  /**
   * This array has eight entries. Index 4, rb_radium, selects 0x7f0302ef, and the checked colours
   * sit at 2 and 3.
   */
  public static int[] ShapeRadioButton = {
    0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0,
    0x7f0302f1, 0x7f0302f2
  };

  public static int ShapeRadioButton_rb_bottom_left_radium = 0x00000000;

  public static int ShapeRadioButton_rb_bottom_right_radium = 0x00000001;

  public static int ShapeRadioButton_rb_checked_solid_color = 0x00000002;

  public static int ShapeRadioButton_rb_checked_text_color = 0x00000003;

  public static int ShapeRadioButton_rb_radium = 0x00000004;

  public static int ShapeRadioButton_rb_solid_color = 0x00000005;

  public static int ShapeRadioButton_rb_top_left_radium = 0x00000006;

  public static int ShapeRadioButton_rb_top_right_radium = 0x00000007;

  /**
   * This array has six entries with indices 0 to 5. Index 3, recycler_solid_color, selects
   * 0x7f0302fb.
   */
  public static int[] ShapeRecyclerView = {
    0x7f0302f8, 0x7f0302f9, 0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd
  };

  public static int ShapeRecyclerView_recycler_bottom_left_radium = 0x00000000;

  public static int ShapeRecyclerView_recycler_bottom_right_radium = 0x00000001;

  public static int ShapeRecyclerView_recycler_radium = 0x00000002;

  public static int ShapeRecyclerView_recycler_solid_color = 0x00000003;

  public static int ShapeRecyclerView_recycler_top_left_radium = 0x00000004;

  public static int ShapeRecyclerView_recycler_top_right_radium = 0x00000005;

  /**
   * This array has ten entries with indices 0 to 9, laid out like ShapeButton. Index 7,
   * tv_solid_color, selects 0x7f0303e3.
   */
  public static int[] ShapeTextView = {
    0x7f0303dc, 0x7f0303dd, 0x7f0303de, 0x7f0303df, 0x7f0303e0, 0x7f0303e1,
    0x7f0303e2, 0x7f0303e3, 0x7f0303e4, 0x7f0303e5
  };

  public static int ShapeTextView_tv_bottom_left_radium = 0x00000000;

  public static int ShapeTextView_tv_bottom_right_radium = 0x00000001;

  public static int ShapeTextView_tv_disable_solid_color = 0x00000002;

  public static int ShapeTextView_tv_disable_text_color = 0x00000003;

  public static int ShapeTextView_tv_radium = 0x00000004;

  public static int ShapeTextView_tv_selected_solid_color = 0x00000005;

  public static int ShapeTextView_tv_selected_text_color = 0x00000006;

  public static int ShapeTextView_tv_solid_color = 0x00000007;

  public static int ShapeTextView_tv_top_left_radium = 0x00000008;

  public static int ShapeTextView_tv_top_right_radium = 0x00000009;

  /**
   * This array has eight entries. Index 3, view_radium, selects 0x7f0303f3.
   */
  public static int[] ShapeView = {
    0x7f0303f0, 0x7f0303f1, 0x7f0303f2, 0x7f0303f3, 0x7f0303f4, 0x7f0303f5,
    0x7f0303f6, 0x7f0303f7
  };

  public static int ShapeView_view_bottom_left_radium = 0x00000000;

  public static int ShapeView_view_bottom_right_radium = 0x00000001;

  public static int ShapeView_view_disable_solid_color = 0x00000002;

  public static int ShapeView_view_radium = 0x00000003;

  public static int ShapeView_view_selected_solid_color = 0x00000004;

  public static int ShapeView_view_solid_color = 0x00000005;

  public static int ShapeView_view_top_left_radium = 0x00000006;

  /**
   * The last index in ShapeView, 7, is the highest valid position in an eight-entry array.
   */
  public static int ShapeView_view_top_right_radium = 0x00000007;

  private R$styleable() {}
}
