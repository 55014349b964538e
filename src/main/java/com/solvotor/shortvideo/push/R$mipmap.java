/*
 * Holds a flat table of named int constants in one final class that cannot be instantiated, with
 * no methods and no state that changes at run time. Code elsewhere reads a value by naming the
 * field. Nothing here looks values up, checks them or maps them back to names. Every value is
 * distinct, and values rise strictly in declaration order, so each value identifies exactly one
 * field in this table.
 */
package com.solvotor.shortvideo.push;

/**
 * The class is final and has only static members, so it serves purely as a namespace for
 * constants. It cannot be subclassed to add or shadow entries, and callers reach the fields
 * through the class name, not through an instance.
 */
public final class R$mipmap {
    /**
     * Each field is a public static final int set from a literal, which makes it a constant
     * variable in the Java language sense: its number is copied into every class that reads it.
     * Changing a value here has no effect on callers that were already compiled until they are
     * compiled again. Such constants may also appear in switch case labels and annotation values.
     */
    public static final int btn_widget_guide = 2131689479;
    /**
     * Fields are ordered by name in plain character order, and through
     * ssdk_privacy_blue_style_icon the values rise in that same order. A field inserted by name
     * needs a value between its neighbours' values for the two orders to stay aligned.
     */
    public static final int choice_widget_guide = 2131689480;
    /**
     * Values are not contiguous: 2131689480 on the previous line is followed by 2131689482 here,
     * so 2131689481 has no field, and the next field skips two more values. Code must not derive
     * one field's value by adding an offset to a neighbour's value.
     */
    public static final int default_scene_tag_icon = 2131689482;
    public static final int dialog_privacy_agreement_again_close = 2131689485;
    public static final int dialog_privacy_agreement_again_close2 = 2131689486;
    /**
     * From this field through ic_launcher_round the values run without gaps, from 2131689487 up to
     * 2131689494, one step per field across eight fields.
     */
    public static final int energy_bottle = 2131689487;
    public static final int energy_close_hand = 2131689488;
    public static final int energy_close_icon = 2131689489;
    public static final int energy_close_tip = 2131689490;
    public static final int gdt_ic_express_close = 2131689491;
    public static final int hy_ad_close = 2131689492;
    /**
     * ic_launcher and ic_launcher_round are separate constants with adjacent values, 2131689493
     * and 2131689494. The suffix alone makes them different fields, so code must name the one it
     * wants.
     */
    public static final int ic_launcher = 2131689493;
    public static final int ic_launcher_round = 2131689494;
    /**
     * The first large gap comes here: 2131689528 minus 2131689494 on the line above is 34, so the
     * 33 values between them belong to no field in this class.
     */
    public static final int icon_close_gray = 2131689528;
    public static final int icon_common_back_black = 2131689529;
    public static final int icon_common_back_white = 2131689530;
    /**
     * Between icon_common_back_white at 2131689530 and this field at 2131689542, eleven values are
     * skipped. Gaps like this recur through the icon_ group down to icon_wifi_notification_bg.
     */
    public static final int icon_default_widget_loading = 2131689542;
    public static final int icon_huyi_lottery_video_tip = 2131689566;
    public static final int icon_huyi_video_tip_redpacket = 2131689567;
    public static final int icon_jindou = 2131689571;
    /**
     * 2131689631 minus 2131689571 on the previous line is 60, the widest jump between neighbouring
     * fields anywhere in the table.
     */
    public static final int icon_notification_small = 2131689631;
    public static final int icon_notification_wifi_wechat = 2131689632;
    public static final int icon_right_red = 2131689646;
    public static final int icon_small_right = 2131689654;
    public static final int icon_video = 2131689678;
    public static final int icon_widget_guide_dialog_close = 2131689722;
    public static final int icon_wifi_notification_bg = 2131689723;
    /**
     * After icon_wifi_notification_bg at 2131689723, seven values are skipped. From here
     * img_lottery_loading_withdraw_decor, img_widget_dialog and noti_icon take 2131689731,
     * 2131689732 and 2131689733, three consecutive values again.
     */
    public static final int img_lottery_loading_withdraw_decor = 2131689731;
    public static final int img_widget_dialog = 2131689732;
    public static final int noti_icon = 2131689733;
    /**
     * From here to ssdk_privacy_blue_style_icon, every value is exactly one more than the one
     * before, from 2131689745 to 2131689948. That is an unbroken run of 204 fields, and 948 minus
     * 745 plus 1 gives the same 204.
     */
    public static final int scene_ad_sdk__activity_bg = 2131689745;
    public static final int scene_ad_sdk__back_arrow = 2131689746;
    public static final int scene_ad_sdk__coin_arrow = 2131689747;
    public static final int scene_ad_sdk__general_winning_arrow = 2131689748;
    public static final int scene_ad_sdk__general_winning_arrow2 = 2131689749;
    public static final int scene_ad_sdk__general_winning_bg = 2131689750;
    public static final int scene_ad_sdk__general_winning_close = 2131689751;
    public static final int scene_ad_sdk__general_winning_close2 = 2131689752;
    public static final int scene_ad_sdk__general_winning_coin = 2131689753;
    public static final int scene_ad_sdk__general_winning_dialog_btn_bg = 2131689754;
    public static final int scene_ad_sdk__general_winning_dialog_pic = 2131689755;
    public static final int scene_ad_sdk__general_winning_new_tag = 2131689756;
    public static final int scene_ad_sdk__light = 2131689757;
    public static final int scene_ad_sdk__lottery_bg = 2131689758;
    public static final int scene_ad_sdk__lottery_btn = 2131689759;
    public static final int scene_ad_sdk__lottery_btn_disable = 2131689760;
    public static final int scene_ad_sdk__none_ad_btn_bg = 2131689761;
    public static final int scene_ad_sdk__none_ad_close = 2131689762;
    public static final int scene_ad_sdk__none_ad_header = 2131689763;
    public static final int scene_ad_sdk__none_ad_img = 2131689764;
    public static final int scene_ad_sdk__rules_tag = 2131689765;
    public static final int scene_ad_sdk__small_coin = 2131689766;
    public static final int scene_ad_sdk__toast = 2131689767;
    public static final int scene_ad_sdk__vip_tag = 2131689768;
    public static final int scene_ad_sdk__wheel_bg = 2131689769;
    public static final int scene_ad_sdk__wheel_bg_line = 2131689770;
    public static final int scene_ad_sdk__zjtx_sign_in_arrow = 2131689771;
    /**
     * Names with a double underscore after scene_ad_sdk sort before names with a single underscore
     * followed by a letter, because the underscore character comes before every lowercase letter.
     * That is why this field follows scene_ad_sdk__zjtx_sign_in_arrow and takes the next value,
     * 2131689772.
     */
    public static final int scene_ad_sdk_ad_box_close_icon = 2131689772;
    public static final int scene_ad_sdk_background = 2131689773;
    public static final int scene_ad_sdk_checkbox = 2131689774;
    public static final int scene_ad_sdk_gift = 2131689775;
    public static final int scene_ad_sdk_left_big_coin = 2131689776;
    public static final int scene_ad_sdk_left_top_coin = 2131689777;
    public static final int scene_ad_sdk_right_top_coin = 2131689778;
    public static final int scene_ad_sdk_uncheckbox = 2131689779;
    /**
     * The sceneadsdk prefix sorts after every scene_ad_sdk name, since the letter a at the sixth
     * character comes after the underscore. This group starts at 2131689780, one past
     * scene_ad_sdk_uncheckbox.
     */
    public static final int sceneadsdk_ad_image = 2131689780;
    public static final int sceneadsdk_banner_ad_style_1_close = 2131689781;
    public static final int sceneadsdk_bg_button_style28 = 2131689782;
    public static final int sceneadsdk_coin_image = 2131689783;
    public static final int sceneadsdk_common_network_error_pic = 2131689784;
    public static final int sceneadsdk_common_network_reload_pic = 2131689785;
    public static final int sceneadsdk_csj_ad_tag = 2131689786;
    public static final int sceneadsdk_csj_ad_tag2 = 2131689787;
    public static final int sceneadsdk_cutoffrule = 2131689788;
    public static final int sceneadsdk_download_ad_close = 2131689789;
    public static final int sceneadsdk_ic_right = 2131689790;
    public static final int sceneadsdk_interction_style_2_img_bg = 2131689791;
    public static final int sceneadsdk_interction_style_3_img_bg = 2131689792;
    public static final int sceneadsdk_launch_ad_page_bg = 2131689793;
    /**
     * The six loading fields carry the digits 1 to 6 and hold 2131689794 through 2131689799. In
     * the current numbering, the digit plus 2131689793 gives the value, so loading_4 is
     * 2131689797. That relation lasts only while no field is inserted among them, so callers
     * should name each field rather than rely on it.
     */
    public static final int sceneadsdk_loading_1 = 2131689794;
    public static final int sceneadsdk_loading_2 = 2131689795;
    public static final int sceneadsdk_loading_3 = 2131689796;
    public static final int sceneadsdk_loading_4 = 2131689797;
    public static final int sceneadsdk_loading_5 = 2131689798;
    public static final int sceneadsdk_loading_6 = 2131689799;
    public static final int sceneadsdk_native_interction_bg = 2131689800;
    public static final int sceneadsdk_native_interction_close_img = 2131689801;
    public static final int sceneadsdk_native_interction_close_img_2 = 2131689802;
    public static final int sceneadsdk_native_interction_title_img = 2131689803;
    public static final int sceneadsdk_news_coin_icon = 2131689804;
    public static final int sceneadsdk_news_redpack_icon = 2131689805;
    public static final int sceneadsdk_news_redpack_light = 2131689806;
    public static final int sceneadsdk_news_reward_progress_bg = 2131689807;
    public static final int sceneadsdk_redbag = 2131689808;
    public static final int sceneadsdk_set_up_back = 2131689809;
    /**
     * sceneadsdk_setting_arow here and scenesdk_setting_arrow further down differ in prefix and
     * spelling and hold different values, 2131689810 and 2131689901. Each is its own constant, and
     * a name must match exactly for code to compile against it.
     */
    public static final int sceneadsdk_setting_arow = 2131689810;
    public static final int sceneadsdk_signin_bg = 2131689811;
    public static final int sceneadsdk_signin_dialogbg = 2131689812;
    public static final int sceneadsdk_signin_gift = 2131689813;
    public static final int sceneadsdk_signin_gift_open = 2131689814;
    public static final int sceneadsdk_signin_point = 2131689815;
    public static final int sceneadsdk_signin_point_light = 2131689816;
    public static final int sceneadsdk_signin_title_sign = 2131689817;
    public static final int sceneadsdk_signin_title_sign_success = 2131689818;
    public static final int sceneadsdk_title_image = 2131689819;
    public static final int sceneadsdk_title_image1 = 2131689820;
    public static final int sceneadsdk_web_task_progress_bg = 2131689821;
    public static final int sceneadsdk_web_task_progress_end = 2131689822;
    public static final int sceneadsdk_winning_dialog_anim_img = 2131689823;
    public static final int sceneadsdk_winning_dialog_close_btn_img = 2131689824;
    public static final int sceneadsdk_zjtx_new_user_bg = 2131689825;
    public static final int sceneadsdk_zjtx_new_user_close = 2131689826;
    public static final int sceneadsdk_zjtx_new_user_open = 2131689827;
    public static final int sceneadsdk_zjtx_new_user_tag = 2131689828;
    public static final int sceneadsdk_zjtx_new_user_title = 2131689829;
    /**
     * The zjtx_signin fields mirror the plain signin fields above one for one, eight names in each
     * group, with every value shifted by 19. For example, sceneadsdk_signin_bg at 2131689811 pairs
     * with this field at 2131689830.
     */
    public static final int sceneadsdk_zjtx_signin_bg = 2131689830;
    public static final int sceneadsdk_zjtx_signin_dialogbg = 2131689831;
    public static final int sceneadsdk_zjtx_signin_gift = 2131689832;
    public static final int sceneadsdk_zjtx_signin_gift_open = 2131689833;
    public static final int sceneadsdk_zjtx_signin_point = 2131689834;
    public static final int sceneadsdk_zjtx_signin_point_light = 2131689835;
    public static final int sceneadsdk_zjtx_signin_title_sign = 2131689836;
    public static final int sceneadsdk_zjtx_signin_title_sign_success = 2131689837;
    /**
     * The scenesdk prefix begins here at 2131689838. It sorts after sceneadsdk because s follows a
     * at the sixth character.
     */
    public static final int scenesdk_add_coin_dialog_gift = 2131689838;
    public static final int scenesdk_common_dialog2_top_coin = 2131689839;
    public static final int scenesdk_common_dialog_ad_click_tag = 2131689840;
    public static final int scenesdk_common_dialog_little_coin_btn = 2131689841;
    public static final int scenesdk_common_dialog_middle_close_btn = 2131689842;
    public static final int scenesdk_common_dialog_top_close_btn_2 = 2131689843;
    public static final int scenesdk_day_rewad_progress_text_bg = 2131689844;
    public static final int scenesdk_day_reward_complete_layout_2_close_btn = 2131689845;
    public static final int scenesdk_day_reward_complete_layout_2_to_bg = 2131689846;
    public static final int scenesdk_day_reward_detail_coin = 2131689847;
    public static final int scenesdk_day_reward_dialog_bg = 2131689848;
    public static final int scenesdk_day_reward_dialog_close_btn = 2131689849;
    public static final int scenesdk_day_reward_dialog_coin = 2131689850;
    public static final int scenesdk_day_reward_dialog_little_icon = 2131689851;
    public static final int scenesdk_day_reward_icon = 2131689852;
    public static final int scenesdk_day_reward_icon_bottom = 2131689853;
    public static final int scenesdk_extra_reward_detail_count_bg = 2131689854;
    public static final int scenesdk_feed_ad_close_btn = 2131689855;
    public static final int scenesdk_full_reward_download_coin1 = 2131689856;
    public static final int scenesdk_full_reward_download_coin2 = 2131689857;
    public static final int scenesdk_full_reward_download_hand = 2131689858;
    public static final int scenesdk_full_reward_download_layout_bg_2 = 2131689859;
    public static final int scenesdk_full_reward_download_redpack = 2131689860;
    public static final int scenesdk_full_reward_download_xuanfu = 2131689861;
    public static final int scenesdk_idiom_answer_bg_3 = 2131689862;
    public static final int scenesdk_idiom_answer_bg_4 = 2131689863;
    public static final int scenesdk_idiom_answer_chose_text_item_bg = 2131689864;
    public static final int scenesdk_idiom_answer_finish_btn = 2131689865;
    public static final int scenesdk_idiom_answer_get_extra_reward_enter_btn_bg = 2131689866;
    public static final int scenesdk_idiom_answer_had_text = 2131689867;
    public static final int scenesdk_idiom_answer_normal = 2131689868;
    public static final int scenesdk_idiom_answer_remain_time_icon = 2131689869;
    public static final int scenesdk_idiom_answer_result_dialog_bg = 2131689870;
    public static final int scenesdk_idiom_answer_reward_btn_arrow = 2131689871;
    public static final int scenesdk_idiom_answer_reward_red_pack = 2131689872;
    public static final int scenesdk_idiom_answer_topic_container_bg = 2131689873;
    public static final int scenesdk_idiom_anwser_extra_reward_item_gold_item = 2131689874;
    /**
     * The spellings interaction and interction form separate groups. At the sixth letter a comes
     * before c, so the style_11 and style_12 fields sort ahead of style_5 through style_9. Style
     * numbers sort as text, which puts 11 before 12 and 5 before 7.
     */
    public static final int scenesdk_interaction_style_11_close_btn = 2131689875;
    public static final int scenesdk_interaction_style_12_bg = 2131689876;
    public static final int scenesdk_interaction_style_12_button = 2131689877;
    public static final int scenesdk_interaction_style_12_close = 2131689878;
    public static final int scenesdk_interaction_style_12_title = 2131689879;
    public static final int scenesdk_interction_style_5_bg = 2131689880;
    public static final int scenesdk_interction_style_5_bg_light = 2131689881;
    public static final int scenesdk_interction_style_5_btn = 2131689882;
    public static final int scenesdk_interction_style_5_close_btn = 2131689883;
    public static final int scenesdk_interction_style_7_bg = 2131689884;
    public static final int scenesdk_interction_style_7_btn_bg = 2131689885;
    public static final int scenesdk_interction_style_7_close_btn = 2131689886;
    public static final int scenesdk_interction_style_8_bg = 2131689887;
    public static final int scenesdk_interction_style_8_close_btn = 2131689888;
    public static final int scenesdk_interction_style_9_bg = 2131689889;
    public static final int scenesdk_interction_style_9_btn_bg = 2131689890;
    public static final int scenesdk_interction_style_9_close_btn = 2131689891;
    public static final int scenesdk_interction_style_9_light = 2131689892;
    public static final int scenesdk_jindou_float_img = 2131689893;
    public static final int scenesdk_jindou_reward_delegate_coin = 2131689894;
    public static final int scenesdk_jindou_reward_delegate_fo_light = 2131689895;
    public static final int scenesdk_little_download_fo_light = 2131689896;
    public static final int scenesdk_open_5rmb_redpack = 2131689897;
    public static final int scenesdk_reward_download_close_btn = 2131689898;
    public static final int scenesdk_reward_download_progress_img = 2131689899;
    public static final int scenesdk_reward_download_title_tag = 2131689900;
    /**
     * The scenesdk_setting_ fields run from 2131689901 to 2131689912, twelve consecutive
     * constants. Among them, switch_off and switch_on are distinct fields with the adjacent values
     * 2131689909 and 2131689910.
     */
    public static final int scenesdk_setting_arrow = 2131689901;
    public static final int scenesdk_setting_feedback = 2131689902;
    public static final int scenesdk_setting_notification = 2131689903;
    public static final int scenesdk_setting_permission = 2131689904;
    public static final int scenesdk_setting_pop_window_bg = 2131689905;
    public static final int scenesdk_setting_privacy = 2131689906;
    public static final int scenesdk_setting_rollback = 2131689907;
    public static final int scenesdk_setting_sdklist = 2131689908;
    public static final int scenesdk_setting_switch_off = 2131689909;
    public static final int scenesdk_setting_switch_on = 2131689910;
    public static final int scenesdk_setting_user_data = 2131689911;
    public static final int scenesdk_setting_user_term = 2131689912;
    public static final int scenesdk_signin_3day_no_signin_icon = 2131689913;
    public static final int scenesdk_signin_3day_signin_icon = 2131689914;
    public static final int scenesdk_signin_5yuan_award = 2131689915;
    /**
     * singin sorts after every signin name because g comes before n at the third letter. The 3day
     * and 5yuan fields above follow digit order, 3 before 5, so this field takes 2131689916, right
     * after scenesdk_signin_5yuan_award.
     */
    public static final int scenesdk_singin_3day_line_bg = 2131689916;
    public static final int scenesdk_splash_style_default_icon = 2131689917;
    public static final int scenesdk_video_home_list_item_ad_tag = 2131689918;
    public static final int scenesdk_webview_action_bar_back = 2131689919;
    public static final int scenesdk_webview_action_bar_cancel = 2131689920;
    public static final int scenesdk_webview_action_bar_more = 2131689921;
    public static final int scenesdk_webview_button_more = 2131689922;
    public static final int scenesdk_webview_button_redpoint = 2131689923;
    public static final int scenesdk_webview_task_red_envelope_big = 2131689924;
    public static final int scenesdk_webview_task_red_envelope_small = 2131689925;
    public static final int scenesdk_webview_task_view_star = 2131689926;
    /**
     * The wheel fields span 2131689927 to 2131689937, eleven consecutive values. Names that share
     * a longer prefix, such as the extra_reward_dialog ones, stay adjacent because of the
     * character ordering.
     */
    public static final int scenesdk_wheel_extra_bg = 2131689927;
    public static final int scenesdk_wheel_extra_reward_dialog_bg = 2131689928;
    public static final int scenesdk_wheel_extra_reward_dialog_btn = 2131689929;
    public static final int scenesdk_wheel_extra_reward_dialog_btn_icon = 2131689930;
    public static final int scenesdk_wheel_extra_reward_dialog_close_btn = 2131689931;
    public static final int scenesdk_wheel_extra_reward_layout_bg = 2131689932;
    public static final int scenesdk_wheel_extra_reward_layout_close = 2131689933;
    public static final int scenesdk_wheel_extra_title = 2131689934;
    public static final int scenesdk_wheel_redpacket_dialog_bg = 2131689935;
    public static final int scenesdk_wheel_redpacket_dialog_close_btn = 2131689936;
    public static final int scenesdk_wheel_redpacket_result_dialog_bg = 2131689937;
    /**
     * The three tag fields numbered 1 to 3 hold 2131689938, 2131689939 and 2131689940. The zhike
     * group as a whole runs to 2131689946, nine fields in a row.
     */
    public static final int scenesdk_zhike_reward_ad_tag_1 = 2131689938;
    public static final int scenesdk_zhike_reward_ad_tag_2 = 2131689939;
    public static final int scenesdk_zhike_reward_ad_tag_3 = 2131689940;
    public static final int scenesdk_zhike_reward_ad_top_info_bg = 2131689941;
    public static final int scenesdk_zhike_reward_feed_ad_top_shade = 2131689942;
    public static final int scenesdk_zhike_reward_video_close_icon = 2131689943;
    public static final int scenesdk_zhike_reward_video_open = 2131689944;
    public static final int scenesdk_zhike_reward_video_redpacket = 2131689945;
    public static final int scenesdk_zhike_reward_video_star = 2131689946;
    /**
     * Here the name order still matches the value order: so sorts before ss, so this field at
     * 2131689947 precedes ssdk_privacy_blue_style_icon at 2131689948.
     */
    public static final int song_icon = 2131689947;
    public static final int ssdk_privacy_blue_style_icon = 2131689948;
    /**
     * This field breaks the name order, because o sorts before the s prefixes above it, yet its
     * value, 2131689951, is the largest in the table. It also skips 2131689949 and 2131689950, so
     * a reader scanning by name will not find it in its alphabetical place.
     */
    public static final int obraren_adsdk_icon = 2131689951;

    /**
     * No other constructor is declared, so this private one stops code outside the class from
     * creating instances with new. The class itself never calls it, so all access goes through the
     * static fields.
     */
    private R$mipmap() {
    }
}
