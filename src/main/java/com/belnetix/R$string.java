/*
 * Maps names to fixed int identifiers for text entries, one public static final field per entry,
 * with no methods, no mutable state and no call order to respect. Every field is a constant
 * variable with a literal initializer, so javac copies the number into each class that reads it,
 * and a changed value only reaches a caller once that caller is recompiled. The numbers fall into
 * runs that step by one: a low run from 2131165184 for the abc_ names and a few others, a run for
 * the smssdk_ names, and a run from 2131165301 for the remaining names. Declaration order in the
 * class does not match numeric order, so a value has to be found by its name.
 */
package com.belnetix;

/**
 * Final and holding only static fields, so values are read as R$string.name without any instance;
 * the dollar sign is a legal identifier character in Java, and the class name must be written
 * exactly as it stands wherever it is referenced.
 */
public final class R$string {
    /**
     * These six fields come first but take their numbers from the same name ordering as the long
     * block below: cancel = 2131165319 lies between btn_scantoorder (2131165318) and
     * car_list_carnumber (2131165320), so reading declaration order as value order gives wrong
     * results.
     */
    public static final int cancel = 2131165319;
    /**
     * delete = 2131165342 falls between company_car_info (2131165341) and drawer_close
     * (2131165343), which shows the numbers follow the names' sort order rather than where a field
     * appears in this class.
     */
    public static final int delete = 2131165342;
    public static final int drawer_close = 2131165343;
    public static final int drawer_open = 2131165344;
    public static final int edit = 2131165345;
    /**
     * ok = 2131165433 fills the slot between normal (2131165432) and order_serviceitem
     * (2131165434); moving a field within the class changes nothing, but editing a value can leave
     * two names sharing one number.
     */
    public static final int ok = 2131165433;
    /**
     * The abc_ names form the lowest run, 2131165184 through 2131165200, one apart each;
     * status_bar_notification_info_overflow at 2131165201 and the three top pull_to_refresh_
     * labels at 2131165202 to 2131165204 continue that run from further down the class.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_search_hint = 2131165192;
    public static final int abc_searchview_description_clear = 2131165193;
    public static final int abc_searchview_description_query = 2131165194;
    public static final int abc_searchview_description_search = 2131165195;
    public static final int abc_searchview_description_submit = 2131165196;
    public static final int abc_searchview_description_voice = 2131165197;
    public static final int abc_shareactionprovider_share_with = 2131165198;
    public static final int abc_shareactionprovider_share_with_application = 2131165199;
    /**
     * abc_toolbar_collapse_description holds 2131165200, the last abc_ value; the next number,
     * 2131165201, belongs to a field declared near the end of the list, not to the field on the
     * next line.
     */
    public static final int abc_toolbar_collapse_description = 2131165200;
    /**
     * The remaining names start at 2131165301, the number right after
     * pull_to_refresh_from_bottom_release_label (2131165300), and climb with the names' sort
     * order; addtopic_hint_content opens this run and zero (2131165593) closes it.
     */
    public static final int addtopic_hint_content = 2131165301;
    public static final int addtopic_share = 2131165302;
    public static final int amount_zero = 2131165303;
    public static final int app_name = 2131165304;
    public static final int appointmentlist_done = 2131165305;
    public static final int appointmentlist_timeover = 2131165306;
    public static final int appointmentlist_undo = 2131165307;
    public static final int area_curarea = 2131165308;
    public static final int area_selfarea = 2131165309;
    public static final int area_suffix = 2131165310;
    public static final int areachoose_hint_search = 2131165311;
    public static final int btn_addtocart = 2131165312;
    public static final int btn_drinkcart_pay = 2131165313;
    public static final int btn_drinklistitem_addcart = 2131165314;
    public static final int btn_findpwd = 2131165315;
    public static final int btn_login = 2131165316;
    public static final int btn_register = 2131165317;
    public static final int btn_scantoorder = 2131165318;
    public static final int car_list_carnumber = 2131165320;
    public static final int car_list_del = 2131165321;
    public static final int car_select_list_carnumber = 2131165322;
    public static final int car_select_list_number = 2131165323;
    /**
     * chargeAmount (2131165324) sorts ahead of charge_alipay (2131165325) because uppercase A
     * comes before the underscore in character order, so the camel-case name gets the lower
     * number.
     */
    public static final int chargeAmount = 2131165324;
    public static final int charge_alipay = 2131165325;
    public static final int charge_chooseway = 2131165326;
    public static final int charge_failed = 2131165327;
    public static final int charge_lowest = 2131165328;
    public static final int charge_ok = 2131165329;
    public static final int charge_result = 2131165330;
    public static final int charge_return = 2131165331;
    public static final int charge_success = 2131165332;
    public static final int charge_wx = 2131165333;
    public static final int charge_yinlian = 2131165334;
    public static final int chargerecord_amount = 2131165335;
    public static final int chargerecord_state = 2131165336;
    public static final int chargerecord_unit = 2131165337;
    public static final int chargerecord_way = 2131165338;
    public static final int colon = 2131165339;
    public static final int company_car_history = 2131165340;
    public static final int company_car_info = 2131165341;
    public static final int editpwd_old = 2131165346;
    public static final int empty = 2131165347;
    public static final int ephone_new = 2131165348;
    /**
     * The err_ fields run consecutively from err_addcar_failed (2131165349) to err_wrongphone
     * (2131165389), 41 values; the doubled prefix in err_err_carnumber belongs to the name and
     * must be used as spelled.
     */
    public static final int err_addcar_failed = 2131165349;
    public static final int err_addcartfailed = 2131165350;
    public static final int err_agreeprotocal = 2131165351;
    public static final int err_confirmpwd = 2131165352;
    public static final int err_deletefailed = 2131165353;
    public static final int err_differentpwds = 2131165354;
    public static final int err_download = 2131165355;
    public static final int err_emptyaccount = 2131165356;
    public static final int err_emptycarnumber = 2131165357;
    public static final int err_emptycart = 2131165358;
    public static final int err_emptydrinkscart = 2131165359;
    public static final int err_emptyfeedback = 2131165360;
    public static final int err_emptyprovince = 2131165361;
    public static final int err_emptyreply = 2131165362;
    public static final int err_emptytopiccontent = 2131165363;
    public static final int err_emptyverifycode = 2131165364;
    public static final int err_err_carnumber = 2131165365;
    public static final int err_errcode = 2131165366;
    public static final int err_http_default = 2131165367;
    public static final int err_imgupfailed = 2131165368;
    public static final int err_loadcarfailed = 2131165369;
    public static final int err_nocar = 2131165370;
    public static final int err_nocarselected = 2131165371;
    public static final int err_noitemselected = 2131165372;
    public static final int err_notselectbookitems = 2131165373;
    public static final int err_notselectitems = 2131165374;
    public static final int err_notselectorders = 2131165375;
    public static final int err_offline = 2131165376;
    public static final int err_oldpwderr = 2131165377;
    public static final int err_outofstorage = 2131165378;
    public static final int err_provinceunload = 2131165379;
    public static final int err_samephone = 2131165380;
    public static final int err_sendvalidatefailed = 2131165381;
    public static final int err_sendverifycodesuccess = 2131165382;
    public static final int err_servererr = 2131165383;
    public static final int err_sharefailed = 2131165384;
    public static final int err_shortpwd = 2131165385;
    public static final int err_timenotcomfirmed = 2131165386;
    public static final int err_userinfonochange = 2131165387;
    public static final int err_validatefailed = 2131165388;
    public static final int err_wrongphone = 2131165389;
    public static final int failed = 2131165390;
    public static final int feedback_hint_tip = 2131165391;
    public static final int findpwd_account = 2131165392;
    public static final int finish = 2131165393;
    public static final int fp_pwd = 2131165394;
    public static final int free = 2131165395;
    /**
     * goPay and goPayOrder (2131165396 and 2131165397) follow free (2131165395) and precede
     * goods_in_stock because uppercase P sorts before lowercase o, while shoppingcart_goPay sits
     * far later at 2131165488; all three are separate entries despite the shared word.
     */
    public static final int goPay = 2131165396;
    public static final int goPayOrder = 2131165397;
    public static final int goods_in_stock = 2131165398;
    public static final int goods_low_stocks = 2131165399;
    public static final int hint_account = 2131165400;
    public static final int hint_accounttips = 2131165401;
    public static final int hint_carNumber = 2131165402;
    public static final int hint_nickname = 2131165403;
    public static final int hint_signature = 2131165404;
    public static final int home_areachoose = 2131165405;
    /**
     * home_menu_1 to home_menu_4 take adjacent values, so home_menu_4 = 2131165406 + 3 =
     * 2131165409; page_1 to page_5 below do the same. Stepping from the first value by offset only
     * holds while no other name sorts between them.
     */
    public static final int home_menu_1 = 2131165406;
    public static final int home_menu_2 = 2131165407;
    public static final int home_menu_3 = 2131165408;
    public static final int home_menu_4 = 2131165409;
    public static final int intro_1_break = 2131165410;
    public static final int intro_1_coder = 2131165411;
    public static final int intro_1_info = 2131165412;
    public static final int intro_1_wheel = 2131165413;
    public static final int invite_contact = 2131165414;
    public static final int invite_qq = 2131165415;
    public static final int invite_qzone = 2131165416;
    public static final int invite_sina = 2131165417;
    public static final int invite_tip = 2131165418;
    public static final int invite_wechat = 2131165419;
    public static final int invite_wechatmoments = 2131165420;
    public static final int login_account = 2131165421;
    public static final int login_carnumber = 2131165422;
    public static final int login_pwd = 2131165423;
    public static final int logout = 2131165424;
    public static final int maintenance_phone = 2131165425;
    public static final int manage_btntxt = 2131165426;
    public static final int manage_ip = 2131165427;
    public static final int menu_addcar = 2131165428;
    public static final int menu_img_savetolocal = 2131165429;
    /**
     * month (2131165430) and txt_month (2131165556) are separate entries, as are year and
     * txt_year; since every field has the same int type, picking the wrong one still compiles.
     */
    public static final int month = 2131165430;
    public static final int mycar_detail = 2131165431;
    public static final int normal = 2131165432;
    public static final int order_serviceitem = 2131165434;
    public static final int order_total = 2131165435;
    public static final int order_total_unit = 2131165436;
    public static final int ordergoods_number = 2131165437;
    public static final int ordergoods_total = 2131165438;
    public static final int orderlist_alrpay = 2131165439;
    public static final int orderlist_code = 2131165440;
    public static final int orderlist_unpay = 2131165441;
    public static final int page_1 = 2131165442;
    public static final int page_2 = 2131165443;
    public static final int page_3 = 2131165444;
    public static final int page_4 = 2131165445;
    public static final int page_5 = 2131165446;
    public static final int page_findpwd = 2131165447;
    public static final int pay_confirm = 2131165448;
    public static final int pay_inputpwd = 2131165449;
    public static final int pay_submit = 2131165450;
    public static final int photopick_camera = 2131165451;
    public static final int photopick_gallery = 2131165452;
    /**
     * The pickerview_ fields hold 2131165453 to 2131165460 in spelling order (cancel, day, hours,
     * minutes, month, seconds, submit, year), not in order of time units, so pickerview_month sits
     * after pickerview_minutes at 2131165457.
     */
    public static final int pickerview_cancel = 2131165453;
    public static final int pickerview_day = 2131165454;
    public static final int pickerview_hours = 2131165455;
    public static final int pickerview_minutes = 2131165456;
    public static final int pickerview_month = 2131165457;
    public static final int pickerview_seconds = 2131165458;
    public static final int pickerview_submit = 2131165459;
    public static final int pickerview_year = 2131165460;
    /**
     * price_vipone, price_vipthree, price_viptwo and price_vipzero are numbered 2131165461 to
     * 2131165464 by spelling, so the value does not rise with the word after vip: price_vipzero
     * gets the largest value and price_viptwo comes after price_vipthree.
     */
    public static final int price_vipone = 2131165461;
    public static final int price_vipthree = 2131165462;
    public static final int price_viptwo = 2131165463;
    public static final int price_vipzero = 2131165464;
    public static final int publish = 2131165465;
    public static final int reg_agree = 2131165466;
    public static final int reg_confirmpwd = 2131165467;
    public static final int reg_disagree = 2131165468;
    public static final int reg_hint_pwd = 2131165469;
    public static final int reg_hint_validatecode = 2131165470;
    public static final int reg_phone = 2131165471;
    public static final int reg_protoaltitle = 2131165472;
    public static final int reg_protocal = 2131165473;
    public static final int reg_revalidate = 2131165474;
    public static final int reg_validate = 2131165475;
    public static final int rmb_unit = 2131165476;
    public static final int save = 2131165477;
    /**
     * sc_numberend (2131165478) comes before sc_numberstart (2131165479) because end sorts ahead
     * of start; txt_drinkscart_number_end, _mid and _start further down follow the same rule.
     */
    public static final int sc_numberend = 2131165478;
    public static final int sc_numberstart = 2131165479;
    public static final int scanToPay = 2131165480;
    public static final int scan_failed_prompt = 2131165481;
    public static final int scan_prompt_label = 2131165482;
    /**
     * select_all has an underscore and unselectall does not; both are plain ints, so swapping one
     * for the other is not caught when compiling.
     */
    public static final int select_all = 2131165483;
    public static final int share_invit = 2131165484;
    public static final int shop_title_0 = 2131165485;
    public static final int shop_title_all_category = 2131165486;
    public static final int shop_title_category = 2131165487;
    public static final int shoppingcart_goPay = 2131165488;
    /**
     * status_bar_notification_info_overflow is declared among the later names but holds
     * 2131165201, in the low run right after abc_toolbar_collapse_description; submit on the next
     * line jumps back up to 2131165489.
     */
    public static final int status_bar_notification_info_overflow = 2131165201;
    public static final int submit = 2131165489;
    public static final int tips_addcar = 2131165490;
    public static final int tips_codesending = 2131165491;
    public static final int tips_downcomplete = 2131165492;
    public static final int tips_downfinish = 2131165493;
    public static final int tips_drinkaddsuccess = 2131165494;
    public static final int tips_exit = 2131165495;
    public static final int tips_newversion = 2131165496;
    public static final int tips_phoneeditsuccess = 2131165497;
    public static final int tips_pwdeditsuccess = 2131165498;
    public static final int tips_removecar = 2131165499;
    public static final int tips_shareing = 2131165500;
    public static final int tips_sharesuccess = 2131165501;
    public static final int tips_tips = 2131165502;
    public static final int tips_topicuploading = 2131165503;
    /**
     * The title_ fields run from title_accountmanage (2131165504) to title_userdetail
     * (2131165530), 27 consecutive values.
     */
    public static final int title_accountmanage = 2131165504;
    public static final int title_addnewcar = 2131165505;
    public static final int title_areachoose = 2131165506;
    public static final int title_carlist = 2131165507;
    public static final int title_carselect = 2131165508;
    public static final int title_charge = 2131165509;
    public static final int title_chargerecord = 2131165510;
    /**
     * title_company_car_info (2131165511) and title_company_carinfo (2131165512) differ only by
     * one underscore yet are distinct entries with adjacent values, so the exact spelling decides
     * which one a caller gets.
     */
    public static final int title_company_car_info = 2131165511;
    public static final int title_company_carinfo = 2131165512;
    public static final int title_drinks = 2131165513;
    public static final int title_drinkscart = 2131165514;
    public static final int title_drinkslist = 2131165515;
    public static final int title_editphone = 2131165516;
    public static final int title_editpwd = 2131165517;
    public static final int title_goodsdetail = 2131165518;
    public static final int title_goodslist = 2131165519;
    public static final int title_invite = 2131165520;
    public static final int title_maintenancebook = 2131165521;
    public static final int title_maintenancerecorddetail = 2131165522;
    public static final int title_orderdetail = 2131165523;
    public static final int title_packagedealdetail = 2131165524;
    public static final int title_packagedeallist = 2131165525;
    public static final int title_publishtopic = 2131165526;
    public static final int title_saveddrinks = 2131165527;
    public static final int title_scan = 2131165528;
    public static final int title_topicdetail = 2131165529;
    public static final int title_userdetail = 2131165530;
    public static final int topicReply_reply = 2131165531;
    public static final int topicReply_to = 2131165532;
    public static final int topicdetail_hint_reply = 2131165533;
    public static final int topicdetail_reply = 2131165534;
    public static final int topicshare_qq = 2131165535;
    public static final int topicshare_sina = 2131165536;
    public static final int topicshare_timeline = 2131165537;
    public static final int topicshare_wechat = 2131165538;
    public static final int txt_book = 2131165539;
    public static final int txt_bookcar = 2131165540;
    public static final int txt_bookingtime = 2131165541;
    public static final int txt_bookingtips = 2131165542;
    public static final int txt_bookingtips_content = 2131165543;
    public static final int txt_bookitem = 2131165544;
    public static final int txt_bookprepay = 2131165545;
    public static final int txt_booktime = 2131165546;
    public static final int txt_carbaseinfo = 2131165547;
    public static final int txt_carpropdetail = 2131165548;
    public static final int txt_date = 2131165549;
    public static final int txt_drinkscart_number_end = 2131165550;
    public static final int txt_drinkscart_number_mid = 2131165551;
    public static final int txt_drinkscart_number_start = 2131165552;
    public static final int txt_hour = 2131165553;
    public static final int txt_loading0 = 2131165554;
    public static final int txt_minute = 2131165555;
    public static final int txt_month = 2131165556;
    public static final int txt_notopen = 2131165557;
    public static final int txt_rcdesc = 2131165558;
    public static final int txt_savedname = 2131165559;
    public static final int txt_savednumber = 2131165560;
    public static final int txt_savedunit = 2131165561;
    public static final int txt_savetolocal = 2131165562;
    public static final int txt_scangoodsdetail_price = 2131165563;
    public static final int txt_share = 2131165564;
    public static final int txt_updatenow = 2131165565;
    public static final int txt_year = 2131165566;
    public static final int uc_detail = 2131165567;
    public static final int uc_feedback = 2131165568;
    public static final int uc_myappointment = 2131165569;
    public static final int uc_mygoods = 2131165570;
    public static final int uc_myorder = 2131165571;
    public static final int uc_mywallet = 2131165572;
    public static final int uc_share = 2131165573;
    /**
     * The ud_ names (2131165574 to 2131165580) come before the udacc_ names (2131165581 to
     * 2131165583) because the underscore sorts ahead of lowercase a.
     */
    public static final int ud_account = 2131165574;
    public static final int ud_addr = 2131165575;
    public static final int ud_avatar = 2131165576;
    public static final int ud_birthday = 2131165577;
    public static final int ud_nickname = 2131165578;
    public static final int ud_sex = 2131165579;
    public static final int ud_signature = 2131165580;
    public static final int udacc_account = 2131165581;
    public static final int udacc_changephone = 2131165582;
    public static final int udacc_editpwd = 2131165583;
    public static final int unselectall = 2131165584;
    public static final int wallet_balance = 2131165585;
    public static final int wallet_charge = 2131165586;
    public static final int wallet_integral = 2131165587;
    public static final int wallet_record = 2131165588;
    public static final int wash_clear = 2131165589;
    public static final int wash_normal = 2131165590;
    public static final int wechat_client_inavailable = 2131165591;
    public static final int year = 2131165592;
    /**
     * zero, like amount_zero at 2131165303, is only a name; its value 2131165593 is the highest in
     * the class, and no field here holds the int 0, so 0 never equals any of these identifiers.
     */
    public static final int zero = 2131165593;
    /**
     * These three labels take 2131165202 to 2131165204 in the low run, while their from_bottom_
     * counterparts below hold 2131165298 to 2131165300; each from_bottom_ value is its counterpart
     * plus 96, e.g. 2131165202 + 96 = 2131165298.
     */
    public static final int pull_to_refresh_pull_label = 2131165202;
    public static final int pull_to_refresh_refreshing_label = 2131165203;
    public static final int pull_to_refresh_release_label = 2131165204;
    /**
     * These three fill the gap between the last smssdk_ value (2131165297) and the first of the
     * later names (2131165301).
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165298;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165299;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165300;
    /**
     * The smssdk_error_desc_ fields count up one apart from 2131165205 even where the suffix
     * jumps: desc_408 is 2131165213 and desc_418 is 2131165214, so a value cannot be found by
     * adding the suffix difference to desc_400.
     */
    public static final int smssdk_error_desc_400 = 2131165205;
    public static final int smssdk_error_desc_401 = 2131165206;
    public static final int smssdk_error_desc_402 = 2131165207;
    public static final int smssdk_error_desc_403 = 2131165208;
    public static final int smssdk_error_desc_404 = 2131165209;
    public static final int smssdk_error_desc_405 = 2131165210;
    public static final int smssdk_error_desc_406 = 2131165211;
    public static final int smssdk_error_desc_407 = 2131165212;
    public static final int smssdk_error_desc_408 = 2131165213;
    public static final int smssdk_error_desc_418 = 2131165214;
    public static final int smssdk_error_desc_419 = 2131165215;
    /**
     * From desc_450 to desc_478 the suffixes are unbroken, so inside this stretch a value equals
     * desc_450 plus (suffix minus 450): desc_478 = 2131165216 + 28 = 2131165244.
     */
    public static final int smssdk_error_desc_450 = 2131165216;
    public static final int smssdk_error_desc_451 = 2131165217;
    public static final int smssdk_error_desc_452 = 2131165218;
    public static final int smssdk_error_desc_453 = 2131165219;
    public static final int smssdk_error_desc_454 = 2131165220;
    public static final int smssdk_error_desc_455 = 2131165221;
    public static final int smssdk_error_desc_456 = 2131165222;
    public static final int smssdk_error_desc_457 = 2131165223;
    public static final int smssdk_error_desc_458 = 2131165224;
    public static final int smssdk_error_desc_459 = 2131165225;
    public static final int smssdk_error_desc_460 = 2131165226;
    public static final int smssdk_error_desc_461 = 2131165227;
    public static final int smssdk_error_desc_462 = 2131165228;
    public static final int smssdk_error_desc_463 = 2131165229;
    public static final int smssdk_error_desc_464 = 2131165230;
    public static final int smssdk_error_desc_465 = 2131165231;
    public static final int smssdk_error_desc_466 = 2131165232;
    public static final int smssdk_error_desc_467 = 2131165233;
    public static final int smssdk_error_desc_468 = 2131165234;
    public static final int smssdk_error_desc_469 = 2131165235;
    public static final int smssdk_error_desc_470 = 2131165236;
    public static final int smssdk_error_desc_471 = 2131165237;
    public static final int smssdk_error_desc_472 = 2131165238;
    public static final int smssdk_error_desc_473 = 2131165239;
    public static final int smssdk_error_desc_474 = 2131165240;
    public static final int smssdk_error_desc_475 = 2131165241;
    public static final int smssdk_error_desc_476 = 2131165242;
    public static final int smssdk_error_desc_477 = 2131165243;
    public static final int smssdk_error_desc_478 = 2131165244;
    /**
     * desc_500 (2131165245) and desc_600 to desc_604 (2131165246 to 2131165250) follow straight
     * after desc_478, still one apart despite the gaps in the suffixes.
     */
    public static final int smssdk_error_desc_500 = 2131165245;
    public static final int smssdk_error_desc_600 = 2131165246;
    public static final int smssdk_error_desc_601 = 2131165247;
    public static final int smssdk_error_desc_602 = 2131165248;
    public static final int smssdk_error_desc_603 = 2131165249;
    public static final int smssdk_error_desc_604 = 2131165250;
    /**
     * desc_server_busy (2131165251) ends the desc_ run, and unlike each numeric desc_ suffix it
     * has no smssdk_error_detail_ partner.
     */
    public static final int smssdk_error_desc_server_busy = 2131165251;
    /**
     * Each smssdk_error_detail_ value is the smssdk_error_desc_ value with the same suffix plus
     * 47: detail_400 = 2131165205 + 47 = 2131165252. Adding or removing a suffix in one list but
     * not the other shifts every later number and breaks this pairing.
     */
    public static final int smssdk_error_detail_400 = 2131165252;
    public static final int smssdk_error_detail_401 = 2131165253;
    public static final int smssdk_error_detail_402 = 2131165254;
    public static final int smssdk_error_detail_403 = 2131165255;
    public static final int smssdk_error_detail_404 = 2131165256;
    public static final int smssdk_error_detail_405 = 2131165257;
    public static final int smssdk_error_detail_406 = 2131165258;
    public static final int smssdk_error_detail_407 = 2131165259;
    public static final int smssdk_error_detail_408 = 2131165260;
    public static final int smssdk_error_detail_418 = 2131165261;
    public static final int smssdk_error_detail_419 = 2131165262;
    public static final int smssdk_error_detail_450 = 2131165263;
    public static final int smssdk_error_detail_451 = 2131165264;
    public static final int smssdk_error_detail_452 = 2131165265;
    public static final int smssdk_error_detail_453 = 2131165266;
    public static final int smssdk_error_detail_454 = 2131165267;
    public static final int smssdk_error_detail_455 = 2131165268;
    public static final int smssdk_error_detail_456 = 2131165269;
    public static final int smssdk_error_detail_457 = 2131165270;
    public static final int smssdk_error_detail_458 = 2131165271;
    public static final int smssdk_error_detail_459 = 2131165272;
    public static final int smssdk_error_detail_460 = 2131165273;
    public static final int smssdk_error_detail_461 = 2131165274;
    public static final int smssdk_error_detail_462 = 2131165275;
    public static final int smssdk_error_detail_463 = 2131165276;
    public static final int smssdk_error_detail_464 = 2131165277;
    public static final int smssdk_error_detail_465 = 2131165278;
    public static final int smssdk_error_detail_466 = 2131165279;
    public static final int smssdk_error_detail_467 = 2131165280;
    public static final int smssdk_error_detail_468 = 2131165281;
    public static final int smssdk_error_detail_469 = 2131165282;
    public static final int smssdk_error_detail_470 = 2131165283;
    public static final int smssdk_error_detail_471 = 2131165284;
    public static final int smssdk_error_detail_472 = 2131165285;
    public static final int smssdk_error_detail_473 = 2131165286;
    public static final int smssdk_error_detail_474 = 2131165287;
    public static final int smssdk_error_detail_475 = 2131165288;
    public static final int smssdk_error_detail_476 = 2131165289;
    public static final int smssdk_error_detail_477 = 2131165290;
    public static final int smssdk_error_detail_478 = 2131165291;
    /**
     * detail_500 through detail_604 mirror desc_500 through desc_604 at the same offset of 47,
     * taking 2131165292 to 2131165297.
     */
    public static final int smssdk_error_detail_500 = 2131165292;
    public static final int smssdk_error_detail_600 = 2131165293;
    public static final int smssdk_error_detail_601 = 2131165294;
    public static final int smssdk_error_detail_602 = 2131165295;
    public static final int smssdk_error_detail_603 = 2131165296;
    /**
     * detail_604 at 2131165297 is the highest smssdk_ value; the next number, 2131165298, belongs
     * to pull_to_refresh_from_bottom_pull_label declared above.
     */
    public static final int smssdk_error_detail_604 = 2131165297;
}
