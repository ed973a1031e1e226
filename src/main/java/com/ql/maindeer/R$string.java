/*
 * Holds integer ids for the app's string resources as public static final int constants, grouped
 * under comments by feature or library prefix, with no methods or state of their own. Other code
 * passes these ids to the platform's resource lookups to get the actual text, which is stored in
 * the packaged resource table and not here. Every value shown starts with 0x7f06, so the constants
 * differ only in their low 16 bits. Each value must match its entry in the packaged table, not its
 * position in this file. Because the fields are compile-time constants, Java copies their values
 * into every class that reads them, so a change here takes effect there only after those classes
 * are recompiled.
 */
package com.ql.maindeer;

/**
 * 字符串定义类
 * 
 */
public final class R$string {
	//base
	public static final int dianru_app_id = 0x7f0600b3;
	/**
	 * dianjoy_app_id (0x7f0600b2) is written after dianru_app_id (0x7f0600b3) although its id is
	 * one lower, so order within a group says nothing about id order; when editing, keep each
	 * value rather than each position.
	 */
	public static final int dianjoy_app_id = 0x7f0600b2;
	/**
	 * Java does not check these ints for clashes: if two names were given the same value, both
	 * would silently resolve to the same string at run time.
	 */
	public static final int domob_publisher_id = 0x7f0600b4;
	public static final int umeng_app_key = 0x7f0600da;
	public static final int waps_app_id = 0x7f0600dd;
	public static final int jpush_app_key = 0x7f0600c3;
	/**
	 * is_simulator holds a resource id like its neighbours, not a boolean; its value 0x7f0600c2
	 * says nothing about the device and only names a string entry.
	 */
	public static final int is_simulator = 0x7f0600c2;

	//appintro & list
	public static final int define_appintro = 0x7f06009c;
	/**
	 * The library_appintro_ entries use ten consecutive ids, 0x7f0600c4 to 0x7f0600cd, but are
	 * listed out of order; for example author (0xc4) appears below libraryVersion (0xca).
	 */
	public static final int library_appintro_libraryName = 0x7f0600c9;
	public static final int library_appintro_authorWebsite = 0x7f0600c5;
	public static final int library_appintro_isOpenSource = 0x7f0600c7;
	public static final int library_appintro_libraryVersion = 0x7f0600ca;
	public static final int library_appintro_author = 0x7f0600c4;
	public static final int library_appintro_repositoryLink = 0x7f0600cd;
	public static final int library_appintro_libraryDescription = 0x7f0600c8;
	public static final int library_appintro_libraryWebsite = 0x7f0600cb;
	public static final int library_appintro_classPath = 0x7f0600c6;
	public static final int library_appintro_licenseId = 0x7f0600cc;
	/**
	 * confirm (0x7f06009b) and cancel (0x7f06009a) sit next to define_appintro (0x7f06009c), while
	 * skip_button (0xce) and done_button (0xb5) come from elsewhere in the table, so one section
	 * comment here covers several separate id ranges.
	 */
	public static final int confirm = 0x7f06009b;
	public static final int cancel = 0x7f06009a;
	public static final int skip_button = 0x7f0600ce;
	public static final int done_button = 0x7f0600b5;
	/**
	 * The list-header and loading strings fall between 0x7f06006b and 0x7f060073, but 0x6f and
	 * 0x70 in that range belong to menu_header_title and menu_save_phone further down.
	 */
	public static final int listview_header_hint_normal = 0x7f06006b;
	public static final int listview_header_hint_release = 0x7f06006c;
	public static final int listview_header_last_time = 0x7f06006d;
	public static final int listview_loading = 0x7f06006e;
	public static final int nomore_loading = 0x7f060071;
	public static final int refreshing = 0x7f060073;
	public static final int refresh_done = 0x7f060072;

	//action bar
	public static final int abc_action_bar_home_description = 0x7f060000;
	/**
	 * The abc_ block and status_bar_notification_info_overflow hold twenty ids in ascending order,
	 * 0x7f060000 to 0x7f060013, and 0x7f060000 is the lowest id in the class.
	 */
	public static final int abc_action_bar_home_description_format = 0x7f060001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
	public static final int abc_action_bar_up_description = 0x7f060003;
	public static final int abc_action_menu_overflow_description = 0x7f060004;
	public static final int abc_action_mode_done = 0x7f060005;
	public static final int abc_activity_chooser_view_see_all = 0x7f060006;
	public static final int abc_activitychooserview_choose_application = 0x7f060007;
	public static final int abc_capital_off = 0x7f060008;
	public static final int abc_capital_on = 0x7f060009;
	public static final int abc_search_hint = 0x7f06000a;
	public static final int abc_searchview_description_clear = 0x7f06000b;
	public static final int abc_searchview_description_query = 0x7f06000c;
	public static final int abc_searchview_description_search = 0x7f06000d;
	public static final int abc_searchview_description_submit = 0x7f06000e;
	public static final int abc_searchview_description_voice = 0x7f06000f;
	public static final int abc_shareactionprovider_share_with = 0x7f060010;
	public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
	public static final int abc_toolbar_collapse_description = 0x7f060012;
	/**
	 * This run ends at 0x7f060013, and ssdk_alipay takes 0x7f060014, the next id. The ids follow
	 * one table whatever section comment a name is written under.
	 */
	public static final int status_bar_notification_info_overflow = 0x7f060013;

	//app
	public static final int app_name = 0x7f060067;
	/**
	 * app_name (0x7f060067) lies far below the home_ entries, which run from 0x7f0600b6 to
	 * 0x7f0600c0 with income_text right after at 0xc1, so this section is not one block of ids.
	 */
	public static final int home_receive = 0x7f0600bd;
	public static final int home_no_today_income = 0x7f0600bc;
	public static final int home_lottery = 0x7f0600bb;
	public static final int home_daily_task = 0x7f0600b6;
	public static final int home_share_task = 0x7f0600be;
	public static final int home_dynamic = 0x7f0600b9;
	public static final int home_union_task = 0x7f0600bf;
	public static final int home_withdraw = 0x7f0600c0;
	public static final int income_text = 0x7f0600c1;
	public static final int home_deadline_task = 0x7f0600b7;
	public static final int home_depth_task = 0x7f0600b8;
	public static final int home_level_task = 0x7f0600ba;
	/**
	 * The sliding_ entries, including sliding_menu_id written lower down among the dialog lines,
	 * take the six ids 0x7f0600cf to 0x7f0600d4.
	 */
	public static final int sliding_no_name = 0x7f0600d4;
	public static final int sliding_menu_disciple = 0x7f0600cf;
	public static final int sliding_menu_earn = 0x7f0600d0;
	public static final int sliding_menu_withdraw = 0x7f0600d3;
	public static final int sliding_menu_new = 0x7f0600d2;
	/**
	 * The dialog_ names fill 0x7f06009d (dialog_exit) through 0x7f0600b1 (dialog_yuan): 0xb1 minus
	 * 0x9d is 20, giving twenty-one ids, one for each of the twenty-one dialog_ fields here.
	 */
	public static final int dialog_update_title = 0x7f0600ae;
	public static final int dialog_update_subtitle = 0x7f0600ad;
	/**
	 * sliding_menu_id (0xd1) is declared between dialog entries but numerically sits between
	 * sliding_menu_earn (0xd0) and sliding_menu_new (0xd2).
	 */
	public static final int sliding_menu_id = 0x7f0600d1;
	public static final int dialog_network_title = 0x7f0600a0;
	public static final int dialog_network_subtitle = 0x7f06009f;
	public static final int dialog_network_error_title = 0x7f06009e;
	public static final int dialog_permission_title = 0x7f0600a7;
	public static final int dialog_yuan = 0x7f0600b1;
	public static final int dialog_number_signed = 0x7f0600a5;
	public static final int dialog_exit = 0x7f06009d;
	public static final int dialog_permission_subtitle = 0x7f0600a6;
	public static final int dialog_to_permission = 0x7f0600ac;
	public static final int dialog_refresh = 0x7f0600ab;
	public static final int dialog_red_title = 0x7f0600aa;
	/**
	 * dialog_red_subtitle_a and dialog_red_subtitle_b are two separate entries, 0xa8 and 0xa9, so
	 * each part is fetched with its own id.
	 */
	public static final int dialog_red_subtitle_a = 0x7f0600a8;
	public static final int dialog_red_subtitle_b = 0x7f0600a9;
	public static final int dialog_white_title = 0x7f0600b0;
	public static final int dialog_white_subtitle = 0x7f0600af;
	public static final int dialog_new_red_packet = 0x7f0600a1;
	public static final int dialog_new_red_packet_gain = 0x7f0600a2;
	public static final int dialog_new_red_packet_yes = 0x7f0600a4;
	public static final int dialog_new_red_packet_no = 0x7f0600a3;

	//image file
	public static final int image_save_failure = 0x7f060068;
	/**
	 * These entries fill gaps in the low range: actionbar_activity_not_found is 0x66, directly
	 * below app_name at 0x67, and image_save_failure, image_save_success and intro take 0x68 to
	 * 0x6a just before the list strings.
	 */
	public static final int image_save_success = 0x7f060069;
	public static final int intro = 0x7f06006a;
	public static final int menu_save_phone = 0x7f060070;
	public static final int menu_header_title = 0x7f06006f;
	public static final int actionbar_activity_not_found = 0x7f060066;

	//友盟
	public static final int umeng_common_info_interrupt = 0x7f06007b;
	/**
	 * The entries under this heading form one unbroken run from 0x7f060074 to 0x7f060098, but the
	 * file lists the 0x74 to 0x7c entries last, so their position here does not follow their ids.
	 */
	public static final int umeng_common_patch_finish = 0x7f06007d;
	public static final int umeng_common_pause_notification_prefix = 0x7f06007e;
	public static final int umeng_common_silent_download_finish = 0x7f06007f;
	public static final int umeng_common_start_download_notification = 0x7f060080;
	public static final int umeng_common_start_patch_notification = 0x7f060081;
	public static final int umeng_example_fb_home_btn_simple = 0x7f060082;
	public static final int umeng_example_home_btn_ad = 0x7f060083;
	public static final int umeng_example_home_btn_analytics = 0x7f060084;
	public static final int umeng_example_home_btn_fb = 0x7f060085;
	public static final int umeng_example_home_btn_plus = 0x7f060086;
	public static final int umeng_example_home_btn_tools = 0x7f060087;
	public static final int umeng_example_home_btn_update = 0x7f060088;
	public static final int umeng_example_home_btn_xp = 0x7f060089;
	public static final int umeng_example_home_btn_xp_ufp = 0x7f06008a;
	public static final int umeng_example_home_hint_wait = 0x7f06008b;
	public static final int umeng_example_xp_home_btn_banner = 0x7f06008c;
	public static final int umeng_example_xp_home_btn_banner_ufp = 0x7f06008d;
	public static final int umeng_example_xp_home_btn_container = 0x7f06008e;
	public static final int umeng_example_xp_home_btn_container_header = 0x7f06008f;
	public static final int umeng_example_xp_home_btn_custom = 0x7f060090;
	public static final int umeng_example_xp_home_btn_handler = 0x7f060091;
	public static final int umeng_example_xp_home_btn_handler_ufp = 0x7f060092;
	public static final int umeng_example_xp_home_btn_push_header = 0x7f060093;
	public static final int umeng_example_xp_home_btn_tab = 0x7f060094;
	public static final int umeng_example_xp_home_btn_textlink = 0x7f060095;
	public static final int umeng_example_xp_home_btn_wap = 0x7f060096;
	public static final int umeng_example_xp_home_btn_wap_ufp = 0x7f060097;
	public static final int umeng_example_xp_home_handler_icons = 0x7f060098;
	/**
	 * These eight ids, 0x74 through 0x7a plus 0x7c, are lower than every entry above them in this
	 * section, and 0x7b sits above as umeng_common_info_interrupt.
	 */
	public static final int umeng_common_action_cancel = 0x7f060074;
	public static final int umeng_common_action_continue = 0x7f060075;
	public static final int umeng_common_action_info_exist = 0x7f060076;
	public static final int umeng_common_action_pause = 0x7f060077;
	public static final int umeng_common_download_failed = 0x7f060078;
	public static final int umeng_common_download_finish = 0x7f060079;
	public static final int umeng_common_download_notification_prefix = 0x7f06007a;
	public static final int umeng_common_network_break_alert = 0x7f06007c;

	//友盟更新
	public static final int UMAppUpdate = 0x7f060059;
	/**
	 * Apart from UMUpdateCheck, the UM entries take the thirteen ids 0x7f060059 to 0x7f060065, one
	 * for each of the other thirteen fields in this section.
	 */
	public static final int UMBreak_Network = 0x7f06005a;
	public static final int UMDialog_InstallAPK = 0x7f06005b;
	public static final int UMGprsCondition = 0x7f06005c;
	public static final int UMIgnore = 0x7f06005d;
	public static final int UMNewVersion = 0x7f06005e;
	public static final int UMNotNow = 0x7f06005f;
	public static final int UMTargetSize = 0x7f060060;
	public static final int UMToast_IsUpdating = 0x7f060061;
	/**
	 * UMUpdateCheck at 0x7f060099 lies outside its neighbours' range, one above
	 * umeng_example_xp_home_handler_icons at 0x7f060098.
	 */
	public static final int UMUpdateCheck = 0x7f060099;
	public static final int UMUpdateContent = 0x7f060062;
	public static final int UMUpdateNow = 0x7f060063;
	public static final int UMUpdateSize = 0x7f060064;
	public static final int UMUpdateTitle = 0x7f060065;

	//ShareSDK分享
	public static final int ssdk_shortmessage = 0x7f060043;
	/**
	 * Most ssdk_ ids lie between 0x7f060014 and 0x7f060058, but a few, such as ssdk_baidutieba at
	 * 0x7f0600d5, sit near the end of the table with the last section's entries.
	 */
	public static final int ssdk_sinaweibo = 0x7f060044;
	public static final int ssdk_sohusuishenkan = 0x7f060046;
	public static final int ssdk_sohumicroblog = 0x7f060045;
	public static final int ssdk_tencentweibo = 0x7f060047;
	public static final int ssdk_tumblr = 0x7f060048;
	public static final int ssdk_twitter = 0x7f060049;
	public static final int ssdk_use_login_button = 0x7f06004a;
	public static final int ssdk_wechat = 0x7f06004d;
	public static final int ssdk_wechat_client_inavailable = 0x7f06004e;
	public static final int ssdk_wechatfavorite = 0x7f06004f;
	public static final int ssdk_qq = 0x7f06003b;
	public static final int ssdk_qq_client_inavailable = 0x7f06003c;
	public static final int ssdk_qzone = 0x7f06003d;
	public static final int ssdk_renren = 0x7f06003e;
	public static final int ssdk_share_to_mingdao = 0x7f06003f;
	public static final int ssdk_share_to_qq = 0x7f060040;
	public static final int ssdk_share_to_qzone = 0x7f060041;
	public static final int ssdk_share_to_qzone_default = 0x7f060042;
	public static final int ssdk_vkontakte = 0x7f06004b;
	public static final int ssdk_website = 0x7f06004c;
	public static final int ssdk_alipay = 0x7f060014;
	public static final int ssdk_alipay_client_inavailable = 0x7f060015;
	public static final int ssdk_bluetooth = 0x7f060016;
	public static final int ssdk_douban = 0x7f060017;
	public static final int ssdk_dropbox = 0x7f060018;
	public static final int ssdk_email = 0x7f060019;
	public static final int ssdk_evernote = 0x7f06001a;
	public static final int ssdk_facebook = 0x7f06001b;
	public static final int ssdk_facebookmessenger = 0x7f06001c;
	public static final int ssdk_facebookmessenger_client_inavailable = 0x7f06001d;
	public static final int ssdk_flickr = 0x7f06001e;
	public static final int ssdk_foursquare = 0x7f06001f;
	public static final int ssdk_googleplus = 0x7f060021;
	public static final int ssdk_google_plus_client_inavailable = 0x7f060020;
	public static final int ssdk_instagram = 0x7f060022;
	public static final int ssdk_instagram_client_inavailable = 0x7f060023;
	public static final int ssdk_instapager_email_or_password_incorrect = 0x7f060024;
	public static final int ssdk_instapaper = 0x7f060025;
	public static final int ssdk_instapaper_email = 0x7f060026;
	public static final int ssdk_instapaper_login = 0x7f060027;
	public static final int ssdk_instapaper_logining = 0x7f060028;
	public static final int ssdk_instapaper_pwd = 0x7f060029;
	public static final int ssdk_kaixin = 0x7f06002a;
	public static final int ssdk_kakaostory = 0x7f06002b;
	public static final int ssdk_kakaostory_client_inavailable = 0x7f06002c;
	public static final int ssdk_kakaotalk = 0x7f06002d;
	public static final int ssdk_kakaotalk_client_inavailable = 0x7f06002e;
	public static final int ssdk_laiwang = 0x7f06002f;
	public static final int ssdk_laiwang_client_inavailable = 0x7f060030;
	public static final int ssdk_laiwangmoments = 0x7f060031;
	public static final int ssdk_line = 0x7f060032;
	public static final int ssdk_line_client_inavailable = 0x7f060033;
	public static final int ssdk_linkedin = 0x7f060034;
	public static final int ssdk_mingdao = 0x7f060035;
	public static final int ssdk_mingdao_share_content = 0x7f060036;
	public static final int ssdk_pinterest = 0x7f060038;
	public static final int ssdk_pinterest_client_inavailable = 0x7f060039;
	public static final int ssdk_pocket = 0x7f06003a;
	public static final int ssdk_yixinmoments = 0x7f060057;
	public static final int ssdk_yixin_client_inavailable = 0x7f060056;
	public static final int ssdk_yixin = 0x7f060055;
	public static final int ssdk_whatsapp_client_inavailable = 0x7f060054;
	public static final int ssdk_whatsapp = 0x7f060053;
	public static final int ssdk_weibo_upload_content = 0x7f060052;
	public static final int ssdk_weibo_oauth_regiseter = 0x7f060051;
	public static final int ssdk_wechatmoments = 0x7f060050;

	/**
	 * Entries with no section comment mix two ranges: ssdk_youdao and ssdk_neteasemicroblog belong
	 * to the low share range, while the rest fall within 0x7f0600d5 to 0x7f0600dc, where 0xda and
	 * 0xdd belong to umeng_app_key and waps_app_id at the top of the class.
	 */
	public static final int tb_munion_tip_download_prefix = 0x7f0600d9;
	public static final int union_integral_tip = 0x7f0600dc;
	/**
	 * umeng_common_icon is a string id (0x7f0600db) like every other field in this class, even
	 * though its name mentions an icon.
	 */
	public static final int umeng_common_icon = 0x7f0600db;
	public static final int ssdk_baidutieba = 0x7f0600d5;
	public static final int ssdk_baidutieba_client_inavailable = 0x7f0600d6;
	public static final int ssdk_instapager_login_html = 0x7f0600d7;
	public static final int ssdk_share_to_baidutieba = 0x7f0600d8;
	/**
	 * ssdk_youdao at 0x7f060058 comes right after ssdk_yixinmoments (0x57) and right before
	 * UMAppUpdate (0x59), which starts the update section's run.
	 */
	public static final int ssdk_youdao = 0x7f060058;
	/**
	 * ssdk_neteasemicroblog at 0x7f060037 fills the slot between ssdk_mingdao_share_content (0x36)
	 * and ssdk_pinterest (0x38), though it is written at the very end of the class.
	 */
	public static final int ssdk_neteasemicroblog = 0x7f060037;
}
