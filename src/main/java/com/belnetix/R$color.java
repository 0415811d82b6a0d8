/*
 * Holds one int constant per named color, and each value is an identifier that is looked up to get
 * a color rather than a color value itself. The class has no methods and no state beyond these
 * static final fields, so no call order applies and code elsewhere simply reads a field. Every
 * value shares the upper half 0x7f0d, and the lower halves cover 0x0000 through 0x0096 with each
 * used exactly once, so every name maps to its own identifier.
 */
package com.belnetix;

/**
 * Declared final so no subclass can add or shadow fields. Every field is a compile-time constant,
 * so the Java compiler copies each value into every class that reads it; changing a number here
 * leaves already-built callers holding the old value until they are recompiled as well.
 */
public final class R$color {
    /**
     * Values do not rise with the listing order: this entry is 0x7f0d0087, while
     * abc_input_method_navigation_guard a few lines down is 0x7f0d0000. The fields form two runs
     * that each ascend in name order, a lower one from 0x0000 to 0x0086 and an upper one from
     * 0x0087 to 0x0096. A new entry must take a number unused in both runs, or two names would
     * share one identifier.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0087;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0088;
    public static final int abc_color_highlight_material = 0x7f0d0089;
    /**
     * Lowest identifier in the class, 0x7f0d0000. Because the upper half is 0x7f0d, no field here
     * is zero or negative, so a zero or negative int can never equal any of these constants.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d008a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d008b;
    public static final int abc_primary_text_material_dark = 0x7f0d008c;
    public static final int abc_primary_text_material_light = 0x7f0d008d;
    /**
     * Sits in the upper run at 0x7f0d008e, while the three abc_search_url_text_ variants right
     * after it take 0x7f0d0001 to 0x7f0d0003. Related names are therefore not at neighbouring
     * values, and one identifier can never be derived from another by adding an offset.
     */
    public static final int abc_search_url_text = 0x7f0d008e;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d008f;
    public static final int abc_secondary_text_material_light = 0x7f0d0090;
    /**
     * From here on, each lower-run field is exactly one more than the lower-run field before it in
     * the listing. For example, background_material_light is 0x7f0d0009 and bg_arealisttitle after
     * it is 0x7f0d000a, while upper-run fields in between are skipped.
     */
    public static final int accent_material_dark = 0x7f0d0004;
    public static final int accent_material_light = 0x7f0d0005;
    public static final int background_floating_material_dark = 0x7f0d0006;
    public static final int background_floating_material_light = 0x7f0d0007;
    public static final int background_material_dark = 0x7f0d0008;
    public static final int background_material_light = 0x7f0d0009;
    public static final int bg_arealisttitle = 0x7f0d000a;
    public static final int bg_bottommenu = 0x7f0d000b;
    public static final int bg_choosebottommenu = 0x7f0d000c;
    public static final int bg_comment_reply = 0x7f0d000d;
    public static final int bg_drinkscart_paylayout = 0x7f0d000e;
    public static final int bg_editinfo = 0x7f0d000f;
    public static final int bg_edittip = 0x7f0d0010;
    public static final int bg_home = 0x7f0d0011;
    public static final int bg_img_progress_cover = 0x7f0d0012;
    public static final int bg_orderdetailbottom = 0x7f0d0013;
    public static final int bg_share = 0x7f0d0014;
    public static final int bg_shop_category_goods = 0x7f0d0015;
    public static final int bg_shop_item_clicked = 0x7f0d0016;
    public static final int bg_shoppingcarbottom = 0x7f0d0017;
    public static final int bg_topic_bottomlayout = 0x7f0d0018;
    public static final int bg_usercenter = 0x7f0d0019;
    public static final int bg_usercentertop = 0x7f0d001a;
    public static final int bg_wallet = 0x7f0d001b;
    public static final int border_chargeamount = 0x7f0d001c;
    public static final int border_countdown = 0x7f0d001d;
    public static final int borderline_userdetail = 0x7f0d001e;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d001f;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0020;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0021;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0022;
    public static final int bright_foreground_material_dark = 0x7f0d0023;
    public static final int bright_foreground_material_light = 0x7f0d0024;
    public static final int btn_drinklistitem_addcart = 0x7f0d0025;
    public static final int btn_drinklistitem_delete = 0x7f0d0026;
    public static final int btn_scangoodsdetailheader_addtocart = 0x7f0d0027;
    public static final int btnbg_charge = 0x7f0d0028;
    public static final int btnbg_login = 0x7f0d0029;
    public static final int btnbg_reg = 0x7f0d002a;
    public static final int btnbg_viewdetail = 0x7f0d002b;
    public static final int btnbg_washcar = 0x7f0d002c;
    public static final int btnbgtxt_loginreg = 0x7f0d002d;
    public static final int btntxt_homemenu = 0x7f0d002e;
    public static final int button_material_dark = 0x7f0d002f;
    public static final int button_material_light = 0x7f0d0030;
    /**
     * An upper-run entry, so 0x7f0d0091 jumps away from its neighbours button_material_light at
     * 0x7f0d0030 and dialog_window_bg at 0x7f0d0031. The lower run continues across it without a
     * gap.
     */
    public static final int cbtxt_addtopicshare = 0x7f0d0091;
    public static final int dialog_window_bg = 0x7f0d0031;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0032;
    public static final int dim_foreground_disabled_material_light = 0x7f0d0033;
    public static final int dim_foreground_material_dark = 0x7f0d0034;
    public static final int dim_foreground_material_light = 0x7f0d0035;
    public static final int editbg_areasearch = 0x7f0d0036;
    public static final int editbg_login = 0x7f0d0037;
    public static final int editbg_reg = 0x7f0d0038;
    public static final int foreground_material_dark = 0x7f0d0039;
    public static final int foreground_material_light = 0x7f0d003a;
    public static final int fraghome_txt_choosearea = 0x7f0d003b;
    public static final int highlighted_text_material_dark = 0x7f0d003c;
    public static final int highlighted_text_material_light = 0x7f0d003d;
    public static final int hint_foreground_material_dark = 0x7f0d003e;
    public static final int hint_foreground_material_light = 0x7f0d003f;
    public static final int home_menu_txt_checked = 0x7f0d0040;
    public static final int home_menu_txt_unchecked = 0x7f0d0041;
    public static final int home_tip_bg = 0x7f0d0042;
    public static final int line = 0x7f0d0043;
    public static final int line_homesubtab = 0x7f0d0044;
    public static final int listSelector_topicReply = 0x7f0d0045;
    public static final int listitem_name_color = 0x7f0d0046;
    public static final int maintenancebooking_theme = 0x7f0d0047;
    public static final int maintenancedetail_content = 0x7f0d0048;
    public static final int material_blue_grey_800 = 0x7f0d0049;
    public static final int material_blue_grey_900 = 0x7f0d004a;
    public static final int material_blue_grey_950 = 0x7f0d004b;
    public static final int material_deep_teal_200 = 0x7f0d004c;
    public static final int material_deep_teal_500 = 0x7f0d004d;
    public static final int material_grey_100 = 0x7f0d004e;
    public static final int material_grey_300 = 0x7f0d004f;
    public static final int material_grey_50 = 0x7f0d0050;
    public static final int material_grey_600 = 0x7f0d0051;
    public static final int material_grey_800 = 0x7f0d0052;
    public static final int material_grey_850 = 0x7f0d0053;
    public static final int material_grey_900 = 0x7f0d0054;
    public static final int possible_result_points = 0x7f0d0055;
    public static final int primary_dark_material_dark = 0x7f0d0056;
    public static final int primary_dark_material_light = 0x7f0d0057;
    public static final int primary_material_dark = 0x7f0d0058;
    public static final int primary_material_light = 0x7f0d0059;
    public static final int primary_text_default_material_dark = 0x7f0d005a;
    public static final int primary_text_default_material_light = 0x7f0d005b;
    public static final int primary_text_disabled_material_dark = 0x7f0d005c;
    public static final int primary_text_disabled_material_light = 0x7f0d005d;
    /**
     * Both this entry (0x7f0d0092) and rgtxt_orderlist (0x7f0d0093) belong to the upper run. The
     * lower-run fields around them still step by one: 0x7f0d005d, then result_view at 0x7f0d005e,
     * then 0x7f0d005f.
     */
    public static final int rbtxt_washcar = 0x7f0d0092;
    public static final int result_view = 0x7f0d005e;
    public static final int rgtxt_orderlist = 0x7f0d0093;
    public static final int ripple_material_dark = 0x7f0d005f;
    public static final int ripple_material_light = 0x7f0d0060;
    public static final int secondary_text_default_material_dark = 0x7f0d0061;
    public static final int secondary_text_default_material_light = 0x7f0d0062;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0063;
    public static final int secondary_text_disabled_material_light = 0x7f0d0064;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d0065;
    public static final int switch_thumb_disabled_material_light = 0x7f0d0066;
    /**
     * The two switch_thumb_material_ entries take 0x7f0d0094 and 0x7f0d0095 from the upper run.
     * The switch_thumb_disabled_ and switch_thumb_normal_ entries around them stay in the lower
     * run at 0x7f0d0065 to 0x7f0d0068.
     */
    public static final int switch_thumb_material_dark = 0x7f0d0094;
    public static final int switch_thumb_material_light = 0x7f0d0095;
    public static final int switch_thumb_normal_material_dark = 0x7f0d0067;
    public static final int switch_thumb_normal_material_light = 0x7f0d0068;
    public static final int theme = 0x7f0d0069;
    public static final int theme_light_bg = 0x7f0d006a;
    public static final int theme_userinfo_bg = 0x7f0d006b;
    public static final int txt_accountmanage = 0x7f0d006c;
    public static final int txt_areachoose = 0x7f0d006d;
    public static final int txt_changephone = 0x7f0d006e;
    public static final int txt_chargecolor = 0x7f0d006f;
    public static final int txt_chargetip = 0x7f0d0070;
    public static final int txt_countdown = 0x7f0d0071;
    public static final int txt_drinklistitem_price = 0x7f0d0072;
    public static final int txt_drinkscart_price = 0x7f0d0073;
    /**
     * Holds the highest value in the class, 0x7f0d0096, which closes the upper run even though
     * more fields follow by name.
     */
    public static final int txt_home_tab = 0x7f0d0096;
    public static final int txt_orderdetail_totalprice = 0x7f0d0074;
    public static final int txt_orderstate = 0x7f0d0075;
    public static final int txt_price = 0x7f0d0076;
    public static final int txt_regedit = 0x7f0d0077;
    public static final int txt_regprotocal = 0x7f0d0078;
    public static final int txt_scangoodsdetail_name = 0x7f0d0079;
    public static final int txt_scangoodsdetail_price = 0x7f0d007a;
    public static final int txt_shoppingcarbootom_selectall = 0x7f0d007b;
    public static final int txt_topicshare = 0x7f0d007c;
    public static final int txt_topicshare_checked = 0x7f0d007d;
    public static final int txtbg_chargestate = 0x7f0d007e;
    public static final int userinfo_header_bg = 0x7f0d007f;
    public static final int userinfo_line = 0x7f0d0080;
    public static final int userinfo_params_bg = 0x7f0d0081;
    public static final int userinfo_txt = 0x7f0d0082;
    public static final int viewfinder_mask = 0x7f0d0083;
    public static final int wheel_timebtn_nor = 0x7f0d0084;
    public static final int wheel_timebtn_pre = 0x7f0d0085;
    /**
     * Closes the lower run at 0x7f0d0086, one below the first upper-run value 0x7f0d0087. Together
     * the two runs cover 0x0000 to 0x0096 with no gap and no repeat.
     */
    public static final int window_bg = 0x7f0d0086;
}
