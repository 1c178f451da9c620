/*
 * Maps 620 names to int constants whose values, taken together, fill every integer from 2131230741
 * to 2131231360 exactly once. Nothing runs here. The class has only public static final int fields
 * with constant initializers, so each one is a compile-time constant that the Java compiler copies
 * into any class that reads it. The values rise with the character-code order of the names, not
 * with the order of declaration, so lines next to each other often hold numbers far apart. The
 * class itself offers no reverse lookup from a number back to its name.
 */
package com.music.tools.equalizer.bassbooster;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state because every member is static. Reading one of these constant
 * fields does not by itself cause the class to be initialized. The $ is a legal identifier
 * character and is part of the name, so other code must refer to R$drawable exactly as written.
 */
public final class R$drawable
{
    public static final int ad_action_bg_shape = 2131230827;
    public static final int ad_black = 2131230828;
    public static final int ad_icon02 = 2131230829;
    public static final int ad_icon_ad_black = 2131230830;
    public static final int ad_white = 2131230831;
    public static final int app_button_bg_gray_shape = 2131230832;
    public static final int app_button_bg_red_shape = 2131230833;
    public static final int app_dialog_bg_shape = 2131230834;
    /**
     * avd_hide_password gets 2131230835, one more than app_dialog_bg_shape's 2131230834, because
     * "app" sorts before "avd" at the second letter, 'p' before 'v'.
     */
    public static final int avd_hide_password = 2131230835;
    public static final int avd_show_password = 2131230836;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230741;
    public static final int abc_action_bar_item_background_material = 2131230742;
    public static final int abc_btn_borderless_material = 2131230743;
    public static final int abc_btn_check_material = 2131230744;
    public static final int abc_btn_check_material_anim = 2131230745;
    /**
     * Numeric suffixes are compared character by character. "000" and "015" differ at the second
     * digit, so _000 gets 2131230746 and _015 gets 2131230747, which happens to match numeric
     * order because both are padded to the same width.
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
    /**
     * The dark and light variants differ only at their last word, and 'd' sorts before 'l'. That
     * gives the dark variant 2131230789 and the light one 2131230790, and the same pattern repeats
     * for the selector pairs on the following lines.
     */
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
    public static final int bg_bass_01_off = 2131230837;
    public static final int bg_bass_01_schedule = 2131230838;
    public static final int bg_bass_02_default = 2131230839;
    public static final int bg_bass_02_schedule = 2131230840;
    public static final int bg_bass_04 = 2131230841;
    public static final int bg_bass_04_off = 2131230842;
    public static final int bg_bass_04_on = 2131230843;
    public static final int bg_bottom_default_04 = 2131230844;
    public static final int bg_dialog_03 = 2131230845;
    public static final int bg_eq_01_default = 2131230846;
    public static final int bg_eq_01_off = 2131230847;
    public static final int bg_eq_01_schedule = 2131230848;
    public static final int bg_eq_01_schedule_off = 2131230849;
    public static final int bg_eq_02_default = 2131230850;
    public static final int bg_eq_02_off = 2131230851;
    public static final int bg_eq_02_schedule = 2131230852;
    public static final int bg_eq_03_default = 2131230853;
    public static final int bg_eq_03_off = 2131230854;
    public static final int bg_eq_03_schedule = 2131230855;
    /**
     * bg_eq_04 gets 2131230856 and bg_eq_04_default gets 2131230857. A name that is a prefix of
     * another name always sorts first, so the shorter name takes the lower number.
     */
    public static final int bg_eq_04 = 2131230856;
    public static final int bg_eq_04_default = 2131230857;
    public static final int bg_eq_04_off = 2131230858;
    public static final int bg_eq_04_schedule = 2131230859;
    public static final int bg_eq_bd1_04 = 2131230860;
    public static final int bg_eq_bd2_04 = 2131230861;
    public static final int bg_eq_bd3_04 = 2131230862;
    public static final int bg_eq_hz_04 = 2131230863;
    public static final int ic_adjust = 2131231077;
    public static final int ic_ads = 2131231078;
    public static final int ic_app_name = 2131231081;
    public static final int ic_btn_return = 2131231087;
    public static final int ic_eq = 2131231094;
    public static final int btn_bass_01_default = 2131230920;
    public static final int btn_bass_01_schedule = 2131230921;
    public static final int btn_bass_01_top = 2131230922;
    public static final int btn_bass_02_bottom = 2131230923;
    public static final int btn_bass_02_bottom_schedule = 2131230924;
    public static final int btn_bass_02_top = 2131230925;
    public static final int btn_bass_03_bottom = 2131230926;
    public static final int btn_bass_03_bottom_schedule = 2131230927;
    public static final int btn_bass_03_top = 2131230928;
    public static final int btn_bass_03_top_off = 2131230929;
    public static final int btn_bass_04_bottom = 2131230930;
    public static final int btn_bass_04_bottom_off = 2131230931;
    public static final int btn_bass_04_bottom_schedule = 2131230932;
    public static final int btn_bass_04_default = 2131230933;
    public static final int btn_bass_04_off = 2131230934;
    public static final int btn_bass_04_top = 2131230935;
    public static final int btn_bass_04_top_off = 2131230936;
    public static final int drawable_bg_exit_activity_exit_btn = 2131231044;
    public static final int bg_player_02_bottom = 2131230864;
    public static final int bg_player_02_top = 2131230865;
    public static final int bg_player_03_bottom = 2131230866;
    public static final int bg_player_03_bottom_schedule = 2131230867;
    public static final int bg_player_03_pointer = 2131230868;
    public static final int bg_player_03_top = 2131230869;
    public static final int bg_player_04_bottom = 2131230870;
    public static final int bg_player_04_bottom_off = 2131230871;
    public static final int bg_tab_bar_02 = 2131230872;
    public static final int bg_tab_bar_04_default = 2131230873;
    public static final int bg_tab_bar_04_schedule = 2131230874;
    public static final int bg_tab_theme03 = 2131230875;
    public static final int bg_tab_theme04 = 2131230876;
    public static final int bg_theme = 2131230877;
    public static final int bg_vol_01_default = 2131230878;
    public static final int bg_vol_01_off = 2131230879;
    public static final int bg_vol_01_schedule = 2131230880;
    public static final int bg_vol_02_default = 2131230881;
    public static final int bg_vol_02_off = 2131230882;
    public static final int bg_vol_02_pointer = 2131230883;
    public static final int bg_vol_02_schedule = 2131230884;
    public static final int bg_vol_03 = 2131230885;
    public static final int bg_vol_03_ic = 2131230886;
    public static final int bg_vol_04 = 2131230887;
    public static final int bg_vol_04_bar_default = 2131230888;
    public static final int bg_vol_04_bar_off = 2131230889;
    public static final int bg_vol_04_bar_schedule = 2131230890;
    public static final int bg_vol_04_btn_off = 2131230891;
    public static final int bg_vol_04_btn_schedule = 2131230892;
    public static final int bg_vol_right04 = 2131230893;
    /**
     * bg_widget0 to bg_widget3 take 2131230894 to 2131230897, before bg_widget_big_01 at
     * 2131230898. After the shared stem, a digit such as '0' (code 48) sorts before '_' (code 95).
     */
    public static final int bg_widget0 = 2131230894;
    public static final int bg_widget1 = 2131230895;
    public static final int bg_widget2 = 2131230896;
    public static final int bg_widget3 = 2131230897;
    public static final int bg_widget_big_01 = 2131230898;
    public static final int bg_widget_big_02 = 2131230899;
    public static final int bg_widget_big_03 = 2131230900;
    public static final int bg_widget_big_04 = 2131230901;
    public static final int bg_widget_item_01 = 2131230902;
    public static final int bg_widget_item_02 = 2131230903;
    public static final int bg_widget_item_03 = 2131230904;
    public static final int bg_widget_item_04 = 2131230905;
    public static final int bg_widget_item_unselect_01 = 2131230906;
    public static final int bg_widget_item_unselect_02 = 2131230907;
    public static final int bg_widget_item_unselect_03 = 2131230908;
    public static final int bg_widget_item_unselect_04 = 2131230909;
    public static final int bg_widget_spectrum01 = 2131230910;
    public static final int bg_widget_spectrum02 = 2131230911;
    public static final int bg_widget_spectrum03 = 2131230912;
    public static final int bg_widget_spectrum04 = 2131230913;
    public static final int bg_widget_switch01 = 2131230914;
    public static final int bg_widget_switch02 = 2131230915;
    public static final int bg_widget_switch03 = 2131230916;
    public static final int bg_widget_switch04 = 2131230917;
    /**
     * big_ad_shape gets 2131230918 and booster_btn_selected gets 2131230919. They fall between
     * bg_widget_switch04's 2131230917 and btn_bass_01_default's 2131230920 because "bg" < "big" <
     * "booster" < "btn" by character code.
     */
    public static final int big_ad_shape = 2131230918;
    public static final int booster_btn_selected = 2131230919;
    public static final int btn_checkbox_checked_mtrl = 2131230937;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;
    public static final int btn_checkbox_unchecked_mtrl = 2131230939;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;
    public static final int btn_eq_01_default = 2131230941;
    public static final int btn_eq_01_off = 2131230942;
    public static final int btn_eq_01_press = 2131230943;
    public static final int btn_eq_01_schedule = 2131230944;
    public static final int btn_eq_02_default = 2131230945;
    public static final int btn_eq_02_off = 2131230946;
    public static final int btn_eq_02_schedule = 2131230947;
    public static final int btn_eq_03_default = 2131230948;
    public static final int btn_eq_03_off = 2131230949;
    public static final int btn_eq_03_schedule = 2131230950;
    public static final int btn_eq_04_default = 2131230951;
    public static final int btn_eq_04_off = 2131230952;
    public static final int btn_eq_04_press = 2131230953;
    public static final int btn_eq_switch01_off = 2131230954;
    public static final int btn_eq_switch01_on = 2131230955;
    public static final int btn_eq_switch02_off = 2131230956;
    public static final int btn_eq_switch02_on = 2131230957;
    public static final int btn_eq_switch03_off = 2131230958;
    public static final int btn_eq_switch03_on = 2131230959;
    public static final int btn_eq_switch04_off = 2131230960;
    public static final int btn_eq_switch04_on = 2131230961;
    public static final int btn_music03_next = 2131230962;
    public static final int btn_music03_next_press = 2131230963;
    public static final int btn_music03_play = 2131230964;
    public static final int btn_music03_play_press = 2131230965;
    public static final int btn_music03_prev = 2131230966;
    public static final int btn_music03_prev_press = 2131230967;
    public static final int btn_music04_next = 2131230968;
    public static final int btn_music04_pause = 2131230969;
    public static final int btn_music04_play = 2131230970;
    public static final int btn_music04_prev = 2131230971;
    /**
     * btn_music_next gets 2131230972, right after btn_music04_prev's 2131230971. At the character
     * after "btn_music", a digit sorts before '_', so all the btn_music03 and btn_music04 names
     * come first.
     */
    public static final int btn_music_next = 2131230972;
    public static final int btn_music_pause = 2131230973;
    public static final int btn_music_play = 2131230974;
    public static final int btn_music_player = 2131230975;
    public static final int btn_music_prev = 2131230976;
    public static final int btn_new_theme_bg = 2131230977;
    public static final int btn_notification01 = 2131230978;
    public static final int btn_notification02 = 2131230979;
    public static final int btn_notification03 = 2131230980;
    public static final int btn_notification04 = 2131230981;
    public static final int btn_on_off01 = 2131230982;
    public static final int btn_on_off02 = 2131230983;
    public static final int btn_on_off03 = 2131230984;
    public static final int btn_on_off04 = 2131230985;
    public static final int btn_other = 2131230986;
    public static final int btn_player03_next = 2131230987;
    public static final int btn_player03_open_player = 2131230988;
    public static final int btn_radio_off_mtrl = 2131230989;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230990;
    public static final int btn_radio_on_mtrl = 2131230991;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230992;
    public static final int btn_ripple01 = 2131230993;
    public static final int btn_ripple02 = 2131230994;
    public static final int btn_ripple03 = 2131230995;
    public static final int btn_ripple04 = 2131230996;
    public static final int btn_ripple_mask_01 = 2131230997;
    public static final int btn_ripple_mask_02 = 2131230998;
    public static final int btn_ripple_mask_03 = 2131230999;
    public static final int btn_ripple_mask_04 = 2131231000;
    public static final int btn_theme = 2131231001;
    public static final int btn_top_switch_03_off = 2131231002;
    public static final int btn_top_switch_03_on = 2131231003;
    public static final int btn_top_switch_04_off = 2131231004;
    public static final int btn_top_switch_04_on = 2131231005;
    public static final int btn_vol_01_bottom = 2131231006;
    public static final int btn_vol_01_bottom_schedule = 2131231007;
    /**
     * btn_vol_01_top1 gets 2131231008, top2 gets 2131231009, top2_off gets 2131231010 and top_on
     * gets 2131231011. Digits sort before '_', and a name that is a prefix, such as top2, comes
     * before top2_off.
     */
    public static final int btn_vol_01_top1 = 2131231008;
    public static final int btn_vol_01_top2 = 2131231009;
    public static final int btn_vol_01_top2_off = 2131231010;
    public static final int btn_vol_01_top_on = 2131231011;
    public static final int btn_vol_02_off = 2131231012;
    public static final int btn_vol_02_on = 2131231013;
    public static final int btn_vol_03_add = 2131231014;
    public static final int btn_vol_03_add_press = 2131231015;
    public static final int btn_vol_03_off = 2131231016;
    public static final int btn_vol_03_on = 2131231017;
    public static final int btn_vol_03_subtract = 2131231018;
    public static final int btn_vol_03_subtract_press = 2131231019;
    /**
     * btn_volume03_down gets 2131231020, after btn_vol_03_subtract_press's 2131231019. The names
     * differ at the character after "btn_vol", where '_' (95) sorts before 'u' (117).
     */
    public static final int btn_volume03_down = 2131231020;
    public static final int btn_volume03_up = 2131231021;
    public static final int btn_widget_switch01_off = 2131231022;
    public static final int btn_widget_switch01_on = 2131231023;
    public static final int btn_widget_switch02_off = 2131231024;
    public static final int btn_widget_switch02_on = 2131231025;
    public static final int button_return = 2131231026;
    public static final int button_return_on = 2131231027;
    public static final int corner_bg = 2131231028;
    public static final int design_bottom_navigation_item_background = 2131231029;
    public static final int design_fab_background = 2131231030;
    public static final int design_ic_visibility = 2131231031;
    public static final int design_ic_visibility_off = 2131231032;
    public static final int design_password_eye = 2131231033;
    public static final int design_snackbar_background = 2131231034;
    public static final int dialog_background = 2131231035;
    public static final int ic_app = 2131231079;
    public static final int ic_app_on = 2131231083;
    public static final int ic_arrow_back_white_24dp = 2131231084;
    public static final int ic_boost_04_off = 2131231085;
    public static final int ic_boost_04_on = 2131231086;
    public static final int ic_game = 2131231095;
    public static final int ic_game_on = 2131231096;
    /**
     * ic_icon_add gets 2131231099 and ic_icon_addcolor gets 2131231100. ic_icon_acoustic, declared
     * two lines later, gets the smaller 2131231098 because "ac" sorts before "ad". Here line order
     * and value order disagree within three adjacent lines.
     */
    public static final int ic_icon_add = 2131231099;
    public static final int ic_icon_addcolor = 2131231100;
    public static final int ic_icon_acoustic = 2131231098;
    public static final int ic_icon_balled = 2131231101;
    public static final int ic_icon_bass_boost = 2131231102;
    public static final int ic_icon_blues = 2131231103;
    public static final int ic_icon_classical = 2131231104;
    public static final int ic_icon_club = 2131231105;
    public static final int ic_icon_custom = 2131231106;
    public static final int ic_icon_dance = 2131231107;
    public static final int ic_icon_deep = 2131231108;
    public static final int ic_icon_electronic = 2131231109;
    public static final int ic_icon_flat = 2131231110;
    public static final int ic_icon_folk = 2131231111;
    public static final int ic_icon_gather = 2131231112;
    public static final int ic_icon_gentle = 2131231113;
    public static final int ic_icon_head_phones = 2131231114;
    public static final int ic_icon_heavymetal = 2131231115;
    public static final int ic_icon_hiphop = 2131231116;
    public static final int ic_icon_jazz = 2131231117;
    public static final int ic_icon_latin = 2131231118;
    public static final int ic_icon_loud = 2131231119;
    public static final int ic_icon_lounge = 2131231120;
    public static final int ic_icon_on_site = 2131231121;
    public static final int ic_icon_piano = 2131231122;
    public static final int ic_icon_pop = 2131231123;
    public static final int ic_icon_rhythm_and_blues = 2131231124;
    public static final int ic_icon_rock = 2131231125;
    public static final int ic_icon_standard = 2131231126;
    public static final int ic_icon_strong = 2131231127;
    public static final int ic_icon_theme_checked = 2131231128;
    public static final int ic_icon_theme_checked_bg = 2131231129;
    public static final int ic_icon_treble_boost = 2131231130;
    public static final int ic_icon_vocal_boost = 2131231131;
    public static final int ic_notice_bar_quit = 2131231138;
    public static final int ic_notification_close = 2131231139;
    public static final int ic_notification_close_on = 2131231140;
    public static final int ic_open = 2131231141;
    public static final int ic_other = 2131231142;
    public static final int ic_other_on = 2131231143;
    public static final int ic_update_check_for_update = 2131231157;
    public static final int ic_volume_boost = 2131231159;
    public static final int loading = 2131231229;
    public static final int loading_bg = 2131231230;
    public static final int drawable_app = 2131231037;
    public static final int drawable_badge = 2131231038;
    public static final int drawable_badge_01 = 2131231039;
    public static final int drawable_badge_02 = 2131231040;
    public static final int drawable_badge_03 = 2131231041;
    public static final int drawable_badge_04 = 2131231042;
    public static final int drawable_ad_prefecher = 2131231036;
    public static final int drawable_exit_dialog_gift = 2131231059;
    public static final int drawable_exit_dialog_star = 2131231060;
    public static final int drawable_game = 2131231061;
    public static final int drawable_gift_install = 2131231062;
    public static final int drawable_launcher = 2131231063;
    public static final int drawable_rate_install_button = 2131231064;
    public static final int ic_add_pic = 2131231076;
    public static final int press_bg = 2131231312;
    public static final int test_custom_background = 2131231343;
    public static final int drawable_bg_exit_activity = 2131231043;
    public static final int drawable_bg_exit_activity_rate_btn = 2131231045;
    public static final int drawable_bg_exit_dialog = 2131231046;
    public static final int drawable_bg_exit_dialog_ads = 2131231047;
    public static final int drawable_bg_exit_dialog_install_button = 2131231048;
    public static final int drawable_bg_exit_dialog_top_ads = 2131231049;
    public static final int drawable_bg_exit_gift_download_btn = 2131231050;
    public static final int drawable_bg_exit_popular_ads = 2131231051;
    public static final int drawable_bg_feedback_submit_btn = 2131231052;
    public static final int drawable_bg_feedback_submit_btn_night = 2131231053;
    public static final int drawable_bg_game_layout = 2131231054;
    public static final int drawable_bg_privacy_accept = 2131231055;
    public static final int drawable_bg_privacy_deny = 2131231056;
    public static final int drawable_bg_rewarded_enough_coin = 2131231057;
    public static final int drawable_bg_rewarded_get_coins = 2131231058;
    public static final int drawable_splash_bg = 2131231065;
    public static final int drawable_splash_dialog_start_button = 2131231066;
    public static final int drawable_start_ad_close = 2131231067;
    public static final int eq_seekbar_thumb_lib = 2131231068;
    public static final int gift_default_icon = 2131231069;
    /**
     * gobal_line keeps its spelling as written and gets 2131231070. That follows
     * gift_default_icon's 2131231069 because "gi" sorts before "go".
     */
    public static final int gobal_line = 2131231070;
    public static final int home_more_boost = 2131231071;
    public static final int home_more_boost_none = 2131231072;
    public static final int home_more_volume = 2131231073;
    public static final int home_more_volume_none = 2131231074;
    public static final int ic_ad = 2131231075;
    public static final int ic_app_ad = 2131231080;
    public static final int ic_app_name_horizontal = 2131231082;
    public static final int ic_btn_sidebar = 2131231088;
    public static final int ic_color_delete = 2131231089;
    public static final int ic_delete = 2131231090;
    public static final int ic_download = 2131231091;
    public static final int ic_edgelight_check = 2131231092;
    public static final int ic_edgelight_checked = 2131231093;
    public static final int ic_gift_download = 2131231097;
    public static final int ic_launcher_foreground = 2131231132;
    public static final int ic_lib_notification_small_icon = 2131231133;
    public static final int ic_mtrl_checked_circle = 2131231134;
    public static final int ic_mtrl_chip_checked_black = 2131231135;
    public static final int ic_mtrl_chip_checked_circle = 2131231136;
    public static final int ic_mtrl_chip_close_circle = 2131231137;
    public static final int ic_promotion_ads = 2131231144;
    public static final int ic_promotion_default_icon = 2131231145;
    public static final int ic_promotion_new = 2131231146;
    /**
     * Single-digit suffixes sort the same way numbers do. ic_rating_1_star to ic_rating_5_star
     * take 2131231147 to 2131231151 in order.
     */
    public static final int ic_rating_1_star = 2131231147;
    public static final int ic_rating_2_star = 2131231148;
    public static final int ic_rating_3_star = 2131231149;
    public static final int ic_rating_4_star = 2131231150;
    public static final int ic_rating_5_star = 2131231151;
    public static final int ic_revolving_lamp_arrow = 2131231152;
    public static final int ic_splash_top = 2131231153;
    public static final int ic_star_normal = 2131231154;
    public static final int ic_star_selected = 2131231155;
    public static final int ic_switch_ads = 2131231156;
    public static final int ic_video_editor_ad = 2131231158;
    public static final int ic_widget_spectrum01_off = 2131231160;
    public static final int ic_widget_spectrum01_on = 2131231161;
    public static final int ic_widget_spectrum02_off = 2131231162;
    public static final int ic_widget_spectrum02_on = 2131231163;
    public static final int ic_widget_spectrum03_off = 2131231164;
    public static final int ic_widget_spectrum03_on = 2131231165;
    public static final int ic_widget_spectrum04_off = 2131231166;
    public static final int ic_widget_spectrum04_on = 2131231167;
    /**
     * Suffixes that are not zero-padded sort by character, not by number. icon_gift gets
     * 2131231168 and icon_gift_1 gets 2131231169. icon_gift_10 to _19 take 2131231170 to
     * 2131231179, then _2 gets 2131231180, _20 gets 2131231181, and _3 to _9 take 2131231182 to
     * 2131231188.
     */
    public static final int icon_gift = 2131231168;
    public static final int icon_gift_1 = 2131231169;
    public static final int icon_gift_10 = 2131231170;
    public static final int icon_gift_11 = 2131231171;
    public static final int icon_gift_12 = 2131231172;
    public static final int icon_gift_13 = 2131231173;
    public static final int icon_gift_14 = 2131231174;
    public static final int icon_gift_15 = 2131231175;
    public static final int icon_gift_16 = 2131231176;
    public static final int icon_gift_17 = 2131231177;
    public static final int icon_gift_18 = 2131231178;
    public static final int icon_gift_19 = 2131231179;
    public static final int icon_gift_2 = 2131231180;
    public static final int icon_gift_20 = 2131231181;
    public static final int icon_gift_3 = 2131231182;
    public static final int icon_gift_4 = 2131231183;
    public static final int icon_gift_5 = 2131231184;
    public static final int icon_gift_6 = 2131231185;
    public static final int icon_gift_7 = 2131231186;
    public static final int icon_gift_8 = 2131231187;
    public static final int icon_gift_9 = 2131231188;
    public static final int icon_preset_white01 = 2131231189;
    public static final int icon_preset_white02 = 2131231190;
    /**
     * Zero-padded two-digit suffixes keep numeric order. icon_slidebar_red01 to red11 take
     * 2131231191 to 2131231201, and white01 follows at 2131231202.
     */
    public static final int icon_slidebar_red01 = 2131231191;
    public static final int icon_slidebar_red02 = 2131231192;
    public static final int icon_slidebar_red03 = 2131231193;
    public static final int icon_slidebar_red04 = 2131231194;
    public static final int icon_slidebar_red05 = 2131231195;
    public static final int icon_slidebar_red06 = 2131231196;
    public static final int icon_slidebar_red07 = 2131231197;
    public static final int icon_slidebar_red08 = 2131231198;
    public static final int icon_slidebar_red09 = 2131231199;
    public static final int icon_slidebar_red10 = 2131231200;
    public static final int icon_slidebar_red11 = 2131231201;
    public static final int icon_slidebar_white01 = 2131231202;
    public static final int icon_slidebar_white02 = 2131231203;
    public static final int icon_slidebar_white03 = 2131231204;
    public static final int icon_slidebar_white04 = 2131231205;
    public static final int icon_slidebar_white05 = 2131231206;
    public static final int icon_slidebar_white06 = 2131231207;
    public static final int icon_slidebar_white07 = 2131231208;
    public static final int icon_slidebar_white08 = 2131231209;
    public static final int icon_slidebar_white09 = 2131231210;
    public static final int icon_slidebar_white10 = 2131231211;
    public static final int icon_slidebar_white11 = 2131231212;
    /**
     * The img_ names take 2131231213 to 2131231227. They follow icon_slidebar_white11's 2131231212
     * because "ico" sorts before "img".
     */
    public static final int img_bg01_nail = 2131231213;
    public static final int img_dot = 2131231214;
    public static final int img_eq01 = 2131231215;
    public static final int img_eq02 = 2131231216;
    public static final int img_slidebar = 2131231217;
    public static final int img_spectrum = 2131231218;
    public static final int img_spectrum_01_off = 2131231219;
    public static final int img_spectrum_01_on = 2131231220;
    public static final int img_spectrum_02left = 2131231221;
    public static final int img_spectrum_02right = 2131231222;
    public static final int img_startup_bg = 2131231223;
    public static final int img_startup_icon = 2131231224;
    public static final int img_widget_1 = 2131231225;
    public static final int img_widget_2 = 2131231226;
    public static final int img_widget_3 = 2131231227;
    public static final int lib_ic_notification_close = 2131231228;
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
     * marquee_home_bg10_2 gets 2131231246 and marquee_home_bg1_1 gets 2131231247. After "bg1", the
     * next characters are '0' (48) and '_' (95), so "bg10" comes first even though 10 is larger
     * than 1.
     */
    public static final int marquee_home_bg10_2 = 2131231246;
    public static final int marquee_home_bg1_1 = 2131231247;
    public static final int marquee_home_bg1_2 = 2131231248;
    /**
     * marquee_home_button1 gets 2131231249, button1_2 gets 2131231250, button1_on gets 2131231251
     * and button1_open gets 2131231252. Here "on" is a prefix of "open", so it comes first, and
     * button_no follows at 2131231253.
     */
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
    public static final int marquee_icon_edgelight_01_outerradian = 2131231275;
    public static final int marquee_icon_edgelight_02_radian = 2131231276;
    public static final int marquee_icon_edgelight_03_width = 2131231277;
    public static final int marquee_icon_edgelight_04_speed = 2131231278;
    public static final int marquee_seek_bar_progress = 2131231279;
    public static final int marquee_seek_bar_thumb = 2131231280;
    /**
     * The material_ names take 2131231281 to 2131231287, just before mtrl_dialog_background at
     * 2131231288, because 'a' sorts before 't' at the second letter.
     */
    public static final int material_ic_calendar_black_24dp = 2131231281;
    public static final int material_ic_clear_black_24dp = 2131231282;
    public static final int material_ic_edit_black_24dp = 2131231283;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231284;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231285;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231286;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231287;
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
    public static final int newcount_bg = 2131231298;
    public static final int newcount_bg_little = 2131231299;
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
    public static final int promotion_drawable_dot = 2131231313;
    public static final int promotion_game_ic_game = 2131231314;
    public static final int promotion_game_ic_game_center = 2131231315;
    public static final int promotion_game_ic_game_center_bg = 2131231316;
    public static final int promotion_ic_feedback = 2131231317;
    public static final int promotion_slide_menu_ad_img = 2131231318;
    public static final int rating_icon01_ad = 2131231319;
    public static final int recommend_ad_icon = 2131231320;
    public static final int remove_ads_button01 = 2131231321;
    public static final int remove_ads_button01_off = 2131231322;
    public static final int remove_ads_button01_on = 2131231323;
    public static final int remove_ads_button03 = 2131231324;
    public static final int remove_ads_icon01 = 2131231325;
    public static final int remove_ads_icon02 = 2131231326;
    /**
     * remove_adsbutton01_selector gets 2131231327, after remove_ads_icon02's 2131231326. The names
     * split at the character after "remove_ads", where '_' (95) sorts before 'b' (98).
     */
    public static final int remove_adsbutton01_selector = 2131231327;
    public static final int remove_adsbutton02 = 2131231328;
    public static final int remove_adsbutton02_on = 2131231329;
    public static final int remove_adsbutton02_selector = 2131231330;
    public static final int score_button_radio = 2131231331;
    public static final int score_button_radio_on = 2131231332;
    public static final int side_i_icon05 = 2131231333;
    public static final int sidebar_button08 = 2131231334;
    public static final int sidebar_ic6_no_ad = 2131231335;
    public static final int slide_seek_bar_selector = 2131231336;
    public static final int start_ad_close_button01 = 2131231337;
    public static final int start_ad_close_button01_on = 2131231338;
    public static final int start_ad_close_button02 = 2131231339;
    public static final int start_ad_icon = 2131231340;
    public static final int start_ad_icon03 = 2131231341;
    public static final int style_shape_tv = 2131231342;
    public static final int text_selector = 2131231344;
    public static final int theme01 = 2131231345;
    public static final int theme03 = 2131231346;
    public static final int theme04 = 2131231347;
    /**
     * theme2 gets 2131231348, after theme04's 2131231347 and before theme_bg01's 2131231349. At
     * the character after "theme", the order is '0' < '2' < '_'.
     */
    public static final int theme2 = 2131231348;
    public static final int theme_bg01 = 2131231349;
    public static final int tips_bg = 2131231350;
    public static final int tooltip_frame_dark = 2131231351;
    public static final int tooltip_frame_light = 2131231352;
    public static final int unlock_adsbutton01_selector = 2131231353;
    public static final int unlock_theme_button01 = 2131231354;
    public static final int unlock_theme_button01_on = 2131231355;
    public static final int unlock_theme_icon01 = 2131231356;
    public static final int update_button01 = 2131231357;
    public static final int update_button01_on = 2131231358;
    public static final int update_button02 = 2131231359;
    /**
     * This holds the highest value. The span 2131231360 − 2131230741 + 1 = 620 equals the number
     * of fields declared, and every integer in it appears, so no two names share a value.
     */
    public static final int update_button02_on = 2131231360;
}
