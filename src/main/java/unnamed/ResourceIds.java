/*
 * Holds a fixed table of 429 named int constants and nothing else. Each one is public static final
 * with a literal value, which makes it a compile-time constant. The Java compiler copies such a
 * value into every class that reads it, so a changed value reaches those classes only when they
 * are recompiled too. The values are distinct and rise strictly down the file, in the ASCII order
 * of the names, so names that start with an uppercase letter come first. No code runs here beyond
 * the literals, so there is no mutable state and no call order to keep.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Callers
 * read the fields directly; for example, ResourceIds.title compiles to the literal 2131297033 at
 * the call site.
 */
public final class ResourceIds {
    /**
     * The names that start with an uppercase letter lead the table because 'C' through 'T' sort
     * before every lowercase letter in ASCII. CircleBuilder, at 2131296260, is the smallest value
     * here, and TextBuilder (2131296282) is followed directly by accelerate (2131296283).
     */
    public static final int CircleBuilder = 2131296260;
    public static final int ClockBuilder = 2131296261;
    public static final int DoubleCircleBuilder = 2131296262;
    /**
     * Neighbouring values can skip: ElasticBallBuilder is 2131296263 and InfectionBallBuilder is
     * 2131296265, so no constant in this class holds 2131296264. A value plus one is therefore not
     * guaranteed to be the next field.
     */
    public static final int ElasticBallBuilder = 2131296263;
    public static final int InfectionBallBuilder = 2131296265;
    public static final int IntertwineBuilder = 2131296266;
    public static final int LeafBuilder = 2131296267;
    public static final int NO_DEBUG = 2131296269;
    public static final int PacManBuilder = 2131296270;
    public static final int RotateCircleBuilder = 2131296271;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit before SearchPathBuilder because the comparison is
     * decided at the second character, where 'H' (72) sorts below 'e' (101). Their values are
     * 2131296273, 2131296274 and 2131296275.
     */
    public static final int SHOW_ALL = 2131296273;
    public static final int SHOW_PATH = 2131296274;
    public static final int SHOW_PROGRESS = 2131296275;
    public static final int SearchPathBuilder = 2131296277;
    public static final int SingleCircleBuilder = 2131296278;
    public static final int StarBuilder = 2131296279;
    public static final int TextBuilder = 2131296282;
    /**
     * Each field is a constant expression and no two values are equal, so any mix of them can
     * serve as case labels in one switch statement without a duplicate-label compile error.
     */
    public static final int accelerate = 2131296283;
    public static final int accessibility_action_clickable_span = 2131296284;
    /**
     * The 32 accessibility_custom_action constants fill 2131296285 through 2131296316 with no
     * gaps. They follow the text order of their suffixes, not the numeric order, so a suffix is
     * not an offset from _0.
     */
    public static final int accessibility_custom_action_0 = 2131296285;
    public static final int accessibility_custom_action_1 = 2131296286;
    /**
     * _10 comes right after _1 because "10" sorts after "1" as text: _0 is 2131296285, _1 is
     * 2131296286 and _10 is 2131296287. So _10 minus _0 is 2, not 10.
     */
    public static final int accessibility_custom_action_10 = 2131296287;
    public static final int accessibility_custom_action_11 = 2131296288;
    public static final int accessibility_custom_action_12 = 2131296289;
    public static final int accessibility_custom_action_13 = 2131296290;
    public static final int accessibility_custom_action_14 = 2131296291;
    public static final int accessibility_custom_action_15 = 2131296292;
    public static final int accessibility_custom_action_16 = 2131296293;
    public static final int accessibility_custom_action_17 = 2131296294;
    public static final int accessibility_custom_action_18 = 2131296295;
    public static final int accessibility_custom_action_19 = 2131296296;
    /**
     * _2 follows _19 at 2131296297, twelve above _0. Adding 2 to _0 gives 2131296287, which is
     * _10, so for this group a numeric index must be mapped through an explicit table rather than
     * added to _0.
     */
    public static final int accessibility_custom_action_2 = 2131296297;
    public static final int accessibility_custom_action_20 = 2131296298;
    public static final int accessibility_custom_action_21 = 2131296299;
    public static final int accessibility_custom_action_22 = 2131296300;
    public static final int accessibility_custom_action_23 = 2131296301;
    public static final int accessibility_custom_action_24 = 2131296302;
    public static final int accessibility_custom_action_25 = 2131296303;
    public static final int accessibility_custom_action_26 = 2131296304;
    public static final int accessibility_custom_action_27 = 2131296305;
    public static final int accessibility_custom_action_28 = 2131296306;
    public static final int accessibility_custom_action_29 = 2131296307;
    public static final int accessibility_custom_action_3 = 2131296308;
    public static final int accessibility_custom_action_30 = 2131296309;
    public static final int accessibility_custom_action_31 = 2131296310;
    public static final int accessibility_custom_action_4 = 2131296311;
    public static final int accessibility_custom_action_5 = 2131296312;
    public static final int accessibility_custom_action_6 = 2131296313;
    public static final int accessibility_custom_action_7 = 2131296314;
    public static final int accessibility_custom_action_8 = 2131296315;
    /**
     * _9 closes the run at 2131296316. The next field, actionDown, is 2131296318, so 2131296317 is
     * held by no constant here.
     */
    public static final int accessibility_custom_action_9 = 2131296316;
    /**
     * actionDown, actionDownUp and actionUp come before action_bar because 'D' (68) and 'U' (85)
     * sort below '_' (95). The three values are consecutive, 2131296318 to 2131296320.
     */
    public static final int actionDown = 2131296318;
    public static final int actionDownUp = 2131296319;
    public static final int actionUp = 2131296320;
    public static final int action_bar = 2131296321;
    public static final int action_bar_activity_content = 2131296322;
    public static final int action_bar_container = 2131296323;
    public static final int action_bar_root = 2131296324;
    public static final int action_bar_spinner = 2131296325;
    public static final int action_bar_subtitle = 2131296326;
    public static final int action_bar_title = 2131296327;
    public static final int action_container = 2131296328;
    public static final int action_context_bar = 2131296329;
    public static final int action_divider = 2131296330;
    public static final int action_image = 2131296331;
    public static final int action_menu_divider = 2131296332;
    public static final int action_menu_presenter = 2131296333;
    public static final int action_mode_bar = 2131296334;
    public static final int action_mode_bar_stub = 2131296335;
    public static final int action_mode_close_button = 2131296336;
    public static final int action_text = 2131296337;
    public static final int actions = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    /**
     * The ad_ constants run one apart from 2131296341 to 2131296350.
     * activity_chooser_view_content, just above, is 2131296339, so 2131296340 has no constant.
     */
    public static final int ad_btn_call_to_action = 2131296341;
    public static final int ad_close = 2131296342;
    public static final int ad_frag = 2131296343;
    public static final int ad_img = 2131296344;
    public static final int ad_iv_app_icon = 2131296345;
    public static final int ad_media_view = 2131296346;
    public static final int ad_stars = 2131296347;
    public static final int ad_tv_advertiser = 2131296348;
    public static final int ad_tv_body = 2131296349;
    public static final int ad_tv_headline = 2131296350;
    public static final int add = 2131296351;
    /**
     * add is 2131296351 and ads_main is 2131296355, a step of four. ads_main, ads_second and
     * ads_three themselves are consecutive.
     */
    public static final int ads_main = 2131296355;
    public static final int ads_second = 2131296356;
    public static final int ads_three = 2131296357;
    public static final int adview_img = 2131296358;
    public static final int alertTitle = 2131296359;
    public static final int aligned = 2131296360;
    public static final int allStates = 2131296362;
    public static final int animateToEnd = 2131296366;
    public static final int animateToStart = 2131296367;
    public static final int animation_view = 2131296368;
    public static final int antiClockwise = 2131296369;
    public static final int anticipate = 2131296370;
    public static final int asConfigured = 2131296373;
    public static final int async = 2131296374;
    public static final int auto = 2131296375;
    public static final int autoComplete = 2131296376;
    public static final int autoCompleteToEnd = 2131296377;
    public static final int autoCompleteToStart = 2131296378;
    public static final int automatic = 2131296379;
    public static final int baseline = 2131296383;
    public static final int bestChoice = 2131296387;
    public static final int bg = 2131296388;
    public static final int blocking = 2131296390;
    public static final int bottom = 2131296392;
    public static final int bounce = 2131296393;
    public static final int browser_actions_header_text = 2131296397;
    public static final int browser_actions_menu_item_icon = 2131296398;
    public static final int browser_actions_menu_item_text = 2131296399;
    public static final int browser_actions_menu_items = 2131296400;
    public static final int browser_actions_menu_view = 2131296401;
    public static final int btn_accept = 2131296402;
    public static final int btn_deny = 2131296403;
    public static final int btn_exit = 2131296404;
    public static final int btn_install = 2131296405;
    public static final int btn_rate = 2131296406;
    public static final int btn_start = 2131296407;
    public static final int btn_submit = 2131296408;
    public static final int buttonPanel = 2131296410;
    public static final int carryVelocity = 2131296415;
    public static final int cb_privacy = 2131296418;
    public static final int center = 2131296419;
    public static final int chain = 2131296422;
    public static final int checkbox = 2131296424;
    public static final int checked = 2131296425;
    public static final int chronometer = 2131296432;
    public static final int clockwise = 2131296446;
    public static final int closest = 2131296448;
    public static final int constraint = 2131296453;
    public static final int container = 2131296454;
    public static final int content = 2131296455;
    public static final int contentPanel = 2131296458;
    public static final int contentad_advertiser = 2131296460;
    public static final int contentad_body = 2131296461;
    public static final int contentad_call_to_action = 2131296462;
    public static final int contentad_headline = 2131296463;
    public static final int contentad_image = 2131296464;
    public static final int contentad_logo = 2131296465;
    public static final int continuousVelocity = 2131296466;
    public static final int cos = 2131296468;
    public static final int currentState = 2131296469;
    public static final int custom = 2131296470;
    public static final int customPanel = 2131296471;
    public static final int cv_gift_icon = 2131296476;
    public static final int decelerate = 2131296481;
    public static final int decelerateAndComplete = 2131296482;
    public static final int decor_content_parent = 2131296483;
    public static final int default_activity_button = 2131296484;
    public static final int deltaRelative = 2131296487;
    public static final int detail = 2131296494;
    public static final int dialog_button = 2131296495;
    public static final int dialog_view = 2131296496;
    public static final int dragAnticlockwise = 2131296504;
    public static final int dragClockwise = 2131296505;
    public static final int dragDown = 2131296506;
    public static final int dragEnd = 2131296507;
    public static final int dragLeft = 2131296508;
    public static final int dragRight = 2131296509;
    public static final int dragStart = 2131296510;
    public static final int dragUp = 2131296511;
    public static final int easeIn = 2131296514;
    public static final int easeInOut = 2131296515;
    public static final int easeOut = 2131296516;
    public static final int east = 2131296517;
    public static final int edit_query = 2131296521;
    /**
     * end is 2131296522 and et_input is 2131296537, a step of fifteen, so nearby names can still
     * be far apart in value.
     */
    public static final int end = 2131296522;
    public static final int et_input = 2131296537;
    public static final int expand_activities_button = 2131296539;
    public static final int expanded_menu = 2131296540;
    public static final int fill = 2131296542;
    public static final int fixed = 2131296547;
    public static final int fl_ads = 2131296548;
    public static final int fl_hot_app = 2131296549;
    public static final int flip = 2131296550;
    public static final int forever = 2131296559;
    public static final int fragment_container_view_tag = 2131296560;
    public static final int frost = 2131296561;
    public static final int gift = 2131296565;
    public static final int glide_custom_view_target_tag = 2131296579;
    public static final int gone = 2131296580;
    public static final int group_divider = 2131296583;
    public static final int group_rate = 2131296584;
    public static final int group_star = 2131296585;
    public static final int hardware = 2131296588;
    public static final int home = 2131296592;
    public static final int honorRequest = 2131296594;
    public static final int horizontal_only = 2131296595;
    public static final int icon = 2131296597;
    public static final int icon_group = 2131296598;
    public static final int ignore = 2131296600;
    public static final int ignoreRequest = 2131296601;
    public static final int image = 2131296603;
    public static final int img = 2131296604;
    /**
     * img is 2131296604 and immediateStop is 2131296662, a step of 2131296662 − 2131296604 = 58
     * between two neighbouring fields.
     */
    public static final int immediateStop = 2131296662;
    public static final int included = 2131296663;
    public static final int info = 2131296664;
    public static final int invisible = 2131296665;
    public static final int is_star = 2131296670;
    public static final int italic = 2131296671;
    public static final int item_touch_helper_previous_elevation = 2131296673;
    /**
     * iv_1_star through iv_5_star hold 2131296677 through 2131296681, one apart. For these five, a
     * value minus iv_1_star equals the digit minus one; for example, iv_4_star − iv_1_star = 3.
     */
    public static final int iv_1_star = 2131296677;
    public static final int iv_2_star = 2131296678;
    public static final int iv_3_star = 2131296679;
    public static final int iv_4_star = 2131296680;
    public static final int iv_5_star = 2131296681;
    public static final int iv_ads = 2131296682;
    public static final int iv_close = 2131296683;
    public static final int iv_coins_enough = 2131296684;
    public static final int iv_cover = 2131296685;
    public static final int iv_delete = 2131296686;
    public static final int iv_dot = 2131296687;
    public static final int iv_download = 2131296688;
    public static final int iv_get_coins = 2131296689;
    public static final int iv_gift = 2131296690;
    public static final int iv_gift_cover = 2131296691;
    public static final int iv_gift_icon = 2131296692;
    public static final int iv_gift_loading = 2131296693;
    public static final int iv_icon = 2131296695;
    public static final int iv_image = 2131296696;
    public static final int iv_logo = 2131296697;
    public static final int iv_new = 2131296698;
    public static final int iv_remove_ads = 2131296699;
    public static final int iv_tab_icon = 2131296700;
    public static final int iv_watch_video = 2131296701;
    public static final int jumpToEnd = 2131296702;
    public static final int jumpToStart = 2131296703;
    public static final int layout = 2131296706;
    public static final int layout_ads = 2131296707;
    public static final int layout_bottom = 2131296708;
    public static final int layout_coins_enough = 2131296709;
    public static final int layout_content = 2131296710;
    public static final int layout_description = 2131296711;
    public static final int layout_exit = 2131296712;
    public static final int layout_get_coins = 2131296713;
    public static final int layout_gift = 2131296714;
    public static final int layout_native_ads = 2131296715;
    public static final int layout_options = 2131296716;
    public static final int layout_rate = 2131296717;
    public static final int layout_rated_gift = 2131296718;
    public static final int layout_tab = 2131296719;
    public static final int layout_title = 2131296720;
    public static final int layout_top = 2131296721;
    public static final int left = 2131296722;
    public static final int line1 = 2131296726;
    public static final int line3 = 2131296727;
    public static final int linear = 2131296728;
    public static final int listMode = 2131296729;
    public static final int list_item = 2131296730;
    public static final int ll_ads_left = 2131296733;
    public static final int ll_container = 2131296735;
    public static final int ll_contentad_call_to_action = 2131296738;
    public static final int ll_contentad_headline = 2131296739;
    public static final int ll_privacy = 2131296745;
    public static final int loading = 2131296750;
    public static final int lottie_layer_name = 2131296751;
    /**
     * lvGift sorts after lottie_layer_name because 'v' follows 'o', and it sits one above it at
     * 2131296752.
     */
    public static final int lvGift = 2131296752;
    public static final int m_context = 2131296753;
    public static final int match_constraint = 2131296767;
    public static final int match_parent = 2131296768;
    public static final int message = 2131296773;
    public static final int middle = 2131296774;
    public static final int motion_base = 2131296783;
    /**
     * motion_base is 2131296783 and multiply is 2131296806, a step of 23.
     */
    public static final int multiply = 2131296806;
    public static final int native_view = 2131296818;
    public static final int neverCompleteToEnd = 2131296823;
    public static final int neverCompleteToStart = 2131296824;
    public static final int new_icon = 2131296826;
    public static final int newcount_tv = 2131296827;
    public static final int noState = 2131296830;
    public static final int none = 2131296831;
    public static final int normal = 2131296832;
    public static final int north = 2131296833;
    public static final int notification_background = 2131296834;
    public static final int notification_main_column = 2131296835;
    public static final int notification_main_column_container = 2131296836;
    /**
     * off is 2131296839 and on is 2131296841, two apart, so 2131296840 has no constant here.
     */
    public static final int off = 2131296839;
    public static final int on = 2131296841;
    public static final int overshoot = 2131296848;
    public static final int packed = 2131296849;
    public static final int parent = 2131296851;
    public static final int parentPanel = 2131296852;
    public static final int parentRelative = 2131296853;
    public static final int path = 2131296856;
    public static final int pathRelative = 2131296857;
    public static final int percent = 2131296859;
    public static final int position = 2131296865;
    public static final int postLayout = 2131296866;
    public static final int progress_circular = 2131296868;
    public static final int progress_horizontal = 2131296869;
    public static final int promotion_icon = 2131296870;
    public static final int promotion_play_icon_layout = 2131296871;
    public static final int promotion_play_icon_layout_app_info = 2131296872;
    public static final int promotion_play_icon_layout_icon = 2131296873;
    public static final int promotion_start_dialog_title = 2131296874;
    public static final int radio = 2131296891;
    public static final int rectangles = 2131296893;
    public static final int restart = 2131296896;
    public static final int reverse = 2131296897;
    public static final int reverseSawtooth = 2131296898;
    public static final int right = 2131296899;
    public static final int right_icon = 2131296901;
    public static final int right_side = 2131296902;
    public static final int rl_ad = 2131296904;
    public static final int rl_ad_close = 2131296905;
    public static final int rl_image = 2131296909;
    public static final int rl_item = 2131296910;
    public static final int rl_remove_ads = 2131296911;
    public static final int rl_watch_video = 2131296913;
    public static final int rv_gift = 2131296918;
    public static final int rv_gift_game = 2131296919;
    public static final int rv_image = 2131296920;
    public static final int sawtooth = 2131296925;
    public static final int screen = 2131296928;
    public static final int scrollIndicatorDown = 2131296930;
    public static final int scrollIndicatorUp = 2131296931;
    public static final int scrollView = 2131296932;
    public static final int scrollable = 2131296933;
    public static final int search_badge = 2131296934;
    public static final int search_bar = 2131296935;
    public static final int search_button = 2131296936;
    public static final int search_close_btn = 2131296937;
    public static final int search_edit_frame = 2131296938;
    public static final int search_go_btn = 2131296939;
    public static final int search_mag_icon = 2131296940;
    public static final int search_plate = 2131296941;
    public static final int search_src_text = 2131296942;
    public static final int search_voice_btn = 2131296943;
    public static final int select_dialog_listview = 2131296946;
    public static final int sharedValueSet = 2131296948;
    public static final int sharedValueUnset = 2131296949;
    public static final int shortcut = 2131296950;
    public static final int sin = 2131296954;
    public static final int skip = 2131296955;
    public static final int skipped = 2131296957;
    public static final int software = 2131296965;
    public static final int south = 2131296967;
    public static final int spacer = 2131296968;
    public static final int splash_bg = 2131296973;
    public static final int spline = 2131296974;
    public static final int split_action_bar = 2131296975;
    public static final int spread = 2131296976;
    public static final int spread_inside = 2131296977;
    public static final int spring = 2131296978;
    public static final int square = 2131296979;
    public static final int src_atop = 2131296980;
    public static final int src_in = 2131296981;
    public static final int src_over = 2131296982;
    public static final int standard = 2131296983;
    public static final int start = 2131296984;
    public static final int startHorizontal = 2131296985;
    public static final int startVertical = 2131296986;
    public static final int staticLayout = 2131296987;
    public static final int staticPostLayout = 2131296988;
    public static final int stop = 2131296990;
    public static final int stretch = 2131296991;
    public static final int submenuarrow = 2131296992;
    public static final int submit_area = 2131296993;
    public static final int tabMode = 2131296998;
    /**
     * The eight tag_ constants are consecutive, from 2131297000 to 2131297007. tabMode, just
     * before them, is 2131296998, a step of two.
     */
    public static final int tag_accessibility_actions = 2131297000;
    public static final int tag_accessibility_clickable_spans = 2131297001;
    public static final int tag_accessibility_heading = 2131297002;
    public static final int tag_accessibility_pane_title = 2131297003;
    public static final int tag_screen_reader_focusable = 2131297004;
    public static final int tag_transition_group = 2131297005;
    public static final int tag_unhandled_key_event_manager = 2131297006;
    public static final int tag_unhandled_key_listeners = 2131297007;
    /**
     * text is 2131297013 and text2 is 2131297015, two apart.
     */
    public static final int text = 2131297013;
    public static final int text2 = 2131297015;
    public static final int textSpacerNoButtons = 2131297017;
    public static final int textSpacerNoTitle = 2131297018;
    public static final int time = 2131297030;
    public static final int tipTextView = 2131297031;
    public static final int tips = 2131297032;
    public static final int title = 2131297033;
    public static final int titleDividerNoCustom = 2131297034;
    public static final int title_template = 2131297039;
    public static final int toolbar = 2131297042;
    public static final int top = 2131297043;
    public static final int topPanel = 2131297044;
    public static final int triangle = 2131297056;
    public static final int tv_ads = 2131297059;
    public static final int tv_app_name = 2131297060;
    public static final int tv_badge = 2131297061;
    public static final int tv_coins = 2131297075;
    public static final int tv_coins_enough = 2131297076;
    public static final int tv_description = 2131297081;
    public static final int tv_description_1 = 2131297082;
    public static final int tv_description_2 = 2131297083;
    public static final int tv_download = 2131297084;
    public static final int tv_exit = 2131297087;
    public static final int tv_get_coins = 2131297089;
    public static final int tv_gift = 2131297090;
    public static final int tv_gift_ads = 2131297091;
    public static final int tv_gift_title = 2131297092;
    public static final int tv_popular_ads = 2131297101;
    public static final int tv_privacy = 2131297102;
    public static final int tv_privacy_policy = 2131297103;
    public static final int tv_rate_desc = 2131297105;
    public static final int tv_rate_for_us = 2131297106;
    public static final int tv_rated_gift_title = 2131297107;
    public static final int tv_remove_ads = 2131297108;
    public static final int tv_tab_title = 2131297116;
    public static final int tv_title = 2131297119;
    public static final int tv_top_ads = 2131297120;
    public static final int tv_watch_video = 2131297132;
    /**
     * unchecked is 2131297145, thirteen above tv_watch_video at 2131297132.
     */
    public static final int unchecked = 2131297145;
    public static final int uniform = 2131297146;
    public static final int up = 2131297148;
    public static final int vertical_only = 2131297152;
    public static final int video_editor_icon = 2131297156;
    public static final int view_bg = 2131297157;
    public static final int view_pager = 2131297159;
    public static final int view_transition = 2131297160;
    public static final int view_tree_lifecycle_owner = 2131297161;
    public static final int visible = 2131297164;
    public static final int visible_removing_fragment_view_tag = 2131297165;
    public static final int west = 2131297168;
    public static final int wrap = 2131297177;
    public static final int wrap_content = 2131297178;
    public static final int wrap_content_constrained = 2131297179;
    public static final int wv_privacy = 2131297180;
    /**
     * x_left and x_right are adjacent, at 2131297181 and 2131297182.
     */
    public static final int x_left = 2131297181;
    public static final int x_right = 2131297182;
    /**
     * Names that start with z_ sort last, and z_text_view, at 2131297185, is the largest value.
     * Every value lies between 2131296260 and 2131297185, a span of 925, which is well below
     * Integer.MAX_VALUE (2147483647). So every constant is positive and fits in an int without
     * overflow.
     */
    public static final int z_custom_text_view = 2131297183;
    public static final int z_loading_view = 2131297184;
    public static final int z_text_view = 2131297185;
}
