package cn.zenvalix.ningbogkm;

public final class R {

    public static final class animator {

        public static final int anim001 = 2130968576;

        public static final int anim002 = 2130968577;

        public static final int anim003 = 2130968578;

        public static final int anim004 = 2130968579;
    }

    public static final class array {

        public static final int aaaa = 2131230723;

        public static final int bbbb = 2131230720;

        public static final int cccc = 2131230721;

        public static final int smssdk_country_group_a = 2131230724;

        public static final int smssdk_country_group_b = 2131230725;

        public static final int smssdk_country_group_c = 2131230726;

        public static final int smssdk_country_group_d = 2131230727;

        public static final int smssdk_country_group_e = 2131230728;

        public static final int smssdk_country_group_f = 2131230729;

        public static final int smssdk_country_group_g = 2131230730;

        public static final int smssdk_country_group_h = 2131230731;

        public static final int smssdk_country_group_i = 2131230732;

        public static final int smssdk_country_group_j = 2131230733;

        public static final int smssdk_country_group_k = 2131230734;

        public static final int smssdk_country_group_l = 2131230735;

        public static final int smssdk_country_group_m = 2131230736;

        public static final int smssdk_country_group_n = 2131230737;

        public static final int smssdk_country_group_o = 2131230738;

        public static final int smssdk_country_group_p = 2131230739;

        public static final int smssdk_country_group_q = 2131230740;

        public static final int smssdk_country_group_r = 2131230741;

        public static final int smssdk_country_group_s = 2131230742;

        public static final int smssdk_country_group_t = 2131230743;

        public static final int smssdk_country_group_u = 2131230744;

        public static final int smssdk_country_group_v = 2131230745;

        public static final int smssdk_country_group_w = 2131230746;

        public static final int smssdk_country_group_x = 2131230747;

        public static final int smssdk_country_group_y = 2131230748;

        public static final int smssdk_country_group_z = 2131230749;

        public static final int ssss = 2131230722;
    }

    public static final class attr {

        public static final int pstsDividerColor = 2130771970;

        public static final int pstsDividerPadding = 2130771973;

        public static final int pstsIndicatorColor = 2130771968;

        public static final int pstsIndicatorHeight = 2130771971;

        public static final int pstsScrollOffset = 2130771975;

        public static final int pstsShouldExpand = 2130771977;

        public static final int pstsTabBackground = 2130771976;

        public static final int pstsTabPaddingLeftRight = 2130771974;

        public static final int pstsTextAllCaps = 2130771978;

        public static final int pstsUnderlineColor = 2130771969;

        public static final int pstsUnderlineHeight = 2130771972;
    }

    public static final class color {

        public static final int bg = 2131099656;

        public static final int bg_gray = 2131099653;

        public static final int black = 2131099651;

        public static final int black2 = 2131099672;

        public static final int blue = 2131099669;

        public static final int buttom_buttom = 2131099676;

        public static final int buttom_centre = 2131099675;

        public static final int buttom_top = 2131099674;

        public static final int click_color = 2131099673;

        public static final int coffee = 2131099671;

        public static final int gray = 2131099663;

        public static final int light_blue = 2131099664;

        public static final int light_gray = 2131099665;

        public static final int light_orange = 2131099670;

        public static final int lightblue = 2131099657;

        public static final int lightorange = 2131099658;

        public static final int nomalGray = 2131099668;

        public static final int orange = 2131099654;

        public static final int orange_red = 2131099666;

        public static final int red = 2131099659;

        public static final int shudu_dark = 2131099678;

        public static final int shudu_light = 2131099677;

        public static final int smssdk_black = 2131099686;

        public static final int smssdk_gray = 2131099687;

        public static final int smssdk_gray_press = 2131099680;

        public static final int smssdk_lv_item_divider = 2131099685;

        public static final int smssdk_lv_item_selector = 2131099684;

        public static final int smssdk_lv_title_color = 2131099683;

        public static final int smssdk_lv_tv_color = 2131099682;

        public static final int smssdk_transparent = 2131099681;

        public static final int smssdk_white = 2131099679;

        public static final int transparent = 2131099655;

        public static final int transparentdarkgray = 2131099660;

        public static final int transparentgray = 2131099661;

        public static final int txt_blue = 2131099648;

        public static final int txt_gray = 2131099649;

        public static final int txt_orange = 2131099652;

        public static final int white = 2131099650;

        public static final int whiteGray = 2131099667;

        public static final int yellow = 2131099662;
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 2131165184;

        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {

        public static final int app_logo002 = 2130837504;

        public static final int app_logo003 = 2130837505;

        public static final int app_name = 2130837506;

        public static final int background = 2130837507;

        public static final int background_back = 2130837508;

        public static final int background_back_cc = 2130837509;

        public static final int background_corners_bg = 2130837510;

        public static final int background_daojiao6495ed = 2130837511;

        public static final int background_login = 2130837512;

        public static final int background_login_div_bg = 2130837513;

        public static final int background_variable = 2130837514;

        public static final int background_variable_color = 2130837515;

        public static final int button_background_bule_355aaa = 2130837516;

        public static final int check4800 = 2130837517;

        public static final int check4801 = 2130837518;

        public static final int colortest = 2130837519;

        public static final int dayandoudou512 = 2130837520;

        public static final int deviceconfigure = 2130837521;

        public static final int eyetest = 2130837522;

        public static final int function = 2130837523;

        public static final int hardware = 2130837524;

        public static final int home4800 = 2130837525;

        public static final int home4801 = 2130837526;

        public static final int ic_launcher = 2130837527;

        public static final int level = 2130837528;

        public static final int login = 2130837529;

        public static final int more4800 = 2130837530;

        public static final int more4801 = 2130837531;

        public static final int password = 2130837532;

        public static final int passwordagain = 2130837533;

        public static final int screenlock = 2130837534;

        public static final int semang002 = 2130837535;

        public static final int semang003 = 2130837536;

        public static final int semang004 = 2130837537;

        public static final int semang005 = 2130837538;

        public static final int semang006 = 2130837539;

        public static final int semang007 = 2130837540;

        public static final int semang2970 = 2130837541;

        public static final int semang69 = 2130837542;

        public static final int semang7362 = 2130837543;

        public static final int shape_corners_bg = 2130837544;

        public static final int shape_corners_bg_3a5fcd = 2130837545;

        public static final int shape_corners_bg_ff0000 = 2130837546;

        public static final int shape_corners_bg_ff00ff = 2130837547;

        public static final int shape_corners_white = 2130837548;

        public static final int smssdk_back_arrow = 2130837549;

        public static final int smssdk_back_arrow2 = 2130837550;

        public static final int smssdk_btn_disenable = 2130837551;

        public static final int smssdk_btn_enable = 2130837552;

        public static final int smssdk_circular_bg = 2130837553;

        public static final int smssdk_corners_bg = 2130837554;

        public static final int smssdk_corners_bg_nor = 2130837555;

        public static final int smssdk_corners_bg_pre = 2130837556;

        public static final int smssdk_country_bg_selector = 2130837557;

        public static final int smssdk_country_group_scroll_down = 2130837558;

        public static final int smssdk_country_group_scroll_up = 2130837559;

        public static final int smssdk_dialog_bg = 2130837560;

        public static final int smssdk_dialog_btn_back = 2130837561;

        public static final int smssdk_dialog_btn_nor = 2130837576;

        public static final int smssdk_dialog_btn_pre = 2130837577;

        public static final int smssdk_input_bg_focus = 2130837562;

        public static final int smssdk_input_bg_special_focus = 2130837563;

        public static final int smssdk_sharesdk_icon = 2130837564;

        public static final int software = 2130837565;

        public static final int ss1024 = 2130837566;

        public static final int ssdk_oks_ptr_ptr = 2130837567;

        public static final int store4800 = 2130837568;

        public static final int store4801 = 2130837569;

        public static final int suggestion = 2130837570;

        public static final int user = 2130837571;

        public static final int userhandle = 2130837572;

        public static final int username = 2130837573;

        public static final int welcome_background = 2130837574;

        public static final int zhanghu = 2130837575;
    }

    public static final class id {

        public static final int Button1 = 2131492951;

        public static final int LinearLayout1 = 2131492953;

        public static final int LinearLayout2 = 2131492955;

        public static final int LinearLayout3 = 2131492958;

        public static final int TextView01 = 2131492889;

        public static final int account_management_button1 = 2131492970;

        public static final int action_settings = 2131492999;

        public static final int activity_main_get_points = 2131492959;

        public static final int activity_main_private_conversation = 2131492956;

        public static final int btn_dialog_cancel = 2131492974;

        public static final int btn_dialog_ok = 2131492973;

        public static final int btn_next = 2131492983;

        public static final int btn_set_password = 2131492962;

        public static final int btn_submit = 2131492978;

        public static final int button1 = 2131492942;

        public static final int colorblind_button1 = 2131492866;

        public static final int colorblind_button2 = 2131492867;

        public static final int colorblind_button3 = 2131492868;

        public static final int colorblind_imageView1 = 2131492865;

        public static final int configure_button1 = 2131492878;

        public static final int configure_editText1 = 2131492872;

        public static final int configure_editText2 = 2131492875;

        public static final int configure_textView1 = 2131492870;

        public static final int configure_textView2 = 2131492871;

        public static final int configure_textView3 = 2131492873;

        public static final int configure_textView4 = 2131492874;

        public static final int configure_textView5 = 2131492877;

        public static final int configure_textView6 = 2131492879;

        public static final int configure_textView7 = 2131492876;

        public static final int et_phone_nunber = 2131492954;

        public static final int et_put_identify = 2131492977;

        public static final int et_set_password = 2131492957;

        public static final int et_set_password_again = 2131492960;

        public static final int et_write_phone = 2131492982;

        public static final int fragment_chart_textView1 = 2131492880;

        public static final int fragment_chart_textView3 = 2131492882;

        public static final int fragment_chart_textView4 = 2131492883;

        public static final int fragment_chart_textView5 = 2131492885;

        public static final int fragment_chart_textView7 = 2131492890;

        public static final int fragment_chart_textView8 = 2131492886;

        public static final int fragment_chart_textView9 = 2131492888;

        public static final int fragment_more_textView1 = 2131492891;

        public static final int fragment_more_textView10 = 2131492901;

        public static final int fragment_more_textView11 = 2131492900;

        public static final int fragment_more_textView3 = 2131492892;

        public static final int fragment_more_textView4 = 2131492893;

        public static final int fragment_more_textView5 = 2131492894;

        public static final int fragment_more_textView6 = 2131492895;

        public static final int fragment_more_textView7 = 2131492897;

        public static final int fragment_more_textView8 = 2131492898;

        public static final int fragment_more_textView9 = 2131492899;

        public static final int fragment_test_textView2 = 2131492904;

        public static final int fragment_test_textView3 = 2131492906;

        public static final int fragment_test_textView5 = 2131492907;

        public static final int gif1 = 2131492998;

        public static final int imageView1 = 2131492881;

        public static final int imageView2 = 2131492884;

        public static final int imageView3 = 2131492887;

        public static final int imageView4 = 2131492896;

        public static final int llTitle = 2131492985;

        public static final int ll_back = 2131492984;

        public static final int lockscreen_rest_minute = 2131492936;

        public static final int lockscreen_rest_second = 2131492938;

        public static final int lockscreen_set_minute = 2131492930;

        public static final int lockscreen_set_second = 2131492932;

        public static final int lockscreen_textView10 = 2131492931;

        public static final int lockscreen_textView12 = 2131492939;

        public static final int lockscreen_textView2 = 2131492929;

        public static final int lockscreen_textView3 = 2131492940;

        public static final int lockscreen_textView4 = 2131492935;

        public static final int lockscreen_textView5 = 2131492934;

        public static final int lockscreen_textView6 = 2131492943;

        public static final int lockscreen_textView7 = 2131492941;

        public static final int lockscreen_textView8 = 2131492933;

        public static final int lockscreen_textView9 = 2131492937;

        public static final int lockscreen_title = 2131492928;

        public static final int login_EditText1 = 2131492945;

        public static final int login_EditText2 = 2131492947;

        public static final int login_button1 = 2131492949;

        public static final int login_imageView1 = 2131492944;

        public static final int login_imageView2 = 2131492946;

        public static final int login_textView4 = 2131492948;

        public static final int login_textView6 = 2131492950;

        public static final int mBottomTabView = 2131492864;

        public static final int mBottomTabView1 = 2131492989;

        public static final int menulist_day = 2131492908;

        public static final int menulist_month = 2131492909;

        public static final int menulist_software_day = 2131492987;

        public static final int menulist_software_month = 2131492988;

        public static final int menulist_software_week = 2131492990;

        public static final int menulist_software_year = 2131492991;

        public static final int menulist_week = 2131492910;

        public static final int menulist_year = 2131492911;

        public static final int my_music = 2131492902;

        public static final int revise_EditText1 = 2131492965;

        public static final int revise_EditText2 = 2131492967;

        public static final int revise_imageView1 = 2131492964;

        public static final int revise_textView1 = 2131492963;

        public static final int revise_textView2 = 2131492966;

        public static final int revise_textView3 = 2131492968;

        public static final int revise_textView6 = 2131492971;

        public static final int revise_textView7 = 2131492969;

        public static final int rl_country = 2131492979;

        public static final int test_imv_tabline = 2131492995;

        public static final int test_lin_sub1 = 2131492992;

        public static final int test_lin_sub2 = 2131492993;

        public static final int test_lin_sub3 = 2131492994;

        public static final int test_vision = 2131492996;

        public static final int textView1 = 2131492869;

        public static final int textView10 = 2131492918;

        public static final int textView11 = 2131492919;

        public static final int textView12 = 2131492920;

        public static final int textView13 = 2131492921;

        public static final int textView14 = 2131492922;

        public static final int textView15 = 2131492923;

        public static final int textView16 = 2131492924;

        public static final int textView17 = 2131492925;

        public static final int textView18 = 2131492926;

        public static final int textView19 = 2131492927;

        public static final int textView2 = 2131492903;

        public static final int textView3 = 2131492905;

        public static final int textView4 = 2131492912;

        public static final int textView5 = 2131492913;

        public static final int textView6 = 2131492917;

        public static final int textView7 = 2131492914;

        public static final int textView8 = 2131492915;

        public static final int textView9 = 2131492916;

        public static final int tv_country = 2131492980;

        public static final int tv_country_num = 2131492981;

        public static final int tv_dialog_hint = 2131492972;

        public static final int tv_dialog_title = 2131492986;

        public static final int tv_identify_notify = 2131492975;

        public static final int tv_phone = 2131492976;

        public static final int tv_title = 2131492952;

        public static final int tv_unreceive_identify = 2131492961;

        public static final int vtd_textView6 = 2131492997;
    }

    public static final class layout {

        public static final int activity_tab = 2130903040;

        public static final int colorblind_test = 2130903041;

        public static final int configure = 2130903042;

        public static final int fragment_chart = 2130903043;

        public static final int fragment_more = 2130903044;

        public static final int fragment_store = 2130903045;

        public static final int fragment_test = 2130903046;

        public static final int hardware_test_day = 2130903047;

        public static final int hardware_test_month = 2130903048;

        public static final int hardware_test_result = 2130903049;

        public static final int hardware_test_week = 2130903050;

        public static final int hardware_test_year = 2130903051;

        public static final int instruction = 2130903052;

        public static final int lockscreen = 2130903053;

        public static final int login = 2130903054;

        public static final int register = 2130903055;

        public static final int revise = 2130903056;

        public static final int smssdk_back_verify_dialog = 2130903057;

        public static final int smssdk_input_identify_num_page = 2130903058;

        public static final int smssdk_progress_dialog = 2130903059;

        public static final int smssdk_regist_page = 2130903060;

        public static final int smssdk_search_title_layout = 2130903061;

        public static final int smssdk_send_msg_dialog = 2130903062;

        public static final int smssdk_title_layout = 2130903063;

        public static final int software_test_day = 2130903064;

        public static final int software_test_month = 2130903065;

        public static final int software_test_result = 2130903066;

        public static final int software_test_week = 2130903067;

        public static final int software_test_year = 2130903068;

        public static final int suggestion = 2130903069;

        public static final int top_sub_tab_3 = 2130903070;

        public static final int vision_result = 2130903071;

        public static final int welcome = 2130903072;
    }

    public static final class menu {

        public static final int tab = 2131427328;
    }

    public static final class string {

        public static final int Coming_soon = 2131296346;

        public static final int Eyes = 2131296366;

        public static final int action_settings = 2131296338;

        public static final int app_name = 2131296337;

        public static final int chart_suggestion = 2131296373;

        public static final int colorblind_test = 2131296341;

        public static final int day = 2131296369;

        public static final int hardware_test_result = 2131296344;

        public static final int initial_password = 2131296358;

        public static final int initial_username = 2131296357;

        public static final int kanbuqing = 2131296367;

        public static final int lefteye = 2131296364;

        public static final int month = 2131296371;

        public static final int more_account_mangement = 2131296350;

        public static final int more_configure = 2131296347;

        public static final int more_configure_configure = 2131296360;

        public static final int more_instruction = 2131296349;

        public static final int more_leave = 2131296354;

        public static final int more_lockscreen = 2131296348;

        public static final int more_login = 2131296351;

        public static final int more_register = 2131296352;

        public static final int more_revise = 2131296353;

        public static final int more_revise_revise = 2131296363;

        public static final int new_password = 2131296359;

        public static final int please_enter_password = 2131296356;

        public static final int please_enter_username = 2131296355;

        public static final int please_enter_wifi_name = 2131296376;

        public static final int please_enter_wifi_password = 2131296377;

        public static final int register_now = 2131296375;

        public static final int righteye = 2131296365;

        public static final int smssdk_add_contact = 2131296329;

        public static final int smssdk_back = 2131296289;

        public static final int smssdk_cancel = 2131296296;

        public static final int smssdk_choice_invite_phones = 2131296325;

        public static final int smssdk_choose_country = 2131296309;

        public static final int smssdk_close_identify_page_dialog = 2131296327;

        public static final int smssdk_contacts_detail = 2131296323;

        public static final int smssdk_contacts_in_app = 2131296318;

        public static final int smssdk_contacts_out_app = 2131296319;

        public static final int smssdk_contacts_phones = 2131296324;

        public static final int smssdk_country = 2131296293;

        public static final int smssdk_country_not_support_currently = 2131296311;

        public static final int smssdk_error_desc_511 = 2131296257;

        public static final int smssdk_error_desc_512 = 2131296258;

        public static final int smssdk_error_desc_513 = 2131296259;

        public static final int smssdk_error_desc_514 = 2131296260;

        public static final int smssdk_error_desc_515 = 2131296261;

        public static final int smssdk_error_desc_516 = 2131296262;

        public static final int smssdk_error_desc_517 = 2131296263;

        public static final int smssdk_error_desc_518 = 2131296264;

        public static final int smssdk_error_desc_519 = 2131296265;

        public static final int smssdk_error_desc_520 = 2131296266;

        public static final int smssdk_error_desc_521 = 2131296267;

        public static final int smssdk_error_desc_522 = 2131296268;

        public static final int smssdk_error_desc_523 = 2131296269;

        public static final int smssdk_error_desc_524 = 2131296270;

        public static final int smssdk_error_desc_525 = 2131296271;

        public static final int smssdk_error_desc_526 = 2131296272;

        public static final int smssdk_error_desc_server_busy = 2131296256;

        public static final int smssdk_error_detail_511 = 2131296273;

        public static final int smssdk_error_detail_512 = 2131296274;

        public static final int smssdk_error_detail_513 = 2131296275;

        public static final int smssdk_error_detail_514 = 2131296276;

        public static final int smssdk_error_detail_515 = 2131296277;

        public static final int smssdk_error_detail_516 = 2131296278;

        public static final int smssdk_error_detail_517 = 2131296279;

        public static final int smssdk_error_detail_518 = 2131296280;

        public static final int smssdk_error_detail_519 = 2131296281;

        public static final int smssdk_error_detail_520 = 2131296282;

        public static final int smssdk_error_detail_521 = 2131296283;

        public static final int smssdk_error_detail_522 = 2131296284;

        public static final int smssdk_error_detail_523 = 2131296285;

        public static final int smssdk_error_detail_524 = 2131296286;

        public static final int smssdk_error_detail_525 = 2131296287;

        public static final int smssdk_error_detail_526 = 2131296288;

        public static final int smssdk_found = 2131296291;

        public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131296331;

        public static final int smssdk_get_verifycode_frequentlly = 2131296330;

        public static final int smssdk_identify_code = 2131296306;

        public static final int smssdk_invite = 2131296320;

        public static final int smssdk_invite_content = 2131296326;

        public static final int smssdk_make_sure_country_mobile = 2131296292;

        public static final int smssdk_make_sure_mobile_detail = 2131296298;

        public static final int smssdk_make_sure_mobile_num = 2131296295;

        public static final int smssdk_make_sure_send_sounds = 2131296333;

        public static final int smssdk_network_error = 2131296310;

        public static final int smssdk_next = 2131296294;

        public static final int smssdk_not_invite = 2131296322;

        public static final int smssdk_ok = 2131296297;

        public static final int smssdk_receive_msg = 2131296307;

        public static final int smssdk_regist = 2131296290;

        public static final int smssdk_resend_identify_code = 2131296308;

        public static final int smssdk_search = 2131296312;

        public static final int smssdk_search_contact = 2131296313;

        public static final int smssdk_send_invitation = 2131296321;

        public static final int smssdk_send_mobile_detail = 2131296303;

        public static final int smssdk_send_sounds_identify_code = 2131296332;

        public static final int smssdk_send_sounds_success = 2131296334;

        public static final int smssdk_submit = 2131296305;

        public static final int smssdk_unreceive_identify_code = 2131296304;

        public static final int smssdk_user_info_submited = 2131296317;

        public static final int smssdk_virificaition_code_sent = 2131296314;

        public static final int smssdk_virificaition_code_wrong = 2131296315;

        public static final int smssdk_wait = 2131296328;

        public static final int smssdk_write_identify_code = 2131296301;

        public static final int smssdk_write_identify_code_ss = 2131296302;

        public static final int smssdk_write_mobile_phone = 2131296299;

        public static final int smssdk_write_right_mobile_phone = 2131296300;

        public static final int smssdk_write_set_password = 2131296335;

        public static final int smssdk_write_set_password_again = 2131296336;

        public static final int smssdk_your_ccount_is_verified = 2131296316;

        public static final int software_test_result = 2131296345;

        public static final int tab_bottom_name = 2131296339;

        public static final int test_determine = 2131296342;

        public static final int test_report = 2131296343;

        public static final int textsizeX = 2131296368;

        public static final int unuseing_code = 2131296374;

        public static final int vision_test = 2131296340;

        public static final int week = 2131296370;

        public static final int wifi_name = 2131296361;

        public static final int wifi_password = 2131296362;

        public static final int year = 2131296372;
    }

    public static final class style {

        public static final int AppBaseTheme = 2131361794;

        public static final int AppTheme = 2131361792;

        public static final int CommonDialog = 2131361793;
    }

    public static final class styleable {

        public static final int[] PagerSlidingTabStrip = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};

        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;

        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;

        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;

        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;

        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;

        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;

        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;

        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;

        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;

        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    }

    public static final class xml {

        public static final int lock = 2131034112;
    }
}
