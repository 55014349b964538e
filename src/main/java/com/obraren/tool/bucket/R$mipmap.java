/*
 * Holds the integer ids of the app's mipmap image resources as compile-time constants, one public
 * static final int per image, so Java code can name an image by field instead of looking it up by
 * string. There is no behavior and no mutable state: a caller reads a constant and passes it to an
 * Android API that takes a resource id, and Android resolves that id against the packaged
 * resources at run time. Every value starts with 0x7f0e, and the values rise strictly from the
 * first field to the last, so no two constants share an id. Because each field is a constant
 * expression, Java copies its value into every class that reads it, so a changed value reaches
 * only callers that are recompiled.
 */
package com.obraren.tool.bucket;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Its fields are read statically; for example, R$mipmap.ic_launcher evaluates to
 * 0x7f0e0015 without any object or lookup.
 */
public final class R$mipmap {
    /**
     * Treat these ids as opaque handles to compare or pass along, not as indexes into this list.
     * The gap right after this field, from 0x7f0e0008 to 0x7f0e000a, shows that the numbering is
     * not dense.
     */
    public static final int btn_widget_guide = 0x7f0e0007;
    public static final int choice_widget_guide = 0x7f0e0008;
    /**
     * The value 0x7f0e0009 between this field and the one above has no constant in this class, so
     * that id cannot be reached by name from here.
     */
    public static final int default_scene_tag_icon = 0x7f0e000a;
    /**
     * This field and the close2 field below differ by exactly one (0x7f0e000d and 0x7f0e000e). The
     * trailing 2 is part of a separate resource name, so code should name each field rather than
     * add one to this id.
     */
    public static final int dialog_privacy_agreement_again_close = 0x7f0e000d;
    public static final int dialog_privacy_agreement_again_close2 = 0x7f0e000e;
    /**
     * Starts a run of ids with no gaps that lasts through ic_launcher_round. The run is 0x7f0e000f
     * to 0x7f0e0016, which is 0x16 - 0xf + 1 = 8 fields.
     */
    public static final int energy_bottle = 0x7f0e000f;
    public static final int energy_close_hand = 0x7f0e0010;
    public static final int energy_close_icon = 0x7f0e0011;
    public static final int energy_close_tip = 0x7f0e0012;
    /**
     * If a value here does not match any id in the packaged resources, Resources lookups throw
     * Resources.NotFoundException. If it matches some other entry instead, the call shows that
     * other image and raises no error.
     */
    public static final int gdt_ic_express_close = 0x7f0e0013;
    public static final int hy_ad_close = 0x7f0e0014;
    /**
     * The two launcher ids happen to be adjacent (0x7f0e0015 and 0x7f0e0016). Callers that want
     * the round image still read this field by name, because adjacency holds only for some pairs
     * in this list.
     */
    public static final int ic_launcher = 0x7f0e0015;
    public static final int ic_launcher_round = 0x7f0e0016;
    /**
     * This is the widest jump near the top of the list. From 0x7f0e0016 to 0x7f0e0038 is 0x22, or
     * 34, so the 33 ids in between have no constant in this class.
     */
    public static final int icon_close_gray = 0x7f0e0038;
    public static final int icon_common_back_black = 0x7f0e0039;
    public static final int icon_common_back_white = 0x7f0e003a;
    public static final int icon_default_widget_loading = 0x7f0e0046;
    /**
     * Another jump: 0x7f0e0046 above to 0x7f0e005e here is 0x18, or 24 apart. Any code that
     * assumes neighbouring fields hold neighbouring ids breaks at points like this.
     */
    public static final int icon_huyi_lottery_video_tip = 0x7f0e005e;
    public static final int icon_huyi_video_tip_redpacket = 0x7f0e005f;
    public static final int icon_jindou = 0x7f0e0063;
    public static final int icon_right_red = 0x7f0e00ae;
    public static final int icon_small_right = 0x7f0e00b6;
    public static final int icon_video = 0x7f0e00ce;
    public static final int icon_widget_guide_dialog_close = 0x7f0e00fa;
    public static final int img_lottery_loading_withdraw_decor = 0x7f0e0103;
    public static final int img_widget_dialog = 0x7f0e0104;
    /**
     * Three ids in a row end here at 0x7f0e0105. The next field jumps to 0x7f0e0111, which leaves
     * 11 ids with no constant in this class.
     */
    public static final int noti_icon = 0x7f0e0105;
    /**
     * Begins a long run of consecutive ids, from 0x7f0e0111 through 0x7f0e0133, with each field
     * exactly one more than the field above. That gives 0x133 - 0x111 + 1 = 35 fields.
     */
    public static final int scene_ad_sdk__activity_bg = 0x7f0e0111;
    public static final int scene_ad_sdk__back_arrow = 0x7f0e0112;
    public static final int scene_ad_sdk__coin_arrow = 0x7f0e0113;
    public static final int scene_ad_sdk__general_winning_arrow = 0x7f0e0114;
    public static final int scene_ad_sdk__general_winning_arrow2 = 0x7f0e0115;
    public static final int scene_ad_sdk__general_winning_bg = 0x7f0e0116;
    public static final int scene_ad_sdk__general_winning_close = 0x7f0e0117;
    public static final int scene_ad_sdk__general_winning_close2 = 0x7f0e0118;
    public static final int scene_ad_sdk__general_winning_coin = 0x7f0e0119;
    public static final int scene_ad_sdk__general_winning_dialog_btn_bg = 0x7f0e011a;
    public static final int scene_ad_sdk__general_winning_dialog_pic = 0x7f0e011b;
    public static final int scene_ad_sdk__general_winning_new_tag = 0x7f0e011c;
    public static final int scene_ad_sdk__light = 0x7f0e011d;
    public static final int scene_ad_sdk__lottery_bg = 0x7f0e011e;
    public static final int scene_ad_sdk__lottery_btn = 0x7f0e011f;
    public static final int scene_ad_sdk__lottery_btn_disable = 0x7f0e0120;
    public static final int scene_ad_sdk__none_ad_btn_bg = 0x7f0e0121;
    public static final int scene_ad_sdk__none_ad_close = 0x7f0e0122;
    public static final int scene_ad_sdk__none_ad_header = 0x7f0e0123;
    public static final int scene_ad_sdk__none_ad_img = 0x7f0e0124;
    public static final int scene_ad_sdk__rules_tag = 0x7f0e0125;
    public static final int scene_ad_sdk__small_coin = 0x7f0e0126;
    public static final int scene_ad_sdk__toast = 0x7f0e0127;
    public static final int scene_ad_sdk__vip_tag = 0x7f0e0128;
    public static final int scene_ad_sdk__wheel_bg = 0x7f0e0129;
    public static final int scene_ad_sdk__wheel_bg_line = 0x7f0e012a;
    public static final int scene_ad_sdk__zjtx_sign_in_arrow = 0x7f0e012b;
    /**
     * This run continues unbroken into the sceneadsdk_ fields. The id after
     * scene_ad_sdk_uncheckbox, 0x7f0e0133, is 0x7f0e0134.
     */
    public static final int scene_ad_sdk_ad_box_close_icon = 0x7f0e012c;
    public static final int scene_ad_sdk_background = 0x7f0e012d;
    public static final int scene_ad_sdk_checkbox = 0x7f0e012e;
    public static final int scene_ad_sdk_gift = 0x7f0e012f;
    public static final int scene_ad_sdk_left_big_coin = 0x7f0e0130;
    public static final int scene_ad_sdk_left_top_coin = 0x7f0e0131;
    public static final int scene_ad_sdk_right_top_coin = 0x7f0e0132;
    public static final int scene_ad_sdk_uncheckbox = 0x7f0e0133;
    /**
     * From here to scenesdk_zhike_reward_video_star the ids have no gaps. The range 0x7f0e0134 to
     * 0x7f0e01da is 0x1da - 0x134 + 1 = 167 fields, each one greater than the field above.
     */
    public static final int sceneadsdk_ad_image = 0x7f0e0134;
    public static final int sceneadsdk_banner_ad_style_1_close = 0x7f0e0135;
    public static final int sceneadsdk_bg_button_style28 = 0x7f0e0136;
    public static final int sceneadsdk_coin_image = 0x7f0e0137;
    public static final int sceneadsdk_common_network_error_pic = 0x7f0e0138;
    public static final int sceneadsdk_common_network_reload_pic = 0x7f0e0139;
    public static final int sceneadsdk_csj_ad_tag = 0x7f0e013a;
    public static final int sceneadsdk_csj_ad_tag2 = 0x7f0e013b;
    public static final int sceneadsdk_cutoffrule = 0x7f0e013c;
    public static final int sceneadsdk_download_ad_close = 0x7f0e013d;
    public static final int sceneadsdk_ic_right = 0x7f0e013e;
    public static final int sceneadsdk_interction_style_2_img_bg = 0x7f0e013f;
    public static final int sceneadsdk_interction_style_3_img_bg = 0x7f0e0140;
    public static final int sceneadsdk_launch_ad_page_bg = 0x7f0e0141;
    /**
     * The six loading images hold consecutive ids, 0x7f0e0142 to 0x7f0e0147. A frame sequence
     * built from them should list each field by name; code that computed sceneadsdk_loading_1 + n
     * would depend on this exact numbering.
     */
    public static final int sceneadsdk_loading_1 = 0x7f0e0142;
    public static final int sceneadsdk_loading_2 = 0x7f0e0143;
    public static final int sceneadsdk_loading_3 = 0x7f0e0144;
    public static final int sceneadsdk_loading_4 = 0x7f0e0145;
    public static final int sceneadsdk_loading_5 = 0x7f0e0146;
    public static final int sceneadsdk_loading_6 = 0x7f0e0147;
    public static final int sceneadsdk_native_interction_bg = 0x7f0e0148;
    public static final int sceneadsdk_native_interction_close_img = 0x7f0e0149;
    public static final int sceneadsdk_native_interction_close_img_2 = 0x7f0e014a;
    public static final int sceneadsdk_native_interction_title_img = 0x7f0e014b;
    public static final int sceneadsdk_news_coin_icon = 0x7f0e014c;
    public static final int sceneadsdk_news_redpack_icon = 0x7f0e014d;
    public static final int sceneadsdk_news_redpack_light = 0x7f0e014e;
    public static final int sceneadsdk_news_reward_progress_bg = 0x7f0e014f;
    /**
     * Within the run, the value order follows the declaration order. Here 0x7f0e0150 comes right
     * after sceneadsdk_news_reward_progress_bg at 0x7f0e014f.
     */
    public static final int sceneadsdk_redbag = 0x7f0e0150;
    public static final int sceneadsdk_set_up_back = 0x7f0e0151;
    public static final int sceneadsdk_setting_arow = 0x7f0e0152;
    public static final int sceneadsdk_signin_bg = 0x7f0e0153;
    public static final int sceneadsdk_signin_dialogbg = 0x7f0e0154;
    public static final int sceneadsdk_signin_gift = 0x7f0e0155;
    public static final int sceneadsdk_signin_gift_open = 0x7f0e0156;
    public static final int sceneadsdk_signin_point = 0x7f0e0157;
    public static final int sceneadsdk_signin_point_light = 0x7f0e0158;
    public static final int sceneadsdk_signin_title_sign = 0x7f0e0159;
    public static final int sceneadsdk_signin_title_sign_success = 0x7f0e015a;
    public static final int sceneadsdk_title_image = 0x7f0e015b;
    public static final int sceneadsdk_title_image1 = 0x7f0e015c;
    public static final int sceneadsdk_web_task_progress_bg = 0x7f0e015d;
    public static final int sceneadsdk_web_task_progress_end = 0x7f0e015e;
    public static final int sceneadsdk_winning_dialog_anim_img = 0x7f0e015f;
    public static final int sceneadsdk_winning_dialog_close_btn_img = 0x7f0e0160;
    public static final int sceneadsdk_zjtx_new_user_bg = 0x7f0e0161;
    public static final int sceneadsdk_zjtx_new_user_close = 0x7f0e0162;
    public static final int sceneadsdk_zjtx_new_user_open = 0x7f0e0163;
    public static final int sceneadsdk_zjtx_new_user_tag = 0x7f0e0164;
    public static final int sceneadsdk_zjtx_new_user_title = 0x7f0e0165;
    public static final int sceneadsdk_zjtx_signin_bg = 0x7f0e0166;
    public static final int sceneadsdk_zjtx_signin_dialogbg = 0x7f0e0167;
    public static final int sceneadsdk_zjtx_signin_gift = 0x7f0e0168;
    public static final int sceneadsdk_zjtx_signin_gift_open = 0x7f0e0169;
    public static final int sceneadsdk_zjtx_signin_point = 0x7f0e016a;
    public static final int sceneadsdk_zjtx_signin_point_light = 0x7f0e016b;
    public static final int sceneadsdk_zjtx_signin_title_sign = 0x7f0e016c;
    public static final int sceneadsdk_zjtx_signin_title_sign_success = 0x7f0e016d;
    /**
     * The sceneadsdk_ fields end just above at 0x7f0e016d. The scenesdk_ fields continue the same
     * run from 0x7f0e016e with no gap.
     */
    public static final int scenesdk_add_coin_dialog_gift = 0x7f0e016e;
    public static final int scenesdk_common_dialog2_top_coin = 0x7f0e016f;
    public static final int scenesdk_common_dialog_ad_click_tag = 0x7f0e0170;
    public static final int scenesdk_common_dialog_little_coin_btn = 0x7f0e0171;
    public static final int scenesdk_common_dialog_middle_close_btn = 0x7f0e0172;
    public static final int scenesdk_common_dialog_top_close_btn_2 = 0x7f0e0173;
    public static final int scenesdk_day_rewad_progress_text_bg = 0x7f0e0174;
    public static final int scenesdk_day_reward_complete_layout_2_close_btn = 0x7f0e0175;
    public static final int scenesdk_day_reward_complete_layout_2_to_bg = 0x7f0e0176;
    public static final int scenesdk_day_reward_detail_coin = 0x7f0e0177;
    public static final int scenesdk_day_reward_dialog_bg = 0x7f0e0178;
    public static final int scenesdk_day_reward_dialog_close_btn = 0x7f0e0179;
    public static final int scenesdk_day_reward_dialog_coin = 0x7f0e017a;
    public static final int scenesdk_day_reward_dialog_little_icon = 0x7f0e017b;
    public static final int scenesdk_day_reward_icon = 0x7f0e017c;
    public static final int scenesdk_day_reward_icon_bottom = 0x7f0e017d;
    public static final int scenesdk_extra_reward_detail_count_bg = 0x7f0e017e;
    public static final int scenesdk_feed_ad_close_btn = 0x7f0e017f;
    /**
     * The download images numbered 1 and 2 are adjacent ids (0x7f0e0180 and 0x7f0e0181). The
     * digits are part of each resource's name, not an offset that can be added to a base id.
     */
    public static final int scenesdk_full_reward_download_coin1 = 0x7f0e0180;
    public static final int scenesdk_full_reward_download_coin2 = 0x7f0e0181;
    public static final int scenesdk_full_reward_download_hand = 0x7f0e0182;
    public static final int scenesdk_full_reward_download_layout_bg_2 = 0x7f0e0183;
    public static final int scenesdk_full_reward_download_redpack = 0x7f0e0184;
    public static final int scenesdk_full_reward_download_xuanfu = 0x7f0e0185;
    public static final int scenesdk_idiom_answer_bg_3 = 0x7f0e0186;
    public static final int scenesdk_idiom_answer_bg_4 = 0x7f0e0187;
    public static final int scenesdk_idiom_answer_chose_text_item_bg = 0x7f0e0188;
    public static final int scenesdk_idiom_answer_finish_btn = 0x7f0e0189;
    public static final int scenesdk_idiom_answer_get_extra_reward_enter_btn_bg = 0x7f0e018a;
    public static final int scenesdk_idiom_answer_had_text = 0x7f0e018b;
    public static final int scenesdk_idiom_answer_normal = 0x7f0e018c;
    public static final int scenesdk_idiom_answer_remain_time_icon = 0x7f0e018d;
    public static final int scenesdk_idiom_answer_result_dialog_bg = 0x7f0e018e;
    public static final int scenesdk_idiom_answer_reward_btn_arrow = 0x7f0e018f;
    public static final int scenesdk_idiom_answer_reward_red_pack = 0x7f0e0190;
    public static final int scenesdk_idiom_answer_topic_container_bg = 0x7f0e0191;
    public static final int scenesdk_idiom_anwser_extra_reward_item_gold_item = 0x7f0e0192;
    /**
     * The style fields below come in groups with differing members. Style 12 has a title field,
     * while style 5 has a bg_light field, so no style can assume a matching set of ids.
     */
    public static final int scenesdk_interaction_style_11_close_btn = 0x7f0e0193;
    public static final int scenesdk_interaction_style_12_bg = 0x7f0e0194;
    public static final int scenesdk_interaction_style_12_button = 0x7f0e0195;
    public static final int scenesdk_interaction_style_12_close = 0x7f0e0196;
    public static final int scenesdk_interaction_style_12_title = 0x7f0e0197;
    public static final int scenesdk_interction_style_5_bg = 0x7f0e0198;
    public static final int scenesdk_interction_style_5_bg_light = 0x7f0e0199;
    public static final int scenesdk_interction_style_5_btn = 0x7f0e019a;
    public static final int scenesdk_interction_style_5_close_btn = 0x7f0e019b;
    public static final int scenesdk_interction_style_7_bg = 0x7f0e019c;
    public static final int scenesdk_interction_style_7_btn_bg = 0x7f0e019d;
    public static final int scenesdk_interction_style_7_close_btn = 0x7f0e019e;
    public static final int scenesdk_interction_style_8_bg = 0x7f0e019f;
    public static final int scenesdk_interction_style_8_close_btn = 0x7f0e01a0;
    public static final int scenesdk_interction_style_9_bg = 0x7f0e01a1;
    public static final int scenesdk_interction_style_9_btn_bg = 0x7f0e01a2;
    public static final int scenesdk_interction_style_9_close_btn = 0x7f0e01a3;
    public static final int scenesdk_interction_style_9_light = 0x7f0e01a4;
    public static final int scenesdk_jindou_float_img = 0x7f0e01a5;
    public static final int scenesdk_jindou_reward_delegate_coin = 0x7f0e01a6;
    public static final int scenesdk_jindou_reward_delegate_fo_light = 0x7f0e01a7;
    public static final int scenesdk_little_download_fo_light = 0x7f0e01a8;
    /**
     * A digit inside a name, as here, is part of the resource's name and says nothing about its
     * id. This field's value is simply the next step in the run, 0x7f0e01a9.
     */
    public static final int scenesdk_open_5rmb_redpack = 0x7f0e01a9;
    public static final int scenesdk_reward_download_close_btn = 0x7f0e01aa;
    public static final int scenesdk_reward_download_progress_img = 0x7f0e01ab;
    public static final int scenesdk_reward_download_title_tag = 0x7f0e01ac;
    public static final int scenesdk_setting_arrow = 0x7f0e01ad;
    public static final int scenesdk_setting_feedback = 0x7f0e01ae;
    public static final int scenesdk_setting_notification = 0x7f0e01af;
    public static final int scenesdk_setting_permission = 0x7f0e01b0;
    public static final int scenesdk_setting_pop_window_bg = 0x7f0e01b1;
    public static final int scenesdk_setting_privacy = 0x7f0e01b2;
    public static final int scenesdk_setting_rollback = 0x7f0e01b3;
    public static final int scenesdk_setting_sdklist = 0x7f0e01b4;
    /**
     * The off and on switch images form a pair, 0x7f0e01b5 and 0x7f0e01b6. Code that swaps them on
     * a state change names one of the two fields, so renaming either one fails at compile time
     * rather than at run time.
     */
    public static final int scenesdk_setting_switch_off = 0x7f0e01b5;
    public static final int scenesdk_setting_switch_on = 0x7f0e01b6;
    public static final int scenesdk_setting_user_data = 0x7f0e01b7;
    public static final int scenesdk_setting_user_term = 0x7f0e01b8;
    public static final int scenesdk_signin_3day_no_signin_icon = 0x7f0e01b9;
    public static final int scenesdk_signin_3day_signin_icon = 0x7f0e01ba;
    public static final int scenesdk_signin_5yuan_award = 0x7f0e01bb;
    public static final int scenesdk_singin_3day_line_bg = 0x7f0e01bc;
    public static final int scenesdk_splash_style_default_icon = 0x7f0e01bd;
    public static final int scenesdk_video_home_list_item_ad_tag = 0x7f0e01be;
    public static final int scenesdk_webview_action_bar_back = 0x7f0e01bf;
    public static final int scenesdk_webview_action_bar_cancel = 0x7f0e01c0;
    public static final int scenesdk_webview_action_bar_more = 0x7f0e01c1;
    public static final int scenesdk_webview_button_more = 0x7f0e01c2;
    public static final int scenesdk_webview_button_redpoint = 0x7f0e01c3;
    public static final int scenesdk_webview_task_red_envelope_big = 0x7f0e01c4;
    public static final int scenesdk_webview_task_red_envelope_small = 0x7f0e01c5;
    public static final int scenesdk_webview_task_view_star = 0x7f0e01c6;
    public static final int scenesdk_wheel_extra_bg = 0x7f0e01c7;
    public static final int scenesdk_wheel_extra_reward_dialog_bg = 0x7f0e01c8;
    public static final int scenesdk_wheel_extra_reward_dialog_btn = 0x7f0e01c9;
    public static final int scenesdk_wheel_extra_reward_dialog_btn_icon = 0x7f0e01ca;
    public static final int scenesdk_wheel_extra_reward_dialog_close_btn = 0x7f0e01cb;
    public static final int scenesdk_wheel_extra_reward_layout_bg = 0x7f0e01cc;
    public static final int scenesdk_wheel_extra_reward_layout_close = 0x7f0e01cd;
    public static final int scenesdk_wheel_extra_title = 0x7f0e01ce;
    public static final int scenesdk_wheel_redpacket_dialog_bg = 0x7f0e01cf;
    public static final int scenesdk_wheel_redpacket_dialog_close_btn = 0x7f0e01d0;
    public static final int scenesdk_wheel_redpacket_result_dialog_bg = 0x7f0e01d1;
    /**
     * The three numbered tag fields take consecutive ids from 0x7f0e01d2 to 0x7f0e01d4. Choosing a
     * tag from a number still needs an explicit mapping to these fields, since the link from digit
     * to id holds only by declaration order.
     */
    public static final int scenesdk_zhike_reward_ad_tag_1 = 0x7f0e01d2;
    public static final int scenesdk_zhike_reward_ad_tag_2 = 0x7f0e01d3;
    public static final int scenesdk_zhike_reward_ad_tag_3 = 0x7f0e01d4;
    public static final int scenesdk_zhike_reward_ad_top_info_bg = 0x7f0e01d5;
    public static final int scenesdk_zhike_reward_feed_ad_top_shade = 0x7f0e01d6;
    public static final int scenesdk_zhike_reward_video_close_icon = 0x7f0e01d7;
    public static final int scenesdk_zhike_reward_video_open = 0x7f0e01d8;
    public static final int scenesdk_zhike_reward_video_redpacket = 0x7f0e01d9;
    public static final int scenesdk_zhike_reward_video_star = 0x7f0e01da;
    /**
     * The gap-free run ends two fields later at 0x7f0e01dc. This field, 0x7f0e01db, is still one
     * more than 0x7f0e01da above it.
     */
    public static final int song_icon = 0x7f0e01db;
    public static final int ssdk_privacy_blue_style_icon = 0x7f0e01dc;
    /**
     * This is the last field and holds the highest value, 0x7f0e01df. That is 0x7f0e01dc plus
     * three, so 0x7f0e01dd and 0x7f0e01de have no constant here. Moving this field elsewhere in
     * the list changes nothing, because lookups depend only on the value.
     */
    public static final int obraren_adsdk_icon = 0x7f0e01df;

    /**
     * This constructor is private and empty, so code outside the class cannot create an instance.
     * The class serves only as a namespace for the constants above.
     */
    private R$mipmap() {
    }
}
