/*
 * Maps drawable names to fixed int IDs that Android methods taking a drawable resource ID accept,
 * such as Resources.getDrawable or ImageView.setImageResource. The class holds no state and has no
 * methods, so there is no call order to follow and callers only read its constants. Going down the
 * list, the names sort as plain strings and the IDs rise with them, so no two names share a value.
 * Because the fields are static final ints set to literals, the Java compiler copies each value
 * into the classes that read it rather than loading it from here at run time.
 */
package com.xm.ark.content.juxiangwan;

/**
 * The class is final, and every member is a static constant, so it serves only as a namespace that
 * is read statically. Callers write R$drawable.name exactly as spelled, because the dollar sign is
 * part of this class's name.
 */
public final class R$drawable {
  /**
   * The private constructor blocks instantiation from outside the class. No member is an instance
   * member, so an object would hold nothing.
   */
  private R$drawable() {}

  /**
   * Under Android's resource ID layout, the top byte is the package, the next byte is the type and
   * the low sixteen bits are the entry index. For 0x7f080007 that is package 0x7f, type 0x08 and
   * entry 0x0007. Every ID here shares the 0x7f08 prefix, and since 0x7f is below 0x80 the sign
   * bit is clear, so each value is a positive int. Comparing the IDs as signed ints therefore
   * gives the same order as comparing them as unsigned. If a number differs from the entry the
   * packaged resource table holds, a lookup returns another drawable or throws
   * Resources.NotFoundException.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * Two names can differ only in a digit suffix and still be separate entries with their own IDs,
   * one apart here. Each one has to be used by its full name and cannot be built from a base name
   * plus a number.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  /**
   * The IDs jump from 0x7f080045 to 0x7f080048 here, so neighbouring names are not always one
   * apart. Computing an ID by adding an offset to another constant can land on a value that no
   * name here uses, so each drawable should be referenced by its own field.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  /**
   * Another jump, from 0x7f08004c to 0x7f080050, leaves three values unused between these two
   * names. Code that loops over a numeric range of IDs would hit those values.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * Ordering is by character, not by word. The name abc_vector_test (0x55) precedes
   * avd_hide_password (0x59) because 'b' sorts before 'v' in the second position.
   */
  public static final int avd_hide_password = 0x7f080059;
  public static final int avd_show_password = 0x7f08005a;
  public static final int bg_copy_item_button = 0x7f080069;
  public static final int bg_copy_item_content = 0x7f08006a;
  public static final int bg_dialog_edit_item_content = 0x7f08006e;
  public static final int bg_dialog_item = 0x7f08006f;
  public static final int bg_dialog_save_button = 0x7f080070;
  public static final int bg_item_server_select = 0x7f080074;
  public static final int bg_item_server_unselect = 0x7f080075;
  /**
   * The underscore sorts before lowercase letters ('_' is 0x5F and 's' is 0x73). So
   * bkg_ad_style_25 (0x85) comes before bkg_adstyle_23 (0x86), even though 25 is larger than 23.
   * Then bkg_btn_ad_style_21 (0x8a) follows both, because 'b' sorts after 'a'.
   */
  public static final int bkg_ad_style_16 = 0x7f080083;
  public static final int bkg_ad_style_19 = 0x7f080084;
  public static final int bkg_ad_style_25 = 0x7f080085;
  public static final int bkg_adstyle_23 = 0x7f080086;
  public static final int bkg_adstyle_27 = 0x7f080087;
  public static final int bkg_adstyle_28 = 0x7f080088;
  public static final int bkg_adstyle_splash = 0x7f080089;
  public static final int bkg_btn_ad_style_21 = 0x7f08008a;
  public static final int bkg_corner_12_green = 0x7f08008b;
  public static final int bkg_corner_12_white = 0x7f08008c;
  public static final int btn_checkbox_checked_mtrl = 0x7f080092;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080093;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080094;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080095;
  public static final int btn_radio_off_mtrl = 0x7f080096;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080097;
  public static final int btn_radio_on_mtrl = 0x7f080098;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080099;
  public static final int business_common_energy_tip_bg = 0x7f08009c;
  public static final int business_common_error_btn_refresh = 0x7f08009d;
  /**
   * The digit and letter groups inside these names are part of the identifier text only. The ID
   * values follow name order alone and carry nothing from those groups.
   */
  public static final int common_gradient_left_26ccff_right_0090ff = 0x7f0800a7;
  public static final int common_gradient_left_fb6d13_right_ff4219 = 0x7f0800a8;
  public static final int corners_12_solid_ffffff = 0x7f0800b7;
  /**
   * Number groups inside a name sort as text. The name corners_12_solid_ffffff (0xb7) precedes
   * corners_8_solid_ffffff (0xbc) because '1' sorts before '8', not because 12 is smaller than 8
   * as a number.
   */
  public static final int corners_8_solid_ffffff = 0x7f0800bc;
  public static final int default_android_icon = 0x7f0800be;
  public static final int design_bottom_navigation_item_background = 0x7f0800c0;
  public static final int design_fab_background = 0x7f0800c1;
  public static final int design_ic_visibility = 0x7f0800c2;
  public static final int design_ic_visibility_off = 0x7f0800c3;
  public static final int design_password_eye = 0x7f0800c4;
  public static final int design_snackbar_background = 0x7f0800c5;
  /**
   * The name is spelled dubug, and a caller must use that exact spelling or the reference will not
   * compile.
   */
  public static final int dubug_tool_page_title_arrow = 0x7f0800c9;
  /**
   * The value jumps from 0x7f0800c9 to 0x7f080164, a gap of 0x9b or 155 entries. Position in this
   * list says nothing about how far apart two IDs are.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080164;
  public static final int ic_mtrl_chip_checked_black = 0x7f080165;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080166;
  public static final int ic_mtrl_chip_close_circle = 0x7f080167;
  public static final int icon_arrow_right = 0x7f08016d;
  public static final int icon_close = 0x7f080171;
  public static final int icon_select = 0x7f08018f;
  public static final int icon_switch_close = 0x7f080192;
  public static final int icon_switch_open = 0x7f080193;
  public static final int imuxuan = 0x7f080197;
  /**
   * This is the widest jump in the list, from 0x7f080197 to 0x7f080281, which is 0xea or 234
   * entries. Any code that stores these IDs in a compact array indexed by entry number would need
   * room for the whole span, not just the listed names.
   */
  public static final int ls_sdk_notiy = 0x7f080281;
  public static final int material_ic_calendar_black_24dp = 0x7f080283;
  public static final int material_ic_clear_black_24dp = 0x7f080284;
  public static final int material_ic_edit_black_24dp = 0x7f080285;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080286;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080287;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080288;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080289;
  public static final int mtrl_dialog_background = 0x7f08029d;
  public static final int mtrl_dropdown_arrow = 0x7f08029e;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08029f;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0802a0;
  public static final int mtrl_ic_cancel = 0x7f0802a1;
  public static final int mtrl_ic_error = 0x7f0802a2;
  public static final int mtrl_popupmenu_background = 0x7f0802a3;
  public static final int mtrl_popupmenu_background_dark = 0x7f0802a4;
  public static final int mtrl_tabs_default_indicator = 0x7f0802a5;
  public static final int navigation_empty_icon = 0x7f0802a6;
  public static final int notification_action_background = 0x7f0802a9;
  public static final int notification_bg = 0x7f0802aa;
  public static final int notification_bg_low = 0x7f0802ab;
  public static final int notification_bg_low_normal = 0x7f0802ac;
  public static final int notification_bg_low_pressed = 0x7f0802ad;
  public static final int notification_bg_normal = 0x7f0802ae;
  public static final int notification_bg_normal_pressed = 0x7f0802af;
  public static final int notification_icon_background = 0x7f0802b1;
  public static final int notification_template_icon_bg = 0x7f0802b2;
  public static final int notification_template_icon_low_bg = 0x7f0802b3;
  public static final int notification_tile_bg = 0x7f0802b4;
  public static final int notify_panel_notification_icon_bg = 0x7f0802b5;
  /**
   * This name keeps its underscore after scene, and that underscore is why all of the scene_
   * entries sit before every sceneadsdk and scenesdk entry.
   */
  public static final int scene_ad_logout_btn = 0x7f0802e7;
  public static final int scene_ad_logout_btn_cancel = 0x7f0802e8;
  public static final int scene_ad_logout_btn_red_stroke = 0x7f0802e9;
  /**
   * The numeric style suffixes sort as text, giving the order 10, 11, 28, 5, 7, 8 with IDs 0x2fc
   * through 0x301. For example, styles_5 gets 0x2ff, three above styles_10, because '1' and '2'
   * both sort before '5'.
   */
  public static final int scene_native_ad_styles_10_btn_bg = 0x7f0802fc;
  public static final int scene_native_ad_styles_11_btn_bg = 0x7f0802fd;
  public static final int scene_native_ad_styles_28_btn_bg = 0x7f0802fe;
  public static final int scene_native_ad_styles_5_btn_bg = 0x7f0802ff;
  public static final int scene_native_ad_styles_7_btn_bg = 0x7f080300;
  public static final int scene_native_ad_styles_8_btn_bg = 0x7f080301;
  /**
   * This entry comes after the scene_ block because '_' sorts before 'a' at the sixth character.
   */
  public static final int sceneadsdk_bkg_adstyle_14 = 0x7f080303;
  public static final int sceneadsdk_bkg_adstyle_28 = 0x7f080304;
  public static final int sceneadsdk_bkg_corner_12_white = 0x7f080305;
  public static final int sceneadsdk_bkg_suanming_btn = 0x7f080306;
  public static final int sceneadsdk_bkg_weather_picture_big_ad_btn = 0x7f080307;
  public static final int sceneadsdk_day_reward_progressbar_bg = 0x7f080308;
  public static final int sceneadsdk_default_indicator = 0x7f080309;
  public static final int sceneadsdk_default_selected_indicator = 0x7f08030a;
  public static final int sceneadsdk_download_ad_btn_bg = 0x7f08030b;
  public static final int sceneadsdk_download_ad_count_down_close = 0x7f08030c;
  public static final int sceneadsdk_download_notification_progressbar_bg = 0x7f08030d;
  /**
   * The value jumps from 0x30d to 0x314, so the download and interction groups are not adjacent
   * numerically, even though they are adjacent in this list.
   */
  public static final int sceneadsdk_interction_countdown_time_bg_2 = 0x7f080314;
  public static final int sceneadsdk_interction_style_2_btn_bg = 0x7f080315;
  public static final int sceneadsdk_interction_style_3_btn_bg = 0x7f080316;
  public static final int sceneadsdk_interction_style_4_btn_bg = 0x7f080317;
  public static final int sceneadsdk_loading_anim = 0x7f080319;
  public static final int sceneadsdk_mask_adstyle_15 = 0x7f08031a;
  public static final int sceneadsdk_naive_interction_ad_click_btn_bg = 0x7f08031c;
  public static final int sceneadsdk_naive_interction_ad_container_bg = 0x7f08031d;
  public static final int sceneadsdk_naive_interction_ad_countdown_time_bg = 0x7f08031e;
  public static final int sceneadsdk_native_ad_style_6_btn_bg = 0x7f08031f;
  public static final int sceneadsdk_native_ad_style_locker2_btn_bg = 0x7f080320;
  public static final int sceneadsdk_notification_btn_shape = 0x7f080321;
  public static final int sceneadsdk_progress_loading_bg = 0x7f080322;
  public static final int sceneadsdk_splash_ad_countdown_time_bg = 0x7f080324;
  public static final int sceneadsdk_video_ad_floating_bg = 0x7f080325;
  public static final int sceneadsdk_zhike_download_notification_progressbar_bg = 0x7f08032d;
  /**
   * This entry comes after the sceneadsdk block because the sixth character 'a' sorts before 's'.
   * The sceneadsdk_ and scenesdk_ prefixes are two separate runs, even though they look alike.
   */
  public static final int scenesdk_ad_text_tag_bg = 0x7f08032e;
  public static final int scenesdk_common_confirm_dialog_bg = 0x7f080330;
  public static final int scenesdk_common_webview_progress_bg = 0x7f080332;
  public static final int scenesdk_day_reward_continue_btn_1_bg = 0x7f080333;
  public static final int scenesdk_day_reward_dialog_contuine_btn_2_bg = 0x7f080334;
  public static final int scenesdk_day_reward_dialog_finish_btn_bg = 0x7f080335;
  public static final int scenesdk_day_reward_dialog_give_up_bg = 0x7f080336;
  public static final int scenesdk_default_native_ad_btn_bg_2 = 0x7f080337;
  public static final int scenesdk_default_native_ad_btn_bg_3 = 0x7f080338;
  public static final int scenesdk_full_reward_download_text_bg = 0x7f080339;
  public static final int scenesdk_full_reward_download_xuanfu_redpoint_bg = 0x7f08033a;
  /**
   * The value skips from 0x33a to 0x346 between two scenesdk names. Names with the same prefix are
   * not guaranteed to have consecutive IDs.
   */
  public static final int scenesdk_interaction_style_11_bg = 0x7f080346;
  public static final int scenesdk_interaction_style_11_btn_bg = 0x7f080347;
  public static final int scenesdk_interaction_style_11_countdown_bg = 0x7f080348;
  public static final int scenesdk_interaction_style_13_cancel_btn_bg = 0x7f080349;
  public static final int scenesdk_interaction_style_13_confirm_btn_bg = 0x7f08034a;
  public static final int scenesdk_interction_style_5_countdown_bg = 0x7f08034b;
  public static final int scenesdk_interction_style_7_ad_info_bg = 0x7f08034c;
  public static final int scenesdk_native_style_no_banner_btn_bg = 0x7f08034e;
  public static final int scenesdk_native_style_no_banner_container_bg = 0x7f08034f;
  public static final int scenesdk_news_fragment_bg = 0x7f080350;
  public static final int scenesdk_reward_download_giveup_container_bg = 0x7f080351;
  public static final int scenesdk_reward_download_giveup_container_cancel_btn = 0x7f080352;
  public static final int scenesdk_reward_download_giveup_container_ok_btn = 0x7f080353;
  public static final int scenesdk_reward_download_task_item_downloading_btn_bg = 0x7f080354;
  public static final int scenesdk_reward_download_task_item_get_reward_btn_btn_bg = 0x7f080355;
  public static final int scenesdk_reward_download_task_item_install_btn_bg = 0x7f080356;
  public static final int scenesdk_reward_download_task_list_bg = 0x7f080357;
  public static final int scenesdk_web_activity_common_web_task_view_bg = 0x7f080358;
  public static final int scenesdk_webview_button_more_list_redpoint = 0x7f080359;
  public static final int scenesdk_white_bg = 0x7f08035d;
  public static final int scenesdk_zhike_ad_splash_1_countdown_bg = 0x7f08035f;
  public static final int scenesdk_zhike_download_confirm_dialog_bg = 0x7f080360;
  public static final int scenesdk_zhike_download_confirm_dialog_cancal_btn_bg = 0x7f080361;
  public static final int scenesdk_zhike_download_confirm_dialog_ok_btn_bg = 0x7f080362;
  public static final int scenesdk_zhike_download_notication_puse_btn_bg = 0x7f080363;
  public static final int scenesdk_zhike_reward_feed_ad_btn_bg = 0x7f080364;
  public static final int scenesdk_zhike_reward_feed_ad_countdown_bg = 0x7f080365;
  public static final int scenesdk_zhike_reward_feed_ad_top_bg = 0x7f080366;
  public static final int scenesdk_zhike_reward_feed_top_btn_bg = 0x7f080367;
  public static final int scenesdk_zhike_reward_feed_top_line_bg = 0x7f080368;
  public static final int scenesdk_zhike_reward_video_btn_bg = 0x7f080369;
  public static final int scenesdk_zhike_reward_video_countdown_bg = 0x7f08036a;
  public static final int scenesdk_zhike_reward_video_result_bg = 0x7f08036b;
  public static final int scenesdk_zhike_reward_video_skip_bg = 0x7f08036c;
  public static final int scenesdk_zhike_reward_video_tag_bg = 0x7f08036d;
  public static final int scenesdk_zhike_reward_video_view_bg = 0x7f08036e;
  /**
   * The IDs skip from 0x36e to 0x3c4 here. Since these fields are compile-time constants, they may
   * also be used as case labels in a switch, and the increasing order already guarantees that
   * those labels are distinct.
   */
  public static final int test_custom_background = 0x7f0803c4;
  public static final int tm_ic_back = 0x7f0803c5;
  public static final int tm_ic_back_bold = 0x7f0803c6;
  public static final int tm_progressbar_bg = 0x7f0803c7;
  public static final int tooltip_frame_dark = 0x7f0803c8;
  /**
   * This is the highest entry, 0x7f0803c9, with entry index 0x3c9 or 969, well under the
   * sixteen-bit limit of 0xffff. If any value here changes, every class that reads it must be
   * recompiled, because each caller holds its own copy of the number.
   */
  public static final int tooltip_frame_light = 0x7f0803c9;
}
