/*
 * Declares a read-only table of named int ids and holds no logic or mutable state. Most fields are
 * compile-time constants set where they are declared. Sixteen blank finals get their values in the
 * static initializer at the end. Values rise strictly in field order, and the fields follow the
 * alphabetical order of their names. The sequence has gaps, so one field's value cannot be worked
 * out by counting fields from another. Callers read the fields directly, and the first read of a
 * blank final runs class initialization.
 */
package unnamed;

/**
 * Field order and value order agree throughout: each field's value is larger than every value
 * declared before it, including the blank finals whose values appear only in the static block.
 */
public final class ResourceIds2
{
  /**
   * Smallest value in the table. From here each field adds exactly one:
   * abc_action_bar_item_background_material is 2131230741 + 1 = 2131230742, and so on up to
   * app_dialog_bg_shape.
   */
  public final static int abc_ab_share_pack_mtrl_alpha = 2131230741;
  
  public final static int abc_action_bar_item_background_material = 2131230742;
  
  public final static int abc_btn_borderless_material = 2131230743;
  
  public final static int abc_btn_check_material = 2131230744;
  
  public final static int abc_btn_check_material_anim = 2131230745;
  
  /**
   * The numeric suffixes 000 and 015 play no part in the value; these two fields are simply one id
   * apart, 2131230746 and 2131230747.
   */
  public final static int abc_btn_check_to_on_mtrl_000 = 2131230746;
  
  public final static int abc_btn_check_to_on_mtrl_015 = 2131230747;
  
  public final static int abc_btn_colored_material = 2131230748;
  
  public final static int abc_btn_default_mtrl_shape = 2131230749;
  
  public final static int abc_btn_radio_material = 2131230750;
  
  public final static int abc_btn_radio_material_anim = 2131230751;
  
  public final static int abc_btn_radio_to_on_mtrl_000 = 2131230752;
  
  public final static int abc_btn_radio_to_on_mtrl_015 = 2131230753;
  
  /**
   * The suffixes _00001 and _00012 likewise map to neighbouring ids, 2131230754 and 2131230755.
   */
  public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230754;
  
  public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230755;
  
  public final static int abc_cab_background_internal_bg = 2131230756;
  
  public final static int abc_cab_background_top_material = 2131230757;
  
  public final static int abc_cab_background_top_mtrl_alpha = 2131230758;
  
  public final static int abc_control_background_material = 2131230759;
  
  public final static int abc_dialog_material_background = 2131230760;
  
  public final static int abc_edit_text_material = 2131230761;
  
  public final static int abc_ic_ab_back_material = 2131230762;
  
  public final static int abc_ic_arrow_drop_right_black_24dp = 2131230763;
  
  public final static int abc_ic_clear_material = 2131230764;
  
  public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230765;
  
  public final static int abc_ic_go_search_api_material = 2131230766;
  
  public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230767;
  
  public final static int abc_ic_menu_cut_mtrl_alpha = 2131230768;
  
  public final static int abc_ic_menu_overflow_material = 2131230769;
  
  public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230770;
  
  public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230771;
  
  public final static int abc_ic_menu_share_mtrl_alpha = 2131230772;
  
  public final static int abc_ic_search_api_material = 2131230773;
  
  /**
   * The 16dp, 36dp and 48dp variants take consecutive ids 2131230774 to 2131230776 in name order.
   */
  public final static int abc_ic_star_black_16dp = 2131230774;
  
  public final static int abc_ic_star_black_36dp = 2131230775;
  
  public final static int abc_ic_star_black_48dp = 2131230776;
  
  public final static int abc_ic_star_half_black_16dp = 2131230777;
  
  public final static int abc_ic_star_half_black_36dp = 2131230778;
  
  public final static int abc_ic_star_half_black_48dp = 2131230779;
  
  public final static int abc_ic_voice_search_api_material = 2131230780;
  
  public final static int abc_item_background_holo_dark = 2131230781;
  
  public final static int abc_item_background_holo_light = 2131230782;
  
  public final static int abc_list_divider_material = 2131230783;
  
  public final static int abc_list_divider_mtrl_alpha = 2131230784;
  
  public final static int abc_list_focused_holo = 2131230785;
  
  public final static int abc_list_longpressed_holo = 2131230786;
  
  public final static int abc_list_pressed_holo_dark = 2131230787;
  
  public final static int abc_list_pressed_holo_light = 2131230788;
  
  public final static int abc_list_selector_background_transition_holo_dark = 2131230789;
  
  public final static int abc_list_selector_background_transition_holo_light = 2131230790;
  
  public final static int abc_list_selector_disabled_holo_dark = 2131230791;
  
  public final static int abc_list_selector_disabled_holo_light = 2131230792;
  
  public final static int abc_list_selector_holo_dark = 2131230793;
  
  public final static int abc_list_selector_holo_light = 2131230794;
  
  public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230795;
  
  public final static int abc_popup_background_mtrl_mult = 2131230796;
  
  public final static int abc_ratingbar_indicator_material = 2131230797;
  
  public final static int abc_ratingbar_material = 2131230798;
  
  public final static int abc_ratingbar_small_material = 2131230799;
  
  public final static int abc_scrubber_control_off_mtrl_alpha = 2131230800;
  
  public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230801;
  
  public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230802;
  
  public final static int abc_scrubber_primary_mtrl_alpha = 2131230803;
  
  public final static int abc_scrubber_track_mtrl_alpha = 2131230804;
  
  public final static int abc_seekbar_thumb_material = 2131230805;
  
  public final static int abc_seekbar_tick_mark_material = 2131230806;
  
  public final static int abc_seekbar_track_material = 2131230807;
  
  public final static int abc_spinner_mtrl_am_alpha = 2131230808;
  
  public final static int abc_spinner_textfield_background_material = 2131230809;
  
  public final static int abc_switch_thumb_material = 2131230810;
  
  public final static int abc_switch_track_mtrl_alpha = 2131230811;
  
  public final static int abc_tab_indicator_material = 2131230812;
  
  public final static int abc_tab_indicator_mtrl_alpha = 2131230813;
  
  public final static int abc_text_cursor_material = 2131230814;
  
  public final static int abc_text_select_handle_left_mtrl_dark = 2131230815;
  
  public final static int abc_text_select_handle_left_mtrl_light = 2131230816;
  
  public final static int abc_text_select_handle_middle_mtrl_dark = 2131230817;
  
  public final static int abc_text_select_handle_middle_mtrl_light = 2131230818;
  
  public final static int abc_text_select_handle_right_mtrl_dark = 2131230819;
  
  public final static int abc_text_select_handle_right_mtrl_light = 2131230820;
  
  public final static int abc_textfield_activated_mtrl_alpha = 2131230821;
  
  public final static int abc_textfield_default_mtrl_alpha = 2131230822;
  
  public final static int abc_textfield_search_activated_mtrl_alpha = 2131230823;
  
  public final static int abc_textfield_search_default_mtrl_alpha = 2131230824;
  
  public final static int abc_textfield_search_material = 2131230825;
  
  public final static int abc_vector_test = 2131230826;
  
  public final static int ad_action_bg_shape = 2131230827;
  
  public final static int ad_black = 2131230828;
  
  public final static int ad_icon02 = 2131230829;
  
  public final static int ad_icon_ad_black = 2131230830;
  
  public final static int ad_white = 2131230831;
  
  public final static int app_button_bg_gray_shape = 2131230832;
  
  public final static int app_button_bg_red_shape = 2131230833;
  
  /**
   * Last field of the unbroken run that began at 2131230741: 94 fields, 2131230741 through
   * 2131230834.
   */
  public final static int app_dialog_bg_shape = 2131230834;
  
  /**
   * Blank final: declared without a value and assigned 2131230846 in the static initializer. Java
   * accepts the class only if that block assigns it exactly once. Because it is not a constant
   * expression, it cannot be used as a switch case label.
   */
  public final static int bg_eq_01_default;
  
  /**
   * Compile-time constant again, so code that reads it gets 2131230848 copied in at compile time,
   * and a change to this value reaches only callers that are recompiled. Between 2131230834 and
   * 2131230846 the sequence skips eleven ids.
   */
  public final static int bg_eq_01_schedule = 2131230848;
  
  public final static int bg_eq_01_schedule_off = 2131230849;
  
  /**
   * big_ad_shape jumps from 2131230849 to 2131230918, a gap of 69, so the difference between two
   * values can't be taken from their distance in this list.
   */
  public final static int big_ad_shape = 2131230918;
  
  public final static int booster_btn_selected = 2131230919;
  
  public final static int btn_checkbox_checked_mtrl = 2131230937;
  
  public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;
  
  public final static int btn_checkbox_unchecked_mtrl = 2131230939;
  
  public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;
  
  /**
   * The three btn_eq_01_ blank finals take 2131230941 to 2131230943 from the static block. That is
   * right after btn_checkbox_unchecked_to_checked_mtrl_animation at 2131230940, so the rising
   * order holds even though their values are not written here.
   */
  public final static int btn_eq_01_default;
  
  public final static int btn_eq_01_off;
  
  public final static int btn_eq_01_press;
  
  /**
   * First constant after those blank finals: 2131230954, eleven past btn_eq_01_press.
   */
  public final static int btn_eq_switch01_off = 2131230954;
  
  public final static int btn_eq_switch01_on = 2131230955;
  
  public final static int btn_music_player = 2131230975;
  
  /**
   * btn_notification01 to 04 are blank finals set to 2131230978 through 2131230981. Reading any of
   * them, unlike reading a constant field, first initializes this class if that has not yet
   * happened, which runs the static block.
   */
  public final static int btn_notification01;
  
  public final static int btn_notification02;
  
  public final static int btn_notification03;
  
  public final static int btn_notification04;
  
  public final static int btn_on_off01 = 2131230982;
  
  public final static int btn_other = 2131230986;
  
  public final static int btn_radio_off_mtrl = 2131230989;
  
  public final static int btn_radio_off_to_on_mtrl_animation = 2131230990;
  
  public final static int btn_radio_on_mtrl = 2131230991;
  
  public final static int btn_radio_on_to_off_mtrl_animation = 2131230992;
  
  /**
   * button_return at 2131231026 comes after a gap of 34 from btn_radio_on_to_off_mtrl_animation at
   * 2131230992.
   */
  public final static int button_return = 2131231026;
  
  public final static int button_return_on = 2131231027;
  
  public final static int dialog_background = 2131231035;
  
  public final static int drawable_ad_prefecher = 2131231036;
  
  public final static int drawable_app = 2131231037;
  
  public final static int drawable_badge = 2131231038;
  
  /**
   * From 2131231043 the fields rise by one without a break through gift_default_icon at
   * 2131231069, 27 fields in a row.
   */
  public final static int drawable_bg_exit_activity = 2131231043;
  
  public final static int drawable_bg_exit_activity_exit_btn = 2131231044;
  
  public final static int drawable_bg_exit_activity_rate_btn = 2131231045;
  
  public final static int drawable_bg_exit_dialog = 2131231046;
  
  public final static int drawable_bg_exit_dialog_ads = 2131231047;
  
  public final static int drawable_bg_exit_dialog_install_button = 2131231048;
  
  public final static int drawable_bg_exit_dialog_top_ads = 2131231049;
  
  public final static int drawable_bg_exit_gift_download_btn = 2131231050;
  
  public final static int drawable_bg_exit_popular_ads = 2131231051;
  
  public final static int drawable_bg_feedback_submit_btn = 2131231052;
  
  public final static int drawable_bg_feedback_submit_btn_night = 2131231053;
  
  public final static int drawable_bg_game_layout = 2131231054;
  
  public final static int drawable_bg_privacy_accept = 2131231055;
  
  public final static int drawable_bg_privacy_deny = 2131231056;
  
  public final static int drawable_bg_rewarded_enough_coin = 2131231057;
  
  public final static int drawable_bg_rewarded_get_coins = 2131231058;
  
  public final static int drawable_exit_dialog_gift = 2131231059;
  
  public final static int drawable_exit_dialog_star = 2131231060;
  
  public final static int drawable_game = 2131231061;
  
  public final static int drawable_gift_install = 2131231062;
  
  public final static int drawable_launcher = 2131231063;
  
  public final static int drawable_rate_install_button = 2131231064;
  
  public final static int drawable_splash_bg = 2131231065;
  
  public final static int drawable_splash_dialog_start_button = 2131231066;
  
  public final static int drawable_start_ad_close = 2131231067;
  
  public final static int eq_seekbar_thumb_lib = 2131231068;
  
  public final static int gift_default_icon = 2131231069;
  
  /**
   * The home_more_ blank finals get 2131231071 to 2131231074 in the static block, bracketed by
   * gift_default_icon at 2131231069 and ic_ad at 2131231075.
   */
  public final static int home_more_boost;
  
  public final static int home_more_boost_none;
  
  public final static int home_more_volume;
  
  public final static int home_more_volume_none;
  
  public final static int ic_ad = 2131231075;
  
  public final static int ic_add_pic = 2131231076;
  
  public final static int ic_adjust = 2131231077;
  
  public final static int ic_ads = 2131231078;
  
  public final static int ic_app = 2131231079;
  
  public final static int ic_app_ad = 2131231080;
  
  public final static int ic_app_name = 2131231081;
  
  public final static int ic_app_name_horizontal = 2131231082;
  
  public final static int ic_app_on = 2131231083;
  
  public final static int ic_arrow_back_white_24dp = 2131231084;
  
  public final static int ic_delete = 2131231090;
  
  /**
   * ic_download is assigned 2131231091 in the static block, one past ic_delete's 2131231090 and
   * three below ic_eq's 2131231094.
   */
  public final static int ic_download;
  
  public final static int ic_eq = 2131231094;
  
  public final static int ic_game = 2131231095;
  
  public final static int ic_game_on = 2131231096;
  
  public final static int ic_gift_download = 2131231097;
  
  /**
   * ic_lib_notification_small_icon at 2131231133 follows ic_gift_download's 2131231097 after a gap
   * of 36.
   */
  public final static int ic_lib_notification_small_icon = 2131231133;
  
  public final static int ic_notice_bar_quit = 2131231138;
  
  public final static int ic_notification_close = 2131231139;
  
  public final static int ic_notification_close_on = 2131231140;
  
  /**
   * ic_open, ic_other and ic_other_on are blank finals set to 2131231141 through 2131231143. They
   * fill the span between ic_notification_close_on at 2131231140 and ic_promotion_ads at
   * 2131231144.
   */
  public final static int ic_open;
  
  public final static int ic_other;
  
  public final static int ic_other_on;
  
  public final static int ic_promotion_ads = 2131231144;
  
  public final static int ic_promotion_default_icon = 2131231145;
  
  public final static int ic_promotion_new = 2131231146;
  
  /**
   * The five rating fields take 2131231147 to 2131231151 in star order, so ic_rating_n_star equals
   * 2131231146 + n for n from 1 to 5.
   */
  public final static int ic_rating_1_star = 2131231147;
  
  public final static int ic_rating_2_star = 2131231148;
  
  public final static int ic_rating_3_star = 2131231149;
  
  public final static int ic_rating_4_star = 2131231150;
  
  public final static int ic_rating_5_star = 2131231151;
  
  public final static int ic_splash_top = 2131231153;
  
  public final static int ic_star_normal = 2131231154;
  
  public final static int ic_star_selected = 2131231155;
  
  public final static int ic_switch_ads = 2131231156;
  
  public final static int ic_update_check_for_update = 2131231157;
  
  public final static int ic_video_editor_ad = 2131231158;
  
  public final static int ic_volume_boost = 2131231159;
  
  public final static int icon_gift = 2131231168;
  
  /**
   * The icon_gift_ fields follow the string order of their names, not numeric order. icon_gift_1
   * is 2131231169 and icon_gift_10 to 19 follow at 2131231170 to 2131231179. So icon_gift_1 + 1 =
   * 2131231170 is icon_gift_10, not icon_gift_2.
   */
  public final static int icon_gift_1 = 2131231169;
  
  public final static int icon_gift_10 = 2131231170;
  
  public final static int icon_gift_11 = 2131231171;
  
  public final static int icon_gift_12 = 2131231172;
  
  public final static int icon_gift_13 = 2131231173;
  
  public final static int icon_gift_14 = 2131231174;
  
  public final static int icon_gift_15 = 2131231175;
  
  public final static int icon_gift_16 = 2131231176;
  
  public final static int icon_gift_17 = 2131231177;
  
  public final static int icon_gift_18 = 2131231178;
  
  public final static int icon_gift_19 = 2131231179;
  
  /**
   * icon_gift_2 at 2131231180 and icon_gift_20 at 2131231181 sit side by side for the same reason.
   * icon_gift_3 to 9 then follow at 2131231182 to 2131231188.
   */
  public final static int icon_gift_2 = 2131231180;
  
  public final static int icon_gift_20 = 2131231181;
  
  public final static int icon_gift_3 = 2131231182;
  
  public final static int icon_gift_4 = 2131231183;
  
  public final static int icon_gift_5 = 2131231184;
  
  public final static int icon_gift_6 = 2131231185;
  
  public final static int icon_gift_7 = 2131231186;
  
  public final static int icon_gift_8 = 2131231187;
  
  public final static int icon_gift_9 = 2131231188;
  
  /**
   * lib_ic_notification_close at 2131231228 resumes after icon_gift_9's 2131231188, a gap of 40.
   */
  public final static int lib_ic_notification_close = 2131231228;
  
  public final static int loading = 2131231229;
  
  public final static int loading_bg = 2131231230;
  
  /**
   * mtrl_tabs_default_indicator at 2131231296 is 66 past loading_bg's 2131231230.
   */
  public final static int mtrl_tabs_default_indicator = 2131231296;
  
  /**
   * newcount_bg at 2131231298 skips one id after the previous field. From here the fields rise by
   * one each through start_ad_icon03 at 2131231341, 44 fields.
   */
  public final static int newcount_bg = 2131231298;
  
  public final static int newcount_bg_little = 2131231299;
  
  public final static int notification_action_background = 2131231300;
  
  public final static int notification_bg = 2131231301;
  
  public final static int notification_bg_low = 2131231302;
  
  public final static int notification_bg_low_normal = 2131231303;
  
  public final static int notification_bg_low_pressed = 2131231304;
  
  public final static int notification_bg_normal = 2131231305;
  
  public final static int notification_bg_normal_pressed = 2131231306;
  
  public final static int notification_icon_background = 2131231307;
  
  public final static int notification_template_icon_bg = 2131231308;
  
  public final static int notification_template_icon_low_bg = 2131231309;
  
  public final static int notification_tile_bg = 2131231310;
  
  public final static int notify_panel_notification_icon_bg = 2131231311;
  
  public final static int press_bg = 2131231312;
  
  public final static int promotion_drawable_dot = 2131231313;
  
  public final static int promotion_game_ic_game = 2131231314;
  
  public final static int promotion_game_ic_game_center = 2131231315;
  
  public final static int promotion_game_ic_game_center_bg = 2131231316;
  
  public final static int promotion_ic_feedback = 2131231317;
  
  public final static int promotion_slide_menu_ad_img = 2131231318;
  
  public final static int rating_icon01_ad = 2131231319;
  
  public final static int recommend_ad_icon = 2131231320;
  
  public final static int remove_ads_button01 = 2131231321;
  
  public final static int remove_ads_button01_off = 2131231322;
  
  public final static int remove_ads_button01_on = 2131231323;
  
  public final static int remove_ads_button03 = 2131231324;
  
  public final static int remove_ads_icon01 = 2131231325;
  
  public final static int remove_ads_icon02 = 2131231326;
  
  /**
   * Values follow name order even where names differ only by an underscore. remove_ads_icon02 at
   * 2131231326 comes before remove_adsbutton01_selector at 2131231327, because the underscore
   * sorts before a letter.
   */
  public final static int remove_adsbutton01_selector = 2131231327;
  
  public final static int remove_adsbutton02 = 2131231328;
  
  public final static int remove_adsbutton02_on = 2131231329;
  
  public final static int remove_adsbutton02_selector = 2131231330;
  
  public final static int score_button_radio = 2131231331;
  
  public final static int score_button_radio_on = 2131231332;
  
  public final static int side_i_icon05 = 2131231333;
  
  public final static int sidebar_button08 = 2131231334;
  
  public final static int sidebar_ic6_no_ad = 2131231335;
  
  public final static int slide_seek_bar_selector = 2131231336;
  
  public final static int start_ad_close_button01 = 2131231337;
  
  public final static int start_ad_close_button01_on = 2131231338;
  
  public final static int start_ad_close_button02 = 2131231339;
  
  public final static int start_ad_icon = 2131231340;
  
  public final static int start_ad_icon03 = 2131231341;
  
  /**
   * tips_bg at 2131231350 follows start_ad_icon03's 2131231341 after a gap of nine, and the final
   * run then rises by one to the end of the class.
   */
  public final static int tips_bg = 2131231350;
  
  public final static int tooltip_frame_dark = 2131231351;
  
  public final static int tooltip_frame_light = 2131231352;
  
  public final static int unlock_adsbutton01_selector = 2131231353;
  
  public final static int unlock_theme_button01 = 2131231354;
  
  public final static int unlock_theme_button01_on = 2131231355;
  
  public final static int unlock_theme_icon01 = 2131231356;
  
  public final static int update_button01 = 2131231357;
  
  public final static int update_button01_on = 2131231358;
  
  public final static int update_button02 = 2131231359;
  
  /**
   * Largest value in the table, 2131231360. Because values rise with field order, it is also the
   * last field.
   */
  public final static int update_button02_on = 2131231360;
  
  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Runs once, when the class is initialized. The assignments do not depend on each other, so
    // their order here does not matter, but each blank final declared above must be assigned
    // exactly once or the class fails to compile.
    bg_eq_01_default = 2131230846;
    // Stored only here, so a class that reads btn_eq_01_default fetches 2131230941 from this class
    // at run time instead of holding its own copy.
    btn_eq_01_default = 2131230941;
    btn_eq_01_off = 2131230942;
    btn_eq_01_press = 2131230943;
    // The four notification ids are consecutive, 2131230978 to 2131230981, matching the field
    // order of btn_notification01 to 04.
    btn_notification01 = 2131230978;
    btn_notification02 = 2131230979;
    btn_notification03 = 2131230980;
    btn_notification04 = 2131230981;
    home_more_boost = 2131231071;
    home_more_boost_none = 2131231072;
    home_more_volume = 2131231073;
    home_more_volume_none = 2131231074;
    ic_download = 2131231091;
    ic_open = 2131231141;
    ic_other = 2131231142;
    // Last assignment: ic_other_on's 2131231143 is one below ic_promotion_ads, the next constant
    // field.
    ic_other_on = 2131231143;
  }
}
