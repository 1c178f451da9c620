/*
 * Holds one named int constant per id and nothing else: there are no methods and no state beyond
 * these values. Each is a static final int set from a literal, so it is a compile-time constant,
 * and Java copies the number into any class that reads it when that class is compiled; a changed
 * value here reaches only callers that are compiled again. Names run in plain character-code order
 * down the class, and each value is higher than the one above it, so no two names share a value.
 */
package unnamed;

/**
 * Values come in unbroken runs separated by gaps, so an id cannot be reached by adding an offset
 * to another across a gap. Inside a run there is no free number between neighbours for a new name.
 */
public final class DrawableIds {
    /**
     * First run, from this name through abc_vector_test: 86 names on 86 consecutive values,
     * 2131230741 to 2131230826. For example, abc_btn_check_material is 2131230744, three above
     * this first one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230741;
    public static final int abc_action_bar_item_background_material = 2131230742;
    public static final int abc_btn_borderless_material = 2131230743;
    public static final int abc_btn_check_material = 2131230744;
    public static final int abc_btn_check_material_anim = 2131230745;
    /**
     * The _000 and _015 suffixes order as text, and the values follow that order: 2131230746, then
     * 2131230747.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230747;
    public static final int abc_btn_colored_material = 2131230748;
    public static final int abc_btn_default_mtrl_shape = 2131230749;
    public static final int abc_btn_radio_material = 2131230750;
    public static final int abc_btn_radio_material_anim = 2131230751;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230752;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230753;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230754;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230755;
    public static final int abc_cab_background_internal_bg = 2131230756;
    public static final int abc_cab_background_top_material = 2131230757;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230758;
    public static final int abc_control_background_material = 2131230759;
    public static final int abc_dialog_material_background = 2131230760;
    public static final int abc_edit_text_material = 2131230761;
    public static final int abc_ic_ab_back_material = 2131230762;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230763;
    public static final int abc_ic_clear_material = 2131230764;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230765;
    public static final int abc_ic_go_search_api_material = 2131230766;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230767;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230768;
    public static final int abc_ic_menu_overflow_material = 2131230769;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230770;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230771;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230772;
    public static final int abc_ic_search_api_material = 2131230773;
    public static final int abc_ic_star_black_16dp = 2131230774;
    public static final int abc_ic_star_black_36dp = 2131230775;
    public static final int abc_ic_star_black_48dp = 2131230776;
    public static final int abc_ic_star_half_black_16dp = 2131230777;
    public static final int abc_ic_star_half_black_36dp = 2131230778;
    public static final int abc_ic_star_half_black_48dp = 2131230779;
    public static final int abc_ic_voice_search_api_material = 2131230780;
    public static final int abc_item_background_holo_dark = 2131230781;
    public static final int abc_item_background_holo_light = 2131230782;
    public static final int abc_list_divider_material = 2131230783;
    public static final int abc_list_divider_mtrl_alpha = 2131230784;
    public static final int abc_list_focused_holo = 2131230785;
    public static final int abc_list_longpressed_holo = 2131230786;
    public static final int abc_list_pressed_holo_dark = 2131230787;
    public static final int abc_list_pressed_holo_light = 2131230788;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230789;
    public static final int abc_list_selector_background_transition_holo_light = 2131230790;
    public static final int abc_list_selector_disabled_holo_dark = 2131230791;
    public static final int abc_list_selector_disabled_holo_light = 2131230792;
    public static final int abc_list_selector_holo_dark = 2131230793;
    public static final int abc_list_selector_holo_light = 2131230794;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230795;
    public static final int abc_popup_background_mtrl_mult = 2131230796;
    public static final int abc_ratingbar_indicator_material = 2131230797;
    public static final int abc_ratingbar_material = 2131230798;
    public static final int abc_ratingbar_small_material = 2131230799;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230801;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230802;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230803;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230804;
    public static final int abc_seekbar_thumb_material = 2131230805;
    public static final int abc_seekbar_tick_mark_material = 2131230806;
    public static final int abc_seekbar_track_material = 2131230807;
    public static final int abc_spinner_mtrl_am_alpha = 2131230808;
    public static final int abc_spinner_textfield_background_material = 2131230809;
    public static final int abc_switch_thumb_material = 2131230810;
    public static final int abc_switch_track_mtrl_alpha = 2131230811;
    public static final int abc_tab_indicator_material = 2131230812;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230813;
    public static final int abc_text_cursor_material = 2131230814;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230815;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230816;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230817;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230818;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230819;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230820;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230821;
    public static final int abc_textfield_default_mtrl_alpha = 2131230822;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230823;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230824;
    public static final int abc_textfield_search_material = 2131230825;
    public static final int abc_vector_test = 2131230826;
    /**
     * After abc_vector_test at 2131230826 the values jump to 2131230835, so no name in this class
     * takes the eight numbers 2131230827 to 2131230834.
     */
    public static final int avd_hide_password = 2131230835;
    public static final int avd_show_password = 2131230836;
    /**
     * From 2131230836 the next value is 2131230937, so 100 numbers are skipped. The four
     * btn_checkbox names then take 2131230937 to 2131230940 in order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230937;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;
    public static final int btn_checkbox_unchecked_mtrl = 2131230939;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;
    /**
     * A gap of 48 numbers, 2131230941 to 2131230988, comes before the four btn_radio names at
     * 2131230989 to 2131230992.
     */
    public static final int btn_radio_off_mtrl = 2131230989;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230990;
    public static final int btn_radio_on_mtrl = 2131230991;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230992;
    /**
     * The six design names fill 2131231029 to 2131231034 without a break, after 36 skipped numbers
     * starting at 2131230993.
     */
    public static final int design_bottom_navigation_item_background = 2131231029;
    public static final int design_fab_background = 2131231030;
    public static final int design_ic_visibility = 2131231031;
    public static final int design_ic_visibility_off = 2131231032;
    public static final int design_password_eye = 2131231033;
    public static final int design_snackbar_background = 2131231034;
    /**
     * Stands alone at 2131231100, which is 66 above design_snackbar_background.
     */
    public static final int ic_icon_addcolor = 2131231100;
    /**
     * The four ic_mtrl names run from 2131231134 to 2131231137, beginning 34 above
     * ic_icon_addcolor.
     */
    public static final int ic_mtrl_checked_circle = 2131231134;
    public static final int ic_mtrl_chip_checked_black = 2131231135;
    public static final int ic_mtrl_chip_checked_circle = 2131231136;
    public static final int ic_mtrl_chip_close_circle = 2131231137;
    /**
     * The longest unbroken run starts here. From 2131231231 each name adds one, through
     * navigation_empty_icon at 2131231297: 67 consecutive values covering the marquee, material,
     * mtrl and navigation names. The jump into it from 2131231137 is 94.
     */
    public static final int marquee_bass_progress_bar_bg_dot_turn_off = 2131231231;
    public static final int marquee_bass_progress_bar_bg_turn_off_equalizer = 2131231232;
    public static final int marquee_bg_check_box_link = 2131231233;
    public static final int marquee_bg_icon_add_color = 2131231234;
    public static final int marquee_bg_icon_settings = 2131231235;
    public static final int marquee_bg_item_touch_settings = 2131231236;
    public static final int marquee_btn_ripple = 2131231237;
    public static final int marquee_btn_ripple01 = 2131231238;
    public static final int marquee_btn_top_return_white = 2131231239;
    public static final int marquee_edit_underline_selected = 2131231240;
    public static final int marquee_edit_underline_unselected = 2131231241;
    public static final int marquee_eq_button_off_bg = 2131231242;
    public static final int marquee_eq_button_off_icon = 2131231243;
    public static final int marquee_eq_button_on_bg = 2131231244;
    public static final int marquee_eq_button_on_icon = 2131231245;
    /**
     * marquee_home_bg10_2 sorts before marquee_home_bg1_1 because the character 0 comes before the
     * underscore. Order follows character codes, not the number inside a name, and the values keep
     * to it: 2131231246, then 2131231247.
     */
    public static final int marquee_home_bg10_2 = 2131231246;
    public static final int marquee_home_bg1_1 = 2131231247;
    public static final int marquee_home_bg1_2 = 2131231248;
    public static final int marquee_home_button1 = 2131231249;
    public static final int marquee_home_button1_2 = 2131231250;
    public static final int marquee_home_button1_on = 2131231251;
    public static final int marquee_home_button1_open = 2131231252;
    public static final int marquee_home_button_no = 2131231253;
    public static final int marquee_home_button_no2 = 2131231254;
    public static final int marquee_ic_color_delete = 2131231255;
    public static final int marquee_ic_color_done = 2131231256;
    public static final int marquee_ic_color_edit = 2131231257;
    public static final int marquee_ic_edgelight_check = 2131231258;
    public static final int marquee_ic_edgelight_checked = 2131231259;
    public static final int marquee_ic_edgelight_link_check = 2131231260;
    /**
     * marquee_ic_notification sorts after marquee_ic_edgelight and before marquee_ic_revolving, so
     * it sits at 2131231261 in the middle of the marquee_ic names.
     */
    public static final int marquee_ic_notification_bar_icon_close_exit_on = 2131231261;
    public static final int marquee_ic_revolving_lamp_arrow = 2131231262;
    public static final int marquee_ic_revolving_lamp_color_add = 2131231263;
    public static final int marquee_ic_revolving_lamp_color_delete = 2131231264;
    public static final int marquee_ic_revolving_lamp_color_pick = 2131231265;
    public static final int marquee_ic_revolving_lamp_floating_window = 2131231266;
    public static final int marquee_ic_revolving_lamp_floating_window_black = 2131231267;
    public static final int marquee_ic_revolving_lamp_radian = 2131231268;
    public static final int marquee_ic_revolving_lamp_radian01 = 2131231269;
    public static final int marquee_ic_revolving_lamp_radian02 = 2131231270;
    public static final int marquee_ic_revolving_lamp_radian03 = 2131231271;
    public static final int marquee_ic_revolving_lamp_radian04 = 2131231272;
    public static final int marquee_ic_revolving_lamp_speed = 2131231273;
    public static final int marquee_ic_revolving_lamp_width = 2131231274;
    /**
     * marquee_icon names follow every marquee_ic_ name because the underscore sorts before the
     * letter o, so they start at 2131231275, right after marquee_ic_revolving_lamp_width.
     */
    public static final int marquee_icon_edgelight_01_outerradian = 2131231275;
    public static final int marquee_icon_edgelight_02_radian = 2131231276;
    public static final int marquee_icon_edgelight_03_width = 2131231277;
    public static final int marquee_icon_edgelight_04_speed = 2131231278;
    public static final int marquee_seek_bar_progress = 2131231279;
    public static final int marquee_seek_bar_thumb = 2131231280;
    /**
     * The material names carry straight on from marquee_seek_bar_thumb at 2131231280, with no
     * break between the two families.
     */
    public static final int material_ic_calendar_black_24dp = 2131231281;
    public static final int material_ic_clear_black_24dp = 2131231282;
    public static final int material_ic_edit_black_24dp = 2131231283;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231284;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231285;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231286;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231287;
    /**
     * The mtrl names likewise follow without a break, from 2131231288 to 2131231296.
     */
    public static final int mtrl_dialog_background = 2131231288;
    public static final int mtrl_dropdown_arrow = 2131231289;
    public static final int mtrl_ic_arrow_drop_down = 2131231290;
    public static final int mtrl_ic_arrow_drop_up = 2131231291;
    public static final int mtrl_ic_cancel = 2131231292;
    public static final int mtrl_ic_error = 2131231293;
    public static final int mtrl_popupmenu_background = 2131231294;
    public static final int mtrl_popupmenu_background_dark = 2131231295;
    public static final int mtrl_tabs_default_indicator = 2131231296;
    public static final int navigation_empty_icon = 2131231297;
    /**
     * The notification names begin at 2131231300, skipping 2131231298 and 2131231299, then run 12
     * values to 2131231311. They end with notify_panel_notification_icon_bg, which sorts after
     * each notification_ name because y comes after i.
     */
    public static final int notification_action_background = 2131231300;
    public static final int notification_bg = 2131231301;
    public static final int notification_bg_low = 2131231302;
    public static final int notification_bg_low_normal = 2131231303;
    public static final int notification_bg_low_pressed = 2131231304;
    public static final int notification_bg_normal = 2131231305;
    public static final int notification_bg_normal_pressed = 2131231306;
    public static final int notification_icon_background = 2131231307;
    public static final int notification_template_icon_bg = 2131231308;
    public static final int notification_template_icon_low_bg = 2131231309;
    public static final int notification_tile_bg = 2131231310;
    public static final int notify_panel_notification_icon_bg = 2131231311;
    /**
     * Sits at 2131231343, which is 32 above the last notification value, 2131231311.
     */
    public static final int test_custom_background = 2131231343;
    /**
     * The last two names close the class at 2131231351 and 2131231352, after the seven numbers
     * from 2131231344 that no name here takes.
     */
    public static final int tooltip_frame_dark = 2131231351;
    public static final int tooltip_frame_light = 2131231352;
}
