/*
 * Maps each named dimension to an int identifier that is resolved elsewhere into an actual size;
 * the value is not itself a length in pixels or any other unit. Only static final int fields are
 * declared, with no methods or shared state, so callers simply reference a field and no call order
 * is involved. All values share the upper half 0x7f09, and the lower halves cover 0x0000 through
 * 0x0067 with each used exactly once.
 */
package com.belnetix;

/**
 * Final, and every field is a compile-time constant, so each value is copied into the callers when
 * they are compiled. Renumbering an entry here means every class that reads it must be rebuilt, or
 * it keeps using the old identifier.
 */
public final class R$dimen {
    /**
     * Numbering does not follow the listing order: the first entry is 0x7f09000b, while 0x7f090000
     * belongs to abc_alert_dialog_button_bar_height further down. The fifteen lowest values,
     * 0x0000 to 0x000e, are spread over scattered entries. Every other entry, starting with
     * abc_action_bar_icon_vertical_padding_material at 0x7f09000f, is exactly one more than the
     * previous entry outside that low group.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f09000b;
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f09000c;
    public static final int abc_action_bar_default_padding_start_material = 0x7f09000d;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09000f;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f090010;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f090011;
    /**
     * Carries 0x7f090002, one of the scattered low values, so it breaks the stepping between
     * abc_action_bar_overflow_padding_start_material at 0x7f090011 and
     * abc_action_bar_stacked_max_height at 0x7f090012.
     */
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f090012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f090013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090015;
    public static final int abc_action_button_min_height_material = 0x7f090016;
    public static final int abc_action_button_min_width_material = 0x7f090017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090018;
    /**
     * Holds the smallest value, 0x7f090000. As with every field here, the 0x7f09 upper half keeps
     * it positive, so it can never equal zero.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090019;
    public static final int abc_button_inset_vertical_material = 0x7f09001a;
    public static final int abc_button_padding_horizontal_material = 0x7f09001b;
    public static final int abc_button_padding_vertical_material = 0x7f09001c;
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_corner_material = 0x7f09001d;
    public static final int abc_control_inset_material = 0x7f09001e;
    public static final int abc_control_padding_material = 0x7f09001f;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f090020;
    public static final int abc_dialog_min_width_major = 0x7f090021;
    public static final int abc_dialog_min_width_minor = 0x7f090022;
    public static final int abc_dialog_padding_material = 0x7f090023;
    public static final int abc_dialog_padding_top_material = 0x7f090024;
    public static final int abc_disabled_alpha_material_dark = 0x7f090025;
    public static final int abc_disabled_alpha_material_light = 0x7f090026;
    public static final int abc_dropdownitem_icon_width = 0x7f090027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f09002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f09002b;
    public static final int abc_edit_text_inset_top_material = 0x7f09002c;
    public static final int abc_floating_window_z = 0x7f09002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f09002e;
    public static final int abc_panel_menu_list_width = 0x7f09002f;
    public static final int abc_search_view_preferred_width = 0x7f090030;
    public static final int abc_search_view_text_min_width = 0x7f090006;
    /**
     * Takes 0x7f09000e, out of step with its neighbours 0x7f090030 and 0x7f090031. An entry can
     * therefore never be found by counting from an adjacent name.
     */
    public static final int abc_switch_padding = 0x7f09000e;
    public static final int abc_text_size_body_1_material = 0x7f090031;
    public static final int abc_text_size_body_2_material = 0x7f090032;
    public static final int abc_text_size_button_material = 0x7f090033;
    public static final int abc_text_size_caption_material = 0x7f090034;
    public static final int abc_text_size_display_1_material = 0x7f090035;
    public static final int abc_text_size_display_2_material = 0x7f090036;
    public static final int abc_text_size_display_3_material = 0x7f090037;
    public static final int abc_text_size_display_4_material = 0x7f090038;
    public static final int abc_text_size_headline_material = 0x7f090039;
    public static final int abc_text_size_large_material = 0x7f09003a;
    public static final int abc_text_size_medium_material = 0x7f09003b;
    public static final int abc_text_size_menu_material = 0x7f09003c;
    public static final int abc_text_size_small_material = 0x7f09003d;
    public static final int abc_text_size_subhead_material = 0x7f09003e;
    /**
     * The two toolbar text sizes here and two lines down hold 0x7f090003 and 0x7f090004. The
     * entries around them step from 0x7f09003e to 0x7f09003f to 0x7f090040, skipping these two.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f09003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    public static final int activity_horizontal_margin = 0x7f090040;
    public static final int activity_vertical_margin = 0x7f090041;
    public static final int blade_view_text_size = 0x7f090042;
    public static final int bottom_choosemenu_height = 0x7f090043;
    public static final int btn_reg_margintop = 0x7f090044;
    public static final int btn_shoppingcart_deletebtn_width = 0x7f090045;
    public static final int checkbox_list = 0x7f090046;
    public static final int content_padding = 0x7f090047;
    /**
     * The four dialog_fixed_ entries hold the consecutive low values 0x7f090007 to 0x7f09000a.
     * They sit apart from content_padding before them at 0x7f090047 and
     * disabled_alpha_material_dark after them at 0x7f090048.
     */
    public static final int dialog_fixed_height_major = 0x7f090007;
    public static final int dialog_fixed_height_minor = 0x7f090008;
    public static final int dialog_fixed_width_major = 0x7f090009;
    public static final int dialog_fixed_width_minor = 0x7f09000a;
    public static final int disabled_alpha_material_dark = 0x7f090048;
    public static final int disabled_alpha_material_light = 0x7f090049;
    public static final int fab_icon_size = 0x7f09004a;
    public static final int fab_shadow_offset = 0x7f09004b;
    public static final int fab_shadow_radius = 0x7f09004c;
    public static final int fab_size_mini = 0x7f09004d;
    public static final int fab_size_normal = 0x7f09004e;
    public static final int fab_stroke_width = 0x7f09004f;
    public static final int header_footer_left_right_padding = 0x7f090050;
    public static final int header_footer_top_bottom_padding = 0x7f090051;
    public static final int highlight_alpha_material_colored = 0x7f090052;
    public static final int highlight_alpha_material_dark = 0x7f090053;
    public static final int highlight_alpha_material_light = 0x7f090054;
    public static final int home_tab_height = 0x7f090055;
    public static final int home_tab_txt = 0x7f090056;
    public static final int indicator_corner_radius = 0x7f090057;
    public static final int indicator_internal_padding = 0x7f090058;
    public static final int indicator_right_padding = 0x7f090059;
    public static final int iv_topicavatar = 0x7f09005a;
    public static final int listitem_name_size = 0x7f09005b;
    public static final int listitem_param_size = 0x7f09005c;
    public static final int listitem_title_size = 0x7f09005d;
    public static final int notification_large_icon_height = 0x7f09005e;
    public static final int notification_large_icon_width = 0x7f09005f;
    public static final int notification_subtext_size = 0x7f090060;
    public static final int padding_four = 0x7f090061;
    public static final int padding_fourteen = 0x7f090062;
    public static final int padding_two = 0x7f090063;
    public static final int reg_title_width = 0x7f090064;
    public static final int shop_body_ad_line = 0x7f090065;
    public static final int shop_category_ad_line = 0x7f090066;
    /**
     * Last entry and highest value, 0x7f090067. A new field must not reuse any value already
     * listed here, since two names holding one value could not be told apart by their identifier.
     */
    public static final int subcontent_padding = 0x7f090067;
}
