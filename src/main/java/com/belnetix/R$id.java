/*
 * Maps each element name to a fixed int, so other code can refer to that element by a number
 * instead of a string. The class holds only public static final int fields and no methods, so it
 * has no state to share and no call order to keep. Fields are ordered by name, not by value, and
 * the values run from 2131623936 to 2131624430. Each field is a constant variable, so Java places
 * its value straight into any class that reads it, and a changed value here reaches only code
 * rebuilt together with it.
 */
package com.belnetix;

/**
 * Being final, the class cannot be subclassed, and with only static fields an instance would carry
 * no data. Its 493 constants fall within the 495 integers from the lowest value to the highest. As
 * constant expressions they can also serve as case labels in a switch.
 */
public final class R$id {
    /**
     * Values do not follow name order. account is 2131624036, accountEditPwdBtn 2131624037 and
     * accountChangePhoneBtn 2131624038, so the field listed second of the three holds the highest
     * value. Code that needs an ordering must compare names or values and must not rely on
     * declaration position.
     */
    public static final int account = 2131624036;
    public static final int accountChangePhoneBtn = 2131624038;
    public static final int accountEditPwdBtn = 2131624037;
    public static final int action0 = 2131624341;
    public static final int action_bar = 2131624019;
    /**
     * At 2131623936 this is the lowest value in the class. action_bar_spinner follows at
     * 2131623937 and action_menu_divider at 2131623938, each one higher than the last.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624018;
    public static final int action_bar_root = 2131624014;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623991;
    public static final int action_bar_title = 2131623990;
    public static final int action_context_bar = 2131624020;
    public static final int action_divider = 2131624347;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624016;
    public static final int action_mode_bar_stub = 2131624015;
    public static final int action_mode_close_button = 2131623992;
    public static final int activity_chooser_view_content = 2131623993;
    /**
     * The ad names form a run of consecutive values: adLayout 2131624247, adTitleTV 2131624248,
     * adSubTitleTV 2131624249 and adImgIV 2131624250. adImgIV comes first by name but holds the
     * highest of the four.
     */
    public static final int adImgIV = 2131624250;
    public static final int adLayout = 2131624247;
    public static final int adSubTitleTV = 2131624249;
    public static final int adTitleTV = 2131624248;
    public static final int addImgIV = 2131624260;
    public static final int addToCart = 2131624173;
    public static final int addToQzone = 2131624042;
    public static final int addToSina = 2131624043;
    public static final int addToTimeLine = 2131624044;
    public static final int addTopicBtn = 2131624426;
    public static final int alertTitle = 2131624003;
    public static final int aliPayCB = 2131624064;
    public static final int alipayLayout = 2131624063;
    public static final int allCategoryBtn = 2131624424;
    public static final int always = 2131623975;
    public static final int anchor_carNumberLayout = 2131624109;
    public static final int anchor_center = 2131624177;
    public static final int anchor_centerLine = 2131624070;
    public static final int anchor_circle = 2131624363;
    public static final int anchor_goodslistline = 2131624305;
    /**
     * These three run by one from UnPay 2131624141 through AlrPay 2131624142 to TimeOver
     * 2131624143, so UnPay is lowest in value although it is declared last. The orderList radio
     * names use separate values: orderListUnPayRB is 2131624080 and orderListAlrPayRB is
     * 2131624082, with savedDrinksRB at 2131624081 between them.
     */
    public static final int appointmentListAlrPayRB = 2131624142;
    public static final int appointmentListTimeOverRB = 2131624143;
    public static final int appointmentListUnPayRB = 2131624141;
    public static final int areaBtn = 2131624251;
    public static final int areaGrid = 2131624375;
    public static final int areaGroup = 2131624281;
    public static final int areaTV = 2131624282;
    public static final int avatar = 2131624183;
    /**
     * beginning is 2131623972, end 2131623973 and middle 2131623974, so the numbers do not follow
     * the positions the names suggest. Nothing here lets code step from one of these to another by
     * adding one.
     */
    public static final int beginning = 2131623972;
    public static final int bgIV = 2131624357;
    public static final int bookBtn = 2131624132;
    public static final int bookCarTV = 2131624312;
    public static final int bookCarTxt = 2131624133;
    public static final int bookContentTV = 2131624314;
    public static final int bookDateTxt = 2131624135;
    public static final int bookPrePayPriceTV = 2131624138;
    public static final int bookStateTxt = 2131624136;
    public static final int bookTipsTV = 2131624131;
    public static final int both = 2131623980;
    public static final int bottomLayout = 2131624137;
    public static final int bottomMenu = 2131624102;
    public static final int breakLayout = 2131624360;
    public static final int btnCancel = 2131624402;
    public static final int btnLayout = 2131624407;
    public static final int btnLineV = 2131624245;
    public static final int btnSubmit = 2131624403;
    public static final int btnsView = 2131624374;
    public static final int buttonPanel = 2131624009;
    public static final int callBtn = 2131624428;
    /**
     * cancel (2131624054) and ok (2131624055) are adjacent. The similar cancelBtn (2131624130) and
     * okBtn (2131624129) sit elsewhere and in the opposite order, so one pair cannot stand in for
     * the other.
     */
    public static final int cancel = 2131624054;
    public static final int cancelBtn = 2131624130;
    public static final int cancelEditBtn = 2131624429;
    public static final int cancelShare = 2131624396;
    public static final int cancel_action = 2131624342;
    /**
     * captureContainter is 2131624170, capturePreview 2131624171 and captureFinderView 2131624172.
     * Java resolves a field only by its exact name, so readers must match that spelling.
     */
    public static final int captureContainter = 2131624170;
    public static final int captureFinderView = 2131624172;
    public static final int capturePreview = 2131624171;
    public static final int carAvatar = 2131624144;
    public static final int carInfoBtn = 2131624078;
    public static final int carMyCarBtn = 2131624409;
    public static final int carNumberET = 2131624093;
    public static final int carNumberTV = 2131624158;
    public static final int carOnlineBtn = 2131624411;
    public static final int carPropDetailTV = 2131624287;
    public static final int carPropDetailV = 2131624288;
    public static final int carPropGridView = 2131624147;
    public static final int carPropImageView = 2131624255;
    public static final int carPropNameTxt = 2131624256;
    public static final int carShopBtn = 2131624410;
    public static final int carWashBtn = 2131624408;
    public static final int categoryIndicatorV = 2131624329;
    public static final int categoryLV = 2131624175;
    public static final int categoryNameTV = 2131624330;
    public static final int center = 2131624108;
    public static final int centerAdRl = 2131624423;
    public static final int centerAnchor = 2131624266;
    public static final int centerTxt = 2131624045;
    public static final int chargeAmountEdit = 2131624056;
    public static final int chargeAmountTxt = 2131624291;
    public static final int chargeDateTxt = 2131624292;
    public static final int chargeResultTxt = 2131624370;
    public static final int checkbox = 2131624011;
    public static final int chronometer = 2131624350;
    /**
     * circle0IV, circle1IV and circle2IV are 2131624364, 2131624365 and 2131624366, directly after
     * anchor_circle at 2131624363. The digit in each name matches its offset from circle0IV
     * (circle2IV minus circle0IV is 2), but that holds only for these values and the class does
     * not enforce it.
     */
    public static final int circle0IV = 2131624364;
    public static final int circle1IV = 2131624365;
    public static final int circle2IV = 2131624366;
    /**
     * city_content_container 2131624048, citys_list 2131624049, citys_bladeview 2131624050 and
     * cirys_searchlist 2131624051 are consecutive although their prefixes are spelled differently.
     * Each must be referenced by its exact spelling.
     */
    public static final int cirys_searchlist = 2131624051;
    public static final int city_content_container = 2131624048;
    public static final int citys_bladeview = 2131624050;
    public static final int citys_list = 2131624049;
    public static final int clearWashRB = 2131624200;
    public static final int clipImageLayout = 2131624079;
    public static final int coderLayout = 2131624361;
    public static final int collapseActionView = 2131623976;
    public static final int completeBtn = 2131624367;
    public static final int containerVG = 2131624100;
    public static final int contentLengthTV = 2131624355;
    public static final int contentPanel = 2131624004;
    public static final int contentTV = 2131624160;
    public static final int contentTxt = 2131624320;
    public static final int countDown = 2131624087;
    public static final int curArea = 2131624379;
    public static final int curAreaAnchor = 2131624378;
    public static final int custom = 2131624008;
    public static final int customPanel = 2131624007;
    public static final int dateTV = 2131624297;
    public static final int dateTxt = 2131624318;
    public static final int day = 2131624277;
    /**
     * By value the WV fields run in calendar order: yearWV 2131624122, monthWV 2131624123, dayWV
     * 2131624124, hourWV 2131624125 and minuteWV 2131624126. They sit inside the timer run that
     * goes from timerRL 2131624118 to timerTimerLineV 2131624127.
     */
    public static final int dayWV = 2131624124;
    public static final int decor_content_parent = 2131624017;
    public static final int default_activity_button = 2131623996;
    public static final int delete = 2131624302;
    public static final int deleteAll = 2131624369;
    public static final int deleteBtn = 2131624283;
    public static final int deleteIB = 2131624321;
    public static final int disableHome = 2131623959;
    public static final int disabled = 2131623981;
    public static final int distance = 2131623940;
    public static final int drinksCartNumberTV = 2131624207;
    public static final int drinksCartPayBtn = 2131624209;
    public static final int drinksCartPriceTV = 2131624208;
    public static final int editBtn = 2131624430;
    public static final int editText = 2131624373;
    public static final int edit_query = 2131624021;
    public static final int end = 2131623973;
    public static final int end_padder = 2131624354;
    /**
     * epOldTxt 2131624089, epNewTxt 2131624090 and epConfirmPwd 2131624091 come after countDown
     * 2131624087 and submit 2131624088. Those two in turn follow ephoneOld 2131624084, ephoneNew
     * 2131624085 and ephoneValidateCode 2131624086, although by name these fields are spread apart
     * in the list.
     */
    public static final int epConfirmPwd = 2131624091;
    public static final int epNewTxt = 2131624090;
    public static final int epOldTxt = 2131624089;
    public static final int ephoneNew = 2131624085;
    public static final int ephoneOld = 2131624084;
    public static final int ephoneValidateCode = 2131624086;
    public static final int exGridView = 2131624174;
    public static final int expand_activities_button = 2131623994;
    public static final int expandedIV = 2131624271;
    public static final int expanded_menu = 2131624010;
    public static final int feedbackEdit = 2131624092;
    public static final int fl_inner = 2131624397;
    public static final int flip = 2131623987;
    /**
     * By value the order is fpPhone 2131624094, fpValidateCode 2131624095, fpPwd 2131624096 and
     * fpConfirmPwd 2131624097. This differs from declaration order, which puts fpConfirmPwd first.
     */
    public static final int fpConfirmPwd = 2131624097;
    public static final int fpPhone = 2131624094;
    public static final int fpPwd = 2131624096;
    public static final int fpValidateCode = 2131624095;
    public static final int goChoose = 2131624377;
    public static final int goChooseView = 2131624376;
    public static final int goodTxt = 2131624336;
    public static final int goodsDescPriceTV = 2131624306;
    public static final int goodsDescTV = 2131624307;
    public static final int goodsDescription = 2131624303;
    public static final int goodsDetailIconIV = 2131624422;
    public static final int goodsGV = 2131624176;
    public static final int goodsIV = 2131624259;
    public static final int goodsImg = 2131624298;
    public static final int goodsNameTV = 2131624258;
    /**
     * goodsNumberSubtraction 2131624417, goodsNumberEdit 2131624418 and goodsNumberPlus 2131624419
     * are consecutive, and priceTV follows at 2131624420. By name goodsNumberEdit is declared
     * first of the three.
     */
    public static final int goodsNumberEdit = 2131624418;
    public static final int goodsNumberPlus = 2131624419;
    public static final int goodsNumberSubtraction = 2131624417;
    public static final int goodsParamLayout = 2131624421;
    public static final int goodsParamTitleTV = 2131624308;
    public static final int goodsParamValueTV = 2131624309;
    public static final int goodsPicIV = 2131624304;
    public static final int goodsPrice = 2131624300;
    public static final int goodsPriceTV = 2131624257;
    public static final int goodsTitle = 2131624299;
    public static final int gridLayout = 2131624117;
    public static final int gridview = 2131623941;
    public static final int headerAdIV = 2131624210;
    public static final int headerView = 2131624406;
    public static final int home = 2131623942;
    public static final int homeAsUp = 2131623960;
    public static final int homeLayout = 2131624211;
    public static final int home_container = 2131624101;
    public static final int hour = 2131624278;
    public static final int hourWV = 2131624125;
    public static final int icon = 2131623998;
    public static final int iconIV = 2131624343;
    /**
     * always 2131623975, collapseActionView 2131623976, ifRoom 2131623977, never 2131623978 and
     * withText 2131623979 are consecutive and numbered in alphabetical order, unlike several
     * groups above.
     */
    public static final int ifRoom = 2131623977;
    public static final int image = 2131623995;
    public static final int imgLayout = 2131624261;
    public static final int imgProgressTV = 2131624146;
    public static final int imgProgressV = 2131624145;
    public static final int imgsLayout = 2131624335;
    public static final int indicatorIV = 2131624295;
    public static final int indicatorLayout = 2131624099;
    public static final int info = 2131624353;
    public static final int infoLayout = 2131624358;
    public static final int inviteContact = 2131624104;
    public static final int inviteQQ = 2131624106;
    public static final int inviteWechat = 2131624105;
    public static final int ipET = 2131624140;
    public static final int itemContentTV = 2131624317;
    public static final int itemNameTV = 2131624316;
    /**
     * iv0 through iv5 are three apart: 2131624182, 2131624185, 2131624188, 2131624191, 2131624194
     * and 2131624197. Other names fill the values between them, for example avatar at 2131624183
     * and udNickNameLayout at 2131624184.
     */
    public static final int iv0 = 2131624182;
    public static final int iv1 = 2131624185;
    public static final int iv2 = 2131624188;
    public static final int iv3 = 2131624191;
    public static final int iv4 = 2131624194;
    public static final int iv5 = 2131624197;
    public static final int l1 = 2131624111;
    public static final int layout = 2131624103;
    public static final int layout0 = 2131624149;
    public static final int layout1 = 2131624152;
    public static final int leftRadioIndicatorV = 2131624071;
    /**
     * The digits in these names do not match the values. level0TV is 2131624230 and level1TV
     * 2131624231, but level0PriceTV is 2131624232, level1PriceTV 2131624235, level2TV 2131624238,
     * level2PriceTV 2131624239, level3TV 2131624242 and level3PriceTV 2131624243. So the value for
     * level n cannot be found by adding n to the value for level0.
     */
    public static final int level0PriceTV = 2131624232;
    public static final int level0TV = 2131624230;
    public static final int level1PriceTV = 2131624235;
    public static final int level1TV = 2131624231;
    public static final int level2PriceTV = 2131624239;
    public static final int level2TV = 2131624238;
    public static final int level3PriceTV = 2131624243;
    public static final int level3TV = 2131624242;
    public static final int levelLineV = 2131624244;
    public static final int line = 2131624203;
    public static final int line0 = 2131624057;
    public static final int line1 = 2131624348;
    public static final int line3 = 2131624351;
    public static final int listMode = 2131623956;
    public static final int listSelector = 2131624310;
    public static final int listView = 2131624052;
    public static final int list_item = 2131623997;
    /**
     * By value the order is loadingIcon 2131624414, loadingTxt 2131624415 and loadingIndicator
     * 2131624416, while by name loadingIndicator comes before loadingTxt.
     */
    public static final int loadingIcon = 2131624414;
    public static final int loadingIndicator = 2131624416;
    public static final int loadingTxt = 2131624415;
    /**
     * The login fields do not form one run. loginIcon is 2131624107, then center,
     * anchor_carNumberLayout, oldCarNumberListIB and l1 take 2131624108 to 2131624111. loginPwd
     * 2131624112, loginBtn 2131624113, loginReg 2131624114 and loginFindPwd 2131624115 follow.
     */
    public static final int loginBtn = 2131624113;
    public static final int loginFindPwd = 2131624115;
    public static final int loginIcon = 2131624107;
    public static final int loginPwd = 2131624112;
    public static final int loginReg = 2131624114;
    public static final int maintenanceBookBtn = 2131624280;
    public static final int maintenanceItemIconIV = 2131624253;
    public static final int maintenanceItemNameTV = 2131624254;
    public static final int maintenanceItemV = 2131624252;
    public static final int manageBtn = 2131624116;
    public static final int manualOnly = 2131623982;
    public static final int media_actions = 2131624346;
    public static final int middle = 2131623974;
    public static final int min = 2131624279;
    public static final int mini = 2131623971;
    public static final int minuteWV = 2131624126;
    public static final int moderatorRecommendIV = 2131624334;
    public static final int moneyTV = 2131624371;
    public static final int month = 2131624276;
    public static final int monthWV = 2131624123;
    /**
     * multiply 2131623966, screen 2131623967, src_atop 2131623968, src_in 2131623969 and src_over
     * 2131623970 are five consecutive values. Because these are plain ints, the type system does
     * not stop code from passing one of them where a different kind of identifier is expected.
     */
    public static final int multiply = 2131623966;
    public static final int nameTV = 2131624167;
    public static final int never = 2131623978;
    public static final int newOrderIV = 2131624315;
    public static final int none = 2131623961;
    public static final int normal = 2131623957;
    public static final int normalWashRB = 2131624199;
    public static final int notifyNumTV = 2131624083;
    public static final int numberLayout = 2131624301;
    public static final int numberTV = 2131624168;
    public static final int numberTxt = 2131624213;
    public static final int ok = 2131624055;
    public static final int okBtn = 2131624129;
    public static final int oldCarNumberListIB = 2131624110;
    public static final int operateLL = 2131624053;
    public static final int options1 = 2131624272;
    public static final int options2 = 2131624273;
    public static final int options3 = 2131624274;
    public static final int optionspicker = 2131624404;
    public static final int orderCodeTxt = 2131624155;
    public static final int orderDateTxt = 2131624156;
    public static final int orderGoodsList = 2131624139;
    public static final int orderGoodsNumber = 2131624324;
    public static final int orderGoodsPrice = 2131624325;
    public static final int orderListAlrPayRB = 2131624082;
    public static final int orderListCodeTxt = 2131624326;
    public static final int orderListContentLayout = 2131624311;
    public static final int orderListContentTxt = 2131624328;
    public static final int orderListOrderDateTxt = 2131624327;
    public static final int orderListUnPayRB = 2131624080;
    public static final int orderStateTxt = 2131624157;
    public static final int orderTotalPrice = 2131624159;
    public static final int outsideCancelV = 2131624380;
    public static final int pager = 2131624073;
    public static final int pagerIndicatorLL = 2131624076;
    public static final int parentPanel = 2131624000;
    public static final int payBtn = 2131624065;
    public static final int peopleIV = 2131624362;
    public static final int pickPhotoFromCamera = 2131624389;
    public static final int pickPhotoFromGallery = 2131624388;
    public static final int priceTV = 2131624420;
    public static final int priceTxt = 2131624214;
    public static final int progressBar = 2131624356;
    public static final int progressTV = 2131624265;
    public static final int progressV = 2131624263;
    public static final int progress_circular = 2131623943;
    public static final int progress_horizontal = 2131623944;
    public static final int propIconIV = 2131624289;
    public static final int propNameTxt = 2131624286;
    public static final int propTitleTxt = 2131624284;
    public static final int propValueTxt = 2131624285;
    public static final int protocalCancel = 2131624391;
    public static final int protocalOk = 2131624390;
    public static final int provinceTV = 2131624368;
    public static final int publish = 2131624180;
    /**
     * both 2131623980, disabled 2131623981 and manualOnly 2131623982 come first. pullDownFromTop
     * 2131623983, pullFromEnd 2131623984, pullFromStart 2131623985 and pullUpFromBottom 2131623986
     * follow, then flip 2131623987 and rotate 2131623988, each one above the last.
     */
    public static final int pullDownFromTop = 2131623983;
    public static final int pullFromEnd = 2131623984;
    public static final int pullFromStart = 2131623985;
    public static final int pullUpFromBottom = 2131623986;
    public static final int pull_to_refresh_image = 2131624398;
    public static final int pull_to_refresh_progress = 2131624399;
    public static final int pull_to_refresh_sub_text = 2131624401;
    public static final int pull_to_refresh_text = 2131624400;
    public static final int pwdET = 2131624372;
    public static final int radio = 2131624013;
    public static final int radioGroup = 2131624068;
    public static final int radioIndicatorV = 2131624069;
    public static final int rb1layout = 2131624233;
    public static final int rb2layout = 2131624236;
    public static final int rb3VG = 2131624240;
    public static final int rblayout = 2131624267;
    public static final int refreshList = 2131624066;
    /**
     * regPhone 2131624161, regValidateCode 2131624162, regPwd 2131624163, regConfirmPwd
     * 2131624164, regProtocalCheck 2131624165 and regProtocalBtn 2131624166 go up by one each. The
     * regProtocal fields must be referenced with that exact spelling.
     */
    public static final int regConfirmPwd = 2131624164;
    public static final int regPhone = 2131624161;
    public static final int regProtocalBtn = 2131624166;
    public static final int regProtocalCheck = 2131624165;
    public static final int regPwd = 2131624163;
    public static final int regValidateCode = 2131624162;
    public static final int repliesTxt = 2131624337;
    public static final int rightRadioIndicatorV = 2131624072;
    public static final int rotate = 2131623988;
    public static final int saveToLocalBtn = 2131624204;
    public static final int savedDrinksRB = 2131624081;
    public static final int scanCodeBtn = 2131624427;
    public static final int scarImage = 2131624322;
    public static final int screen = 2131623967;
    /**
     * scrollView (2131624005) and scrollview (2131623945) differ only in letter case, and Java
     * treats them as two fields with different values. Using the wrong one compiles without error
     * but refers to another element. webView (2131624178) and webview (2131623955) are another
     * such pair.
     */
    public static final int scrollView = 2131624005;
    public static final int scrollview = 2131623945;
    public static final int searchEdit = 2131624047;
    public static final int searchLayout = 2131624046;
    public static final int search_badge = 2131624023;
    /**
     * The search_ names run from search_bar 2131624022 to search_voice_btn 2131624032. submit_area
     * 2131624030 falls inside that run, between search_close_btn 2131624029 and search_go_btn
     * 2131624031, and edit_query sits just before it at 2131624021.
     */
    public static final int search_bar = 2131624022;
    public static final int search_button = 2131624024;
    public static final int search_close_btn = 2131624029;
    public static final int search_edit_frame = 2131624025;
    public static final int search_go_btn = 2131624031;
    public static final int search_mag_icon = 2131624026;
    public static final int search_plate = 2131624027;
    public static final int search_src_text = 2131624028;
    public static final int search_voice_btn = 2131624032;
    public static final int selectAll = 2131624212;
    public static final int select_dialog_listview = 2131624033;
    public static final int shareBtn = 2131624205;
    public static final int shareLL = 2131624381;
    public static final int shareQQBtn = 2131624382;
    public static final int shareQZoneBtn = 2131624385;
    public static final int shareSMSBtn = 2131624387;
    public static final int shareSinaBtn = 2131624386;
    public static final int shareTopicView = 2131624338;
    public static final int shareWeChatBtn = 2131624383;
    public static final int shareWeChatMomentsBtn = 2131624384;
    public static final int shopBodyPart1 = 2131623946;
    public static final int shopBodyPart2 = 2131623947;
    public static final int shopBodyPart3 = 2131623948;
    public static final int shopBodyPart4 = 2131623949;
    public static final int shortcut = 2131624012;
    public static final int showCartBtn = 2131624339;
    /**
     * disableHome 2131623959, homeAsUp 2131623960, none 2131623961, showCustom 2131623962,
     * showHome 2131623963, showTitle 2131623964 and useLogo 2131623965 are consecutive and in
     * alphabetical order. listMode 2131623956, normal 2131623957 and tabMode 2131623958 come
     * directly before them.
     */
    public static final int showCustom = 2131623962;
    public static final int showHome = 2131623963;
    public static final int showTitle = 2131623964;
    public static final int split_action_bar = 2131623950;
    public static final int src_atop = 2131623968;
    public static final int src_in = 2131623969;
    public static final int src_over = 2131623970;
    public static final int status_bar_latest_event_content = 2131624345;
    public static final int storageStateTxt = 2131624332;
    public static final int subPropVG = 2131624290;
    public static final int submit = 2131624088;
    public static final int submit_area = 2131624030;
    public static final int tabIcon = 2131624413;
    public static final int tabMode = 2131623958;
    public static final int tabNotify = 2131624340;
    public static final int tabText = 2131624412;
    /**
     * tag0 2131623951 and tag1 2131623952 are adjacent. They sit in the low run that also holds
     * titleView 2131623953, up 2131623954 and webview 2131623955.
     */
    public static final int tag0 = 2131623951;
    public static final int tag1 = 2131623952;
    public static final int tempValue = 2131624425;
    public static final int test1 = 2131624323;
    public static final int text = 2131624352;
    public static final int text0 = 2131624035;
    public static final int text1 = 2131624058;
    public static final int text2 = 2131624134;
    public static final int text3 = 2131624293;
    public static final int text4 = 2131624294;
    public static final int textSpacerNoButtons = 2131624006;
    public static final int time = 2131624349;
    public static final int timeTxt = 2131624319;
    public static final int timepicker = 2131624405;
    /**
     * timerRL 2131624118, timerTopV 2131624119, timerTopLineV 2131624120 and timerTimerV
     * 2131624121 come before the five WV fields. timerTimerLineV 2131624127, timerChoosedTV
     * 2131624128, okBtn 2131624129 and cancelBtn 2131624130 come after them.
     */
    public static final int timerChoosedTV = 2131624128;
    public static final int timerRL = 2131624118;
    public static final int timerTimerLineV = 2131624127;
    public static final int timerTimerV = 2131624121;
    public static final int timerTopLineV = 2131624120;
    public static final int timerTopV = 2131624119;
    public static final int tipContentTV = 2131624206;
    public static final int title = 2131623999;
    public static final int titleTV = 2131624344;
    public static final int titleView = 2131623953;
    public static final int title_template = 2131624002;
    public static final int topAdIIV = 2131624075;
    public static final int topAdRL = 2131624074;
    public static final int topIV = 2131624067;
    public static final int topPanel = 2131624001;
    public static final int topicContentEdit = 2131624039;
    public static final int topicDeleteImgBtn = 2131624264;
    public static final int topicImageView = 2131624262;
    public static final int topicImgsLayout = 2131624041;
    public static final int topicLimitTxt = 2131624040;
    public static final int topicReplyEdit = 2131624179;
    public static final int topicShareQQ = 2131624392;
    public static final int topicShareSina = 2131624394;
    public static final int topicShareTimeLine = 2131624395;
    public static final int topicShareWeChat = 2131624393;
    public static final int totalPrice = 2131624331;
    /**
     * ucTopLayout 2131624215 through ucLogout 2131624229 form a run of fifteen values.
     * vipFamillyIV takes 2131624217 inside it, between ucBackAvatarIV 2131624216 and ucVipRBar
     * 2131624218.
     */
    public static final int ucAddrTV = 2131624220;
    public static final int ucBackAvatarIV = 2131624216;
    public static final int ucDetailBtn = 2131624221;
    public static final int ucFeedbackTxt = 2131624227;
    public static final int ucLogout = 2131624229;
    public static final int ucMyAppointmentTxt = 2131624223;
    public static final int ucMyCarListTxt = 2131624224;
    public static final int ucMyGoodsTxt = 2131624226;
    public static final int ucMyOrderTxt = 2131624222;
    public static final int ucMyWalletTxt = 2131624225;
    public static final int ucShareTxt = 2131624228;
    public static final int ucTopLayout = 2131624215;
    public static final int ucUserName = 2131624219;
    public static final int ucVipRBar = 2131624218;
    /**
     * udAccountLayout at 2131624034 is followed by text0 2131624035 and account 2131624036. It
     * stands apart from the other ud names, which lie between udNickNameLayout 2131624184 and
     * udSignatureTxt 2131624198.
     */
    public static final int udAccountLayout = 2131624034;
    public static final int udAddr = 2131624192;
    public static final int udAddrLayout = 2131624190;
    public static final int udBirthday = 2131624195;
    public static final int udBirthdayLayout = 2131624193;
    public static final int udNickName = 2131624186;
    public static final int udNickNameLayout = 2131624184;
    public static final int udSex = 2131624189;
    public static final int udSexLayout = 2131624187;
    public static final int udSignatureLayout = 2131624196;
    public static final int udSignatureTxt = 2131624198;
    public static final int unitTV = 2131624169;
    public static final int up = 2131623954;
    public static final int useLogo = 2131623965;
    public static final int userDetailAvatar = 2131624181;
    public static final int userName = 2131624333;
    public static final int vcenterV = 2131624296;
    public static final int viewPager = 2131624098;
    /**
     * vip1RBar 2131624234, vip2RBar 2131624237 and vip3RBar 2131624241 are three and then four
     * apart. vipRBar 2131624268 sits instead beside vipNameTxt 2131624269 and vipPriceTxt
     * 2131624270.
     */
    public static final int vip1RBar = 2131624234;
    public static final int vip2RBar = 2131624237;
    public static final int vip3RBar = 2131624241;
    public static final int vipFamillyIV = 2131624217;
    public static final int vipNameTxt = 2131624269;
    public static final int vipPriceTxt = 2131624270;
    public static final int vipRBar = 2131624268;
    /**
     * Across seven consecutive values, wallet and layout names alternate: walletBalance
     * 2131624148, layout0 2131624149, walletBalanceSmall 2131624150, walletIntegral 2131624151,
     * layout1 2131624152, walletChargeBtn 2131624153 and walletRecordBtn 2131624154.
     */
    public static final int walletBalance = 2131624148;
    public static final int walletBalanceSmall = 2131624150;
    public static final int walletChargeBtn = 2131624153;
    public static final int walletIntegral = 2131624151;
    public static final int walletRecordBtn = 2131624154;
    /**
     * washCarBtn (2131624077) and carWashBtn (2131624408) use the same words in swapped order and
     * hold different values. Code must choose between them by exact name.
     */
    public static final int washCarBtn = 2131624077;
    public static final int washParamNameTxt = 2131624201;
    public static final int washParamVG = 2131624246;
    public static final int washParamValueTxt = 2131624202;
    public static final int webView = 2131624178;
    public static final int webview = 2131623955;
    public static final int wheelLayout = 2131624359;
    public static final int withText = 2131623979;
    public static final int wrap_content = 2131623989;
    public static final int wxLayout = 2131624061;
    public static final int wxPayCB = 2131624062;
    /**
     * year 2131624275, month 2131624276, day 2131624277, hour 2131624278 and min 2131624279 form
     * their own consecutive run. Each is 153 above its WV partner (year 2131624275 minus yearWV
     * 2131624122 is 153), but that offset belongs only to these particular values and is not a
     * rule the class keeps.
     */
    public static final int year = 2131624275;
    public static final int yearWV = 2131624122;
    public static final int yinLianCB = 2131624060;
    public static final int yinLianLayout = 2131624059;
}
