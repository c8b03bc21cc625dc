/*
 * Maps each of 760 names to its own int constant, the values climbing by one from 2131230720 to
 * 2131231479 in the same order as the names, which are sorted by character code. No field holds
 * mutable state and no method does any work, so the class is read only through static references
 * such as R$id.mTvTitle, and no call order applies.
 */
package com.talravel.aihuo;

/**
 * Declared final, and the constructor at the end is private, so the class can be neither
 * subclassed nor instantiated from outside itself.
 */
public final class R$id {
  /**
   * Lowest value in the class. Subtracting 2131230720 from any value here gives that field's
   * zero-based position in declaration order, here 0. Each initializer is a constant expression,
   * so javac copies the number into every class that names it, and a changed value reaches those
   * classes only after they are recompiled.
   */
  public static final int ALT = 2131230720;

  /**
   * Values never repeat across the 760 fields, so any set of them can label the cases of one
   * switch without a duplicate-label compile error, and == between two different names is always
   * false.
   */
  public static final int BLOCK = 2131230721;

  public static final int BOTH = 2131230722;

  /**
   * Not the same constant as the lowercase bottom declared later. Java names are case-sensitive,
   * so BOTTOM is 2131230723 and bottom is 2131230832, 109 places apart.
   */
  public static final int BOTTOM = 2131230723;

  public static final int BOTTOM_END = 2131230724;

  public static final int BOTTOM_START = 2131230725;

  /**
   * Sorts after BOTTOM_START because the order compares character codes: uppercase 'O' (79) is
   * below lowercase 'a' (97), so at any shared prefix the capital letters come first.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230726;

  public static final int BaseQuickAdapter_dragging_support = 2131230727;

  public static final int BaseQuickAdapter_swiping_support = 2131230728;

  public static final int BaseQuickAdapter_viewholder_support = 2131230729;

  public static final int CTRL = 2131230730;

  public static final int FUNCTION = 2131230731;

  /**
   * Follows FUNCTION for the same reason: 'U' (85) is below 'i' (105), even though
   * case-insensitive order would put FixedBehind first.
   */
  public static final int FixedBehind = 2131230732;

  public static final int FixedFront = 2131230733;

  public static final int LEFT = 2131230734;

  public static final int META = 2131230735;

  public static final int MatchLayout = 2131230736;

  public static final int NONE = 2131230737;

  public static final int NORMAL = 2131230738;

  public static final int NO_DEBUG = 2131230739;

  public static final int RIGHT = 2131230740;

  public static final int SELECT = 2131230741;

  public static final int SHIFT = 2131230742;

  public static final int SHOW_ALL = 2131230743;

  public static final int SHOW_PATH = 2131230744;

  public static final int SHOW_PROGRESS = 2131230745;

  public static final int SYM = 2131230746;

  /**
   * Distinct from the lowercase scale further down. Scale is 2131230747 at position 27, and scale
   * is 2131231297 at position 577, so the two are 550 positions apart.
   */
  public static final int Scale = 2131230747;

  public static final int TOP = 2131230748;

  public static final int TOP_END = 2131230749;

  public static final int TOP_START = 2131230750;

  public static final int TRIANGLE = 2131230751;

  public static final int Translate = 2131230752;

  /**
   * First name that starts with a lowercase letter, at position 33 (2131230753 - 2131230720). The
   * 33 fields above it all start with an uppercase letter, which sorts below every lowercase
   * letter.
   */
  public static final int accelerate = 2131230753;

  /**
   * Sorts before the accessibility_custom_action_ group because 'a' in action (97) is below 'c' in
   * custom (99).
   */
  public static final int accessibility_action_clickable_span = 2131230754;

  /**
   * Starts 32 accessibility_custom_action_ fields with suffixes 0 to 31. They follow text order,
   * not numeric order: _1 is followed by _10 through _19 and only then by _2, so a suffix cannot
   * be added to 2131230755 to get its value.
   */
  public static final int accessibility_custom_action_0 = 2131230755;

  public static final int accessibility_custom_action_1 = 2131230756;

  public static final int accessibility_custom_action_10 = 2131230757;

  public static final int accessibility_custom_action_11 = 2131230758;

  public static final int accessibility_custom_action_12 = 2131230759;

  public static final int accessibility_custom_action_13 = 2131230760;

  public static final int accessibility_custom_action_14 = 2131230761;

  public static final int accessibility_custom_action_15 = 2131230762;

  public static final int accessibility_custom_action_16 = 2131230763;

  public static final int accessibility_custom_action_17 = 2131230764;

  public static final int accessibility_custom_action_18 = 2131230765;

  public static final int accessibility_custom_action_19 = 2131230766;

  /**
   * The value 2131230767 is 12 above _0, not 2, because the eleven names _1 and _10 to _19 sort
   * ahead of _2.
   */
  public static final int accessibility_custom_action_2 = 2131230767;

  public static final int accessibility_custom_action_20 = 2131230768;

  public static final int accessibility_custom_action_21 = 2131230769;

  public static final int accessibility_custom_action_22 = 2131230770;

  public static final int accessibility_custom_action_23 = 2131230771;

  public static final int accessibility_custom_action_24 = 2131230772;

  public static final int accessibility_custom_action_25 = 2131230773;

  public static final int accessibility_custom_action_26 = 2131230774;

  public static final int accessibility_custom_action_27 = 2131230775;

  public static final int accessibility_custom_action_28 = 2131230776;

  public static final int accessibility_custom_action_29 = 2131230777;

  public static final int accessibility_custom_action_3 = 2131230778;

  public static final int accessibility_custom_action_30 = 2131230779;

  public static final int accessibility_custom_action_31 = 2131230780;

  public static final int accessibility_custom_action_4 = 2131230781;

  public static final int accessibility_custom_action_5 = 2131230782;

  public static final int accessibility_custom_action_6 = 2131230783;

  public static final int accessibility_custom_action_7 = 2131230784;

  public static final int accessibility_custom_action_8 = 2131230785;

  /**
   * Last of the 32. 2131230786 = 2131230755 + 31, so the group fills one unbroken run of values.
   */
  public static final int accessibility_custom_action_9 = 2131230786;

  /**
   * Sorts after the accessibility names because "acc" is below "act". It comes before action_bar
   * because '0' (48) is below '_' (95).
   */
  public static final int action0 = 2131230787;

  public static final int action_bar = 2131230788;

  public static final int action_bar_activity_content = 2131230789;

  public static final int action_bar_container = 2131230790;

  public static final int action_bar_root = 2131230791;

  public static final int action_bar_spinner = 2131230792;

  public static final int action_bar_subtitle = 2131230793;

  public static final int action_bar_title = 2131230794;

  public static final int action_container = 2131230795;

  public static final int action_context_bar = 2131230796;

  public static final int action_divider = 2131230797;

  public static final int action_image = 2131230798;

  public static final int action_menu_divider = 2131230799;

  public static final int action_menu_presenter = 2131230800;

  public static final int action_mode_bar = 2131230801;

  public static final int action_mode_bar_stub = 2131230802;

  public static final int action_mode_close_button = 2131230803;

  public static final int action_text = 2131230804;

  public static final int actions = 2131230805;

  public static final int activity_chooser_view_content = 2131230806;

  public static final int add = 2131230807;

  public static final int alertTitle = 2131230808;

  public static final int aligned = 2131230809;

  /**
   * A name that is a prefix of another sorts first, so all (2131230810) sits directly before
   * always (2131230811).
   */
  public static final int all = 2131230810;

  public static final int always = 2131230811;

  public static final int animateToEnd = 2131230812;

  public static final int animateToStart = 2131230813;

  public static final int asConfigured = 2131230814;

  public static final int async = 2131230815;

  public static final int auto = 2131230816;

  public static final int autoComplete = 2131230817;

  public static final int autoCompleteToEnd = 2131230818;

  public static final int autoCompleteToStart = 2131230819;

  public static final int automatic = 2131230820;

  public static final int banner_data_key = 2131230821;

  public static final int banner_pos_key = 2131230822;

  public static final int barChart = 2131230823;

  public static final int barrier = 2131230824;

  public static final int barrierPhone = 2131230825;

  public static final int base_popup_content_root = 2131230826;

  public static final int baseline = 2131230827;

  public static final int beginOnFirstDraw = 2131230828;

  public static final int beginning = 2131230829;

  public static final int blocking = 2131230830;

  public static final int blurGroup = 2131230831;

  /**
   * Lowercase partner of BOTTOM. The same split into two unequal constants holds for LEFT and
   * left, NONE and none, NORMAL and normal, RIGHT and right, TOP and top, TRIANGLE and triangle,
   * and Scale and scale.
   */
  public static final int bottom = 2131230832;

  public static final int bottomBgView = 2131230833;

  public static final int bounce = 2131230834;

  public static final int btnCancel = 2131230835;

  public static final int btnSubmit = 2131230836;

  public static final int buttonPanel = 2131230837;

  public static final int cancel_action = 2131230838;

  public static final int cancel_button = 2131230839;

  public static final int center = 2131230840;

  public static final int center_horizontal = 2131230841;

  public static final int center_vertical = 2131230842;

  public static final int chain = 2131230843;

  public static final int chains = 2131230844;

  public static final int checkbox = 2131230845;

  public static final int checked = 2131230846;

  public static final int chip = 2131230847;

  public static final int chip_group = 2131230848;

  public static final int chronometer = 2131230849;

  public static final int clCloseAccount = 2131230850;

  public static final int clLogout = 2131230851;

  public static final int clPackage = 2131230852;

  public static final int clPrivatePolicy = 2131230853;

  public static final int clVersion = 2131230854;

  public static final int clear_text = 2131230855;

  public static final int clip_horizontal = 2131230856;

  public static final int clip_vertical = 2131230857;

  public static final int collapseActionView = 2131230858;

  public static final int confirm_button = 2131230859;

  public static final int container = 2131230860;

  public static final int content = 2131230861;

  public static final int contentPanel = 2131230862;

  public static final int contentViewNew = 2131230863;

  public static final int content_container = 2131230864;

  public static final int content_view = 2131230865;

  public static final int coordinator = 2131230866;

  public static final int cos = 2131230867;

  public static final int custom = 2131230868;

  public static final int customPanel = 2131230869;

  public static final int cut = 2131230870;

  public static final int dataBinding = 2131230871;

  public static final int date_picker_actions = 2131230872;

  public static final int day = 2131230873;

  public static final int decelerate = 2131230874;

  public static final int decelerateAndComplete = 2131230875;

  public static final int decor_content_parent = 2131230876;

  public static final int default_activity_button = 2131230877;

  public static final int delete = 2131230878;

  public static final int deltaRelative = 2131230879;

  public static final int design_bottom_sheet = 2131230880;

  public static final int design_menu_item_action_area = 2131230881;

  public static final int design_menu_item_action_area_stub = 2131230882;

  public static final int design_menu_item_text = 2131230883;

  public static final int design_navigation_view = 2131230884;

  public static final int dialog_button = 2131230885;

  public static final int dimensions = 2131230886;

  public static final int direct = 2131230887;

  public static final int disableHome = 2131230888;

  public static final int disablePostScroll = 2131230889;

  public static final int disableScroll = 2131230890;

  public static final int done = 2131230891;

  public static final int dragDown = 2131230892;

  public static final int dragEnd = 2131230893;

  public static final int dragLeft = 2131230894;

  public static final int dragRight = 2131230895;

  public static final int dragStart = 2131230896;

  public static final int dragUp = 2131230897;

  public static final int dropdown_menu = 2131230898;

  public static final int easeIn = 2131230899;

  public static final int easeInOut = 2131230900;

  public static final int easeOut = 2131230901;

  public static final int edit_query = 2131230902;

  public static final int empty_retry_view = 2131230903;

  public static final int empty_view = 2131230904;

  public static final int empty_view_tv = 2131230905;

  public static final int end = 2131230906;

  public static final int end_padder = 2131230907;

  public static final int enterAlways = 2131230908;

  public static final int enterAlwaysCollapsed = 2131230909;

  public static final int error_retry_view = 2131230910;

  public static final int error_view = 2131230911;

  public static final int error_view_tv = 2131230912;

  public static final int exitUntilCollapsed = 2131230913;

  public static final int expand_activities_button = 2131230914;

  public static final int expanded_menu = 2131230915;

  public static final int fade = 2131230916;

  public static final int fill = 2131230917;

  public static final int fill_horizontal = 2131230918;

  public static final int fill_vertical = 2131230919;

  public static final int filled = 2131230920;

  public static final int filter_chip = 2131230921;

  public static final int fitToContents = 2131230922;

  public static final int fixed = 2131230923;

  public static final int flBaseRoot = 2131230924;

  public static final int fl_back = 2131230925;

  public static final int flip = 2131230926;

  public static final int forever = 2131230927;

  public static final int fragment_container_view_tag = 2131230928;

  public static final int ghost_view = 2131230929;

  public static final int ghost_view_holder = 2131230930;

  public static final int glide_custom_view_target_tag = 2131230931;

  public static final int gone = 2131230932;

  public static final int graph = 2131230933;

  public static final int graph_wrap = 2131230934;

  public static final int group = 2131230935;

  public static final int group_divider = 2131230936;

  public static final int groups = 2131230937;

  public static final int hardware = 2131230938;

  public static final int hideable = 2131230939;

  public static final int hierarchy = 2131230940;

  public static final int home = 2131230941;

  public static final int homeAsUp = 2131230942;

  public static final int honorRequest = 2131230943;

  public static final int horizontal = 2131230944;

  public static final int hour = 2131230945;

  public static final int icon = 2131230946;

  public static final int iconExpand = 2131230947;

  public static final int icon_group = 2131230948;

  public static final int ifRoom = 2131230949;

  public static final int ignore = 2131230950;

  public static final int ignoreRequest = 2131230951;

  public static final int image = 2131230952;

  public static final int info = 2131230953;

  public static final int invisible = 2131230954;

  public static final int isexpand = 2131230955;

  public static final int italic = 2131230956;

  public static final int item_touch_helper_previous_elevation = 2131230957;

  /**
   * Follows item_touch_helper_previous_elevation because after the shared "it" the 'e' (101) is
   * below 'v' (118).
   */
  public static final int itvCamera = 2131230958;

  public static final int ivCover = 2131230959;

  public static final int ivLeftIcon = 2131230960;

  public static final int ivLogo = 2131230961;

  public static final int ivLogo1 = 2131230962;

  public static final int ivLogo2 = 2131230963;

  public static final int ivTipBg = 2131230964;

  public static final int ivTopBg = 2131230965;

  public static final int ivVideoCover = 2131230966;

  public static final int ivVipType = 2131230967;

  public static final int ivWechatQR = 2131230968;

  /**
   * Follows ivWechatQR because '_' (95) is above 'W' (87) but below every lowercase letter. The
   * same rule places ll_center after llTitle and tv_back after tvWechatValue.
   */
  public static final int iv_back = 2131230969;

  public static final int iv_dir_cover = 2131230970;

  public static final int iv_no_permission = 2131230971;

  public static final int iv_pager = 2131230972;

  public static final int iv_photo = 2131230973;

  public static final int iv_selected = 2131230974;

  public static final int iv_tab_icon = 2131230975;

  public static final int jumpToEnd = 2131230976;

  public static final int jumpToStart = 2131230977;

  public static final int labeled = 2131230978;

  public static final int largeLabel = 2131230979;

  public static final int layout = 2131230980;

  public static final int left = 2131230981;

  /**
   * Digits (48 to 57) sort below letters, so line1 and line3 both come before linear. Values count
   * declared fields, not suffixes, so line3 is only one above line1, at 2131230983.
   */
  public static final int line1 = 2131230982;

  public static final int line3 = 2131230983;

  public static final int linear = 2131230984;

  public static final int listMode = 2131230985;

  public static final int list_item = 2131230986;

  public static final int llCamera = 2131230987;

  public static final int llContent = 2131230988;

  public static final int llEmpty = 2131230989;

  public static final int llNoData = 2131230990;

  public static final int llTitle = 2131230991;

  public static final int ll_center = 2131230992;

  public static final int ll_left = 2131230993;

  public static final int ll_right = 2131230994;

  public static final int ll_right2 = 2131230995;

  public static final int ll_tap = 2131230996;

  public static final int load_more_load_end_view = 2131230997;

  public static final int load_more_load_fail_view = 2131230998;

  public static final int load_more_loading_view = 2131230999;

  public static final int loading_progress = 2131231000;

  public static final int loading_text = 2131231001;

  public static final int loading_view = 2131231002;

  public static final int lottie_layer_name = 2131231003;

  /**
   * First of the names made of m and an uppercase letter. That run ends at mVp and fills the 198
   * values from 2131231004 to 2131231201. All of them precede markerView because uppercase letters
   * sort below 'a'.
   */
  public static final int mAbl = 2131231004;

  public static final int mAccountStatusGroup = 2131231005;

  public static final int mBottomView = 2131231006;

  public static final int mCl = 2131231007;

  public static final int mClCompany = 2131231008;

  public static final int mClDataDetail = 2131231009;

  public static final int mClDataTrend = 2131231010;

  public static final int mClDate = 2131231011;

  public static final int mClOriginComment = 2131231012;

  public static final int mClOriginCommentDetail = 2131231013;

  public static final int mClOverView = 2131231014;

  public static final int mClOverflowTitle = 2131231015;

  public static final int mClRoot = 2131231016;

  public static final int mClScrollView = 2131231017;

  public static final int mClSubCategory = 2131231018;

  public static final int mClSubCategoryRank = 2131231019;

  public static final int mClTitle = 2131231020;

  public static final int mClToast = 2131231021;

  public static final int mClTopInfo = 2131231022;

  public static final int mClTopSubCategory = 2131231023;

  public static final int mClVoiceAnalyze = 2131231024;

  public static final int mClVoiceAnalyzeDetail = 2131231025;

  public static final int mContentContainer = 2131231026;

  public static final int mCoordinatorLayout = 2131231027;

  public static final int mDateChooseGroup = 2131231028;

  public static final int mDvDate = 2131231029;

  public static final int mEtCode = 2131231030;

  public static final int mEtCompanyName = 2131231031;

  public static final int mEtEmail = 2131231032;

  public static final int mEtJobs = 2131231033;

  public static final int mEtPhone = 2131231034;

  public static final int mExpireTimeGroup = 2131231035;

  public static final int mFl = 2131231036;

  public static final int mFlCompanyName = 2131231037;

  public static final int mFlContactService = 2131231038;

  public static final int mFlEmail = 2131231039;

  public static final int mFlJobs = 2131231040;

  public static final int mFlLearnZhiyi = 2131231041;

  public static final int mFlTitleContainer = 2131231042;

  public static final int mHomeTabLayout = 2131231043;

  public static final int mHsSaleTrend = 2131231044;

  public static final int mIconDateSelectDown = 2131231045;

  public static final int mIconDateTypeDown = 2131231046;

  public static final int mIconDown = 2131231047;

  public static final int mIconDownMarket = 2131231048;

  public static final int mIconDownTrend = 2131231049;

  public static final int mIconEndDateSelectDown = 2131231050;

  public static final int mIconIndustryDown = 2131231051;

  public static final int mIconIndustryInfo = 2131231052;

  public static final int mIconInfo = 2131231053;

  public static final int mIconMarketDateSelectDown = 2131231054;

  public static final int mIconNext = 2131231055;

  public static final int mIconRight = 2131231056;

  public static final int mIconTop = 2131231057;

  public static final int mIconTopDown = 2131231058;

  public static final int mIconTrendDateSelectDown = 2131231059;

  public static final int mIconTrendEndDateSelectDown = 2131231060;

  public static final int mIvAvatar = 2131231061;

  public static final int mIvBg = 2131231062;

  public static final int mIvBottom1 = 2131231063;

  public static final int mIvCamera = 2131231064;

  public static final int mIvClose = 2131231065;

  public static final int mIvDateDown = 2131231066;

  public static final int mIvDateType = 2131231067;

  public static final int mIvDropDown = 2131231068;

  public static final int mIvIcon = 2131231069;

  public static final int mIvInfo = 2131231070;

  public static final int mIvLogo = 2131231071;

  public static final int mIvOverflowLogo = 2131231072;

  public static final int mIvPhone = 2131231073;

  public static final int mIvSave = 2131231074;

  public static final int mIvSelected = 2131231075;

  public static final int mIvTopBg = 2131231076;

  public static final int mIvTopTipBg = 2131231077;

  public static final int mIvTrendDown = 2131231078;

  public static final int mLayoutViewLoading = 2131231079;

  public static final int mLeftView = 2131231080;

  public static final int mLlContent = 2131231081;

  public static final int mLlContractUs = 2131231082;

  public static final int mLlDataCard = 2131231083;

  public static final int mLlDate = 2131231084;

  public static final int mLlDateSelect = 2131231085;

  public static final int mLlDateType = 2131231086;

  public static final int mLlDetail = 2131231087;

  public static final int mLlEndDateSelect = 2131231088;

  public static final int mLlMarketDate = 2131231089;

  public static final int mLlMarketDateSelect = 2131231090;

  public static final int mLlMarketDateType = 2131231091;

  public static final int mLlRankTitle = 2131231092;

  public static final int mLlSetting = 2131231093;

  public static final int mLlTrendDate = 2131231094;

  public static final int mLlTrendDateSelect = 2131231095;

  public static final int mLlTrendDateType = 2131231096;

  public static final int mLlTrendEndDateSelect = 2131231097;

  public static final int mNsv = 2131231098;

  public static final int mPbTime = 2131231099;

  public static final int mProgressBar = 2131231100;

  public static final int mRbBlue = 2131231101;

  public static final int mRbGray = 2131231102;

  public static final int mRbProd = 2131231103;

  public static final int mRgMenu = 2131231104;

  public static final int mRvAuthTips = 2131231105;

  public static final int mRvComment = 2131231106;

  public static final int mRvCompanySource = 2131231107;

  public static final int mRvData = 2131231108;

  public static final int mRvDateType = 2131231109;

  public static final int mRvDetailData = 2131231110;

  public static final int mRvList = 2131231111;

  public static final int mRvMonth = 2131231112;

  public static final int mRvOverViewData = 2131231113;

  public static final int mRvTip = 2131231114;

  public static final int mRvYear = 2131231115;

  public static final int mSv = 2131231116;

  public static final int mTabLayout = 2131231117;

  public static final int mTrendChooseGroup = 2131231118;

  public static final int mTvBack = 2131231119;

  public static final int mTvCameraAuth = 2131231120;

  public static final int mTvCancel = 2131231121;

  public static final int mTvCategory = 2131231122;

  public static final int mTvComfirm = 2131231123;

  public static final int mTvConfirm = 2131231124;

  public static final int mTvContactUs = 2131231125;

  public static final int mTvData = 2131231126;

  public static final int mTvDate = 2131231127;

  public static final int mTvDateSelect = 2131231128;

  public static final int mTvDateTo = 2131231129;

  public static final int mTvDateType = 2131231130;

  public static final int mTvDateTypeValue = 2131231131;

  public static final int mTvDesc = 2131231132;

  public static final int mTvDetail = 2131231133;

  public static final int mTvEndDateSelect = 2131231134;

  public static final int mTvEnter = 2131231135;

  public static final int mTvExpireTime = 2131231136;

  public static final int mTvExtraInfo = 2131231137;

  public static final int mTvGetCode = 2131231138;

  public static final int mTvInfo = 2131231139;

  public static final int mTvInfo1 = 2131231140;

  public static final int mTvInfo2 = 2131231141;

  public static final int mTvIntro = 2131231142;

  public static final int mTvIntro2 = 2131231143;

  public static final int mTvLineOne = 2131231144;

  public static final int mTvLineThree = 2131231145;

  public static final int mTvLineTwo = 2131231146;

  public static final int mTvLogin = 2131231147;

  public static final int mTvLogout = 2131231148;

  public static final int mTvMarketDateSelect = 2131231149;

  public static final int mTvMarketDateType = 2131231150;

  public static final int mTvMustInfoTip = 2131231151;

  public static final int mTvName = 2131231152;

  public static final int mTvNum = 2131231153;

  public static final int mTvOverFlowTitle = 2131231154;

  public static final int mTvPhoneAuth = 2131231155;

  public static final int mTvPrivacyAgreement = 2131231156;

  public static final int mTvRank = 2131231157;

  public static final int mTvRefuse = 2131231158;

  public static final int mTvSale = 2131231159;

  public static final int mTvSaleAmount = 2131231160;

  public static final int mTvSaveAuth = 2131231161;

  public static final int mTvSubCategoryName = 2131231162;

  public static final int mTvSubCategoryRankTitle = 2131231163;

  public static final int mTvSubCategoryTips = 2131231164;

  public static final int mTvTips = 2131231165;

  public static final int mTvTipsTitle = 2131231166;

  public static final int mTvTitle = 2131231167;

  public static final int mTvTopTipBg = 2131231168;

  public static final int mTvTrend = 2131231169;

  public static final int mTvTrendDateSelect = 2131231170;

  public static final int mTvTrendDateType = 2131231171;

  public static final int mTvTrendEndDateSelect = 2131231172;

  public static final int mTvUpdate = 2131231173;

  public static final int mTvUpdateDateIntro = 2131231174;

  public static final int mTvUpdatePlatformIntro = 2131231175;

  public static final int mTvYear = 2131231176;

  public static final int mTvZhiYiDesc = 2131231177;

  public static final int mTvZhiYiDesc2 = 2131231178;

  public static final int mVBase = 2131231179;

  public static final int mView = 2131231180;

  public static final int mViewBottomSale = 2131231181;

  public static final int mViewCategory = 2131231182;

  public static final int mViewCenter = 2131231183;

  public static final int mViewCircle = 2131231184;

  public static final int mViewClick = 2131231185;

  public static final int mViewDateChoose = 2131231186;

  public static final int mViewInfo = 2131231187;

  public static final int mViewLine = 2131231188;

  public static final int mViewName = 2131231189;

  public static final int mViewOne = 2131231190;

  public static final int mViewSelected = 2131231191;

  public static final int mViewShadow = 2131231192;

  public static final int mViewSign = 2131231193;

  public static final int mViewThree = 2131231194;

  public static final int mViewTips = 2131231195;

  public static final int mViewTipsClick = 2131231196;

  public static final int mViewTop = 2131231197;

  public static final int mViewTrendChoose = 2131231198;

  public static final int mViewTwo = 2131231199;

  public static final int mVoiceAnalyzeEmptyView = 2131231200;

  /**
   * Last of the m-plus-uppercase run at 2131231201. The next field, markerView, takes 2131231202
   * with no gap.
   */
  public static final int mVp = 2131231201;

  public static final int markerView = 2131231202;

  public static final int masked = 2131231203;

  public static final int media_actions = 2131231204;

  public static final int message = 2131231205;

  public static final int middle = 2131231206;

  public static final int min = 2131231207;

  public static final int mini = 2131231208;

  public static final int month = 2131231209;

  public static final int month_grid = 2131231210;

  public static final int month_navigation_bar = 2131231211;

  public static final int month_navigation_fragment_toggle = 2131231212;

  public static final int month_navigation_next = 2131231213;

  public static final int month_navigation_previous = 2131231214;

  public static final int month_title = 2131231215;

  /**
   * Sorts before the mtrl_ names because after the shared 'm' the 'o' (111) is below 't' (116).
   */
  public static final int motion_base = 2131231216;

  public static final int mtrl_calendar_day_selector_frame = 2131231217;

  public static final int mtrl_calendar_days_of_week = 2131231218;

  public static final int mtrl_calendar_frame = 2131231219;

  public static final int mtrl_calendar_main_pane = 2131231220;

  public static final int mtrl_calendar_months = 2131231221;

  public static final int mtrl_calendar_selection_frame = 2131231222;

  public static final int mtrl_calendar_text_input_frame = 2131231223;

  public static final int mtrl_calendar_year_selector_frame = 2131231224;

  public static final int mtrl_card_checked_layer_id = 2131231225;

  public static final int mtrl_child_content_container = 2131231226;

  public static final int mtrl_internal_children_alpha_tag = 2131231227;

  public static final int mtrl_picker_fullscreen = 2131231228;

  public static final int mtrl_picker_header = 2131231229;

  public static final int mtrl_picker_header_selection_text = 2131231230;

  public static final int mtrl_picker_header_title_and_selection = 2131231231;

  public static final int mtrl_picker_header_toggle = 2131231232;

  public static final int mtrl_picker_text_input_date = 2131231233;

  public static final int mtrl_picker_text_input_range_end = 2131231234;

  public static final int mtrl_picker_text_input_range_start = 2131231235;

  public static final int mtrl_picker_title_text = 2131231236;

  public static final int multiply = 2131231237;

  public static final int navigation_header_container = 2131231238;

  public static final int never = 2131231239;

  public static final int noScroll = 2131231240;

  public static final int no_network_retry_view = 2131231241;

  public static final int no_network_view = 2131231242;

  public static final int no_network_view_tv = 2131231243;

  public static final int none = 2131231244;

  public static final int normal = 2131231245;

  public static final int notification_background = 2131231246;

  public static final int notification_main_column = 2131231247;

  public static final int notification_main_column_container = 2131231248;

  public static final int off = 2131231249;

  public static final int on = 2131231250;

  public static final int onAttachStateChangeListener = 2131231251;

  public static final int onDateChanged = 2131231252;

  public static final int options1 = 2131231253;

  public static final int options2 = 2131231254;

  public static final int options3 = 2131231255;

  public static final int optionspicker = 2131231256;

  public static final int outline = 2131231257;

  public static final int outmost_container = 2131231258;

  public static final int packed = 2131231259;

  public static final int parallax = 2131231260;

  public static final int parent = 2131231261;

  public static final int parentPanel = 2131231262;

  public static final int parentRelative = 2131231263;

  public static final int parent_matrix = 2131231264;

  public static final int part_empty_view = 2131231265;

  public static final int password_toggle = 2131231266;

  public static final int path = 2131231267;

  public static final int pathRelative = 2131231268;

  public static final int peekHeight = 2131231269;

  public static final int percent = 2131231270;

  public static final int photoPagerFragment = 2131231271;

  public static final int pin = 2131231272;

  public static final int position = 2131231273;

  public static final int postLayout = 2131231274;

  public static final int progress_circular = 2131231275;

  public static final int progress_horizontal = 2131231276;

  public static final int radio = 2131231277;

  public static final int ratio = 2131231278;

  public static final int rectangles = 2131231279;

  public static final int restart = 2131231280;

  public static final int reverse = 2131231281;

  public static final int reverseSawtooth = 2131231282;

  public static final int right = 2131231283;

  public static final int right_icon = 2131231284;

  public static final int right_side = 2131231285;

  public static final int rl_title = 2131231286;

  public static final int rounded = 2131231287;

  public static final int rtv_msg_tip = 2131231288;

  public static final int rvFirstList = 2131231289;

  public static final int rvSecondList = 2131231290;

  public static final int rv_album = 2131231291;

  public static final int rv_photos = 2131231292;

  public static final int rv_topbar = 2131231293;

  public static final int save_non_transition_alpha = 2131231294;

  public static final int save_overlay_view = 2131231295;

  public static final int sawtooth = 2131231296;

  public static final int scale = 2131231297;

  public static final int screen = 2131231298;

  public static final int scroll = 2131231299;

  public static final int scrollIndicatorDown = 2131231300;

  public static final int scrollIndicatorUp = 2131231301;

  public static final int scrollView = 2131231302;

  public static final int scrollable = 2131231303;

  public static final int search_badge = 2131231304;

  public static final int search_bar = 2131231305;

  public static final int search_button = 2131231306;

  public static final int search_close_btn = 2131231307;

  public static final int search_edit_frame = 2131231308;

  public static final int search_go_btn = 2131231309;

  public static final int search_mag_icon = 2131231310;

  public static final int search_plate = 2131231311;

  public static final int search_src_text = 2131231312;

  public static final int search_voice_btn = 2131231313;

  public static final int second = 2131231314;

  public static final int select_dialog_listview = 2131231315;

  public static final int selected = 2131231316;

  public static final int shortcut = 2131231317;

  public static final int showCustom = 2131231318;

  public static final int showHome = 2131231319;

  public static final int showTitle = 2131231320;

  public static final int sin = 2131231321;

  public static final int skipCollapsed = 2131231322;

  public static final int slide = 2131231323;

  public static final int smallLabel = 2131231324;

  public static final int snackbar_action = 2131231325;

  public static final int snackbar_text = 2131231326;

  public static final int snap = 2131231327;

  public static final int snapMargins = 2131231328;

  public static final int software = 2131231329;

  public static final int space = 2131231330;

  public static final int spaceLine = 2131231331;

  public static final int spacer = 2131231332;

  public static final int special_effects_controller_view_tag = 2131231333;

  public static final int spline = 2131231334;

  public static final int split_action_bar = 2131231335;

  public static final int spread = 2131231336;

  public static final int spread_inside = 2131231337;

  public static final int square = 2131231338;

  public static final int src_atop = 2131231339;

  public static final int src_in = 2131231340;

  public static final int src_over = 2131231341;

  public static final int standard = 2131231342;

  public static final int start = 2131231343;

  public static final int startHorizontal = 2131231344;

  public static final int startVertical = 2131231345;

  public static final int staticLayout = 2131231346;

  public static final int staticPostLayout = 2131231347;

  public static final int status_bar_latest_event_content = 2131231348;

  public static final int statusbarutil_fake_status_bar_view = 2131231349;

  public static final int statusbarutil_translucent_view = 2131231350;

  public static final int stop = 2131231351;

  public static final int stretch = 2131231352;

  public static final int submenuarrow = 2131231353;

  public static final int submit_area = 2131231354;

  public static final int tabMode = 2131231355;

  public static final int tag_accessibility_actions = 2131231356;

  public static final int tag_accessibility_clickable_spans = 2131231357;

  public static final int tag_accessibility_heading = 2131231358;

  public static final int tag_accessibility_pane_title = 2131231359;

  public static final int tag_screen_reader_focusable = 2131231360;

  public static final int tag_transition_group = 2131231361;

  public static final int tag_unhandled_key_event_manager = 2131231362;

  public static final int tag_unhandled_key_listeners = 2131231363;

  public static final int test_checkbox_android_button_tint = 2131231364;

  public static final int test_checkbox_app_button_tint = 2131231365;

  /**
   * text, text2 and textEnd show both tie-break rules at once: the bare prefix text comes first,
   * then the digit suffix, then the letter suffix. Their values are 2131231366, 2131231367 and
   * 2131231368.
   */
  public static final int text = 2131231366;

  public static final int text2 = 2131231367;

  public static final int textEnd = 2131231368;

  public static final int textSpacerNoButtons = 2131231369;

  public static final int textSpacerNoTitle = 2131231370;

  public static final int textStart = 2131231371;

  public static final int textWatcher = 2131231372;

  public static final int text_input_end_icon = 2131231373;

  public static final int text_input_start_icon = 2131231374;

  public static final int textinput_counter = 2131231375;

  public static final int textinput_error = 2131231376;

  public static final int textinput_helper_text = 2131231377;

  public static final int time = 2131231378;

  public static final int timepicker = 2131231379;

  public static final int title = 2131231380;

  public static final int titleBar = 2131231381;

  public static final int titleBarIvBack = 2131231382;

  public static final int titleBarIvRightIcon = 2131231383;

  public static final int titleBarTvCenterTitle = 2131231384;

  public static final int titleBarTvRightText = 2131231385;

  public static final int titleDividerNoCustom = 2131231386;

  public static final int title_template = 2131231387;

  public static final int toggle = 2131231388;

  public static final int toolbar = 2131231389;

  public static final int top = 2131231390;

  public static final int topBgSpace = 2131231391;

  public static final int topPanel = 2131231392;

  public static final int touch_outside = 2131231393;

  public static final int transitionToEnd = 2131231394;

  public static final int transitionToStart = 2131231395;

  public static final int transition_current_scene = 2131231396;

  public static final int transition_layout_save = 2131231397;

  public static final int transition_position = 2131231398;

  public static final int transition_scene_layoutid_cache = 2131231399;

  public static final int transition_transform = 2131231400;

  public static final int triangle = 2131231401;

  /**
   * Start of the tv-plus-uppercase run, which ends at tvWechatValue (2131231440). The tv_ names
   * begin right after it at 2131231441.
   */
  public static final int tvAgreement = 2131231402;

  public static final int tvCallTips = 2131231403;

  public static final int tvCamera = 2131231404;

  public static final int tvCompanyTitle = 2131231405;

  public static final int tvConfirm = 2131231406;

  public static final int tvContent = 2131231407;

  public static final int tvCount = 2131231408;

  public static final int tvDate = 2131231409;

  public static final int tvDateTitle = 2131231410;

  public static final int tvDimLabel = 2131231411;

  public static final int tvDropDownTitle = 2131231412;

  public static final int tvLabel = 2131231413;

  public static final int tvLogoutLabel = 2131231414;

  public static final int tvMoreInfo = 2131231415;

  public static final int tvName1 = 2131231416;

  public static final int tvName2 = 2131231417;

  public static final int tvPackage = 2131231418;

  public static final int tvPackageValue = 2131231419;

  public static final int tvPhone = 2131231420;

  public static final int tvPhoneNumber = 2131231421;

  public static final int tvPictureTips = 2131231422;

  public static final int tvPrivatePolicy = 2131231423;

  public static final int tvPublishTime = 2131231424;

  public static final int tvSaleAmount = 2131231425;

  public static final int tvSaleAmountTitle = 2131231426;

  public static final int tvSaleAveragePrice = 2131231427;

  public static final int tvSaleAveragePriceTitle = 2131231428;

  public static final int tvSaleNum = 2131231429;

  public static final int tvSaleNumTitle = 2131231430;

  public static final int tvShopName = 2131231431;

  public static final int tvSkuName = 2131231432;

  public static final int tvTitle = 2131231433;

  public static final int tvValue = 2131231434;

  public static final int tvVersion = 2131231435;

  public static final int tvVersionIconRight = 2131231436;

  public static final int tvVersionLabel = 2131231437;

  public static final int tvVoiceCountLabel = 2131231438;

  public static final int tvWechat = 2131231439;

  public static final int tvWechatValue = 2131231440;

  /**
   * Begins the tv_ names because the underscore sorts above every uppercase letter. This mirrors
   * the iv_ and ll_ groups.
   */
  public static final int tv_back = 2131231441;

  public static final int tv_button_call = 2131231442;

  public static final int tv_button_preview = 2131231443;

  public static final int tv_dir_count = 2131231444;

  public static final int tv_dir_name = 2131231445;

  public static final int tv_message = 2131231446;

  public static final int tv_parent_icon = 2131231447;

  public static final int tv_persmission_tip = 2131231448;

  public static final int tv_prompt = 2131231449;

  public static final int tv_right = 2131231450;

  public static final int tv_select = 2131231451;

  public static final int tv_tab_title = 2131231452;

  public static final int tv_title = 2131231453;

  public static final int unchecked = 2131231454;

  public static final int uniform = 2131231455;

  public static final int unlabeled = 2131231456;

  public static final int up = 2131231457;

  public static final int useLogo = 2131231458;

  public static final int v_dir_sign = 2131231459;

  public static final int vertical = 2131231460;

  public static final int viewBg = 2131231461;

  public static final int viewBlur = 2131231462;

  public static final int viewLoading = 2131231463;

  public static final int viewTop = 2131231464;

  public static final int viewTopBg = 2131231465;

  public static final int view_bg = 2131231466;

  public static final int view_offset_helper = 2131231467;

  public static final int view_shade = 2131231468;

  public static final int view_tree_lifecycle_owner = 2131231469;

  public static final int view_tree_saved_state_registry_owner = 2131231470;

  public static final int view_tree_view_model_store_owner = 2131231471;

  public static final int visible = 2131231472;

  public static final int visible_removing_fragment_view_tag = 2131231473;

  public static final int vp_photos = 2131231474;

  public static final int web_view_content = 2131231475;

  public static final int withText = 2131231476;

  public static final int wrap = 2131231477;

  public static final int wrap_content = 2131231478;

  /**
   * Last and highest value, 2131231479, at position 759, so the class declares 760 fields. That is
   * 16252168 below Integer.MAX_VALUE (2147483647), so every constant here is a positive int.
   */
  public static final int year = 2131231479;

  /**
   * Empty and private, so nothing outside the class can create an instance. Every field is static,
   * so an instance would hold nothing anyway.
   */
  private R$id() {}
}
