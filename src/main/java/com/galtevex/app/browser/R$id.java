/*
 * Holds a flat table of named int constants and no logic apart from a constructor that refuses to
 * build an instance. The names appear in case-sensitive ASCII order. The values follow that same
 * order, each one exactly one greater than the one before, from 2131361792 to 2131362825, which
 * gives 1034 distinct values. Callers read the fields statically, with no shared mutable state and
 * no required call order. Each field is a static final int set from a literal, so Java copies its
 * value into compiled callers instead of reading it here at run time.
 */
package com.galtevex.app.browser;

/**
 * Declared final, with only static fields and a constructor that cannot complete, so nothing here
 * carries per-instance state. The $ is a legal identifier character, so Java source names the
 * fields as R$id.about and so on.
 */
public final class R$id {
  /**
   * ALT holds the lowest value, 2131361792 (0x7F0A0000 in hex). Every later constant equals this
   * base plus its position in the list, so subtraction recovers a field's position: TOP_START is
   * 2131361805 − 2131361792 = 13, making it the fourteenth name.
   */
  public static final int ALT = 2131361792;
  
  /**
   * BOTTOM_END comes before BOTTOM_START because the names first differ at 'E' (69) versus 'S'
   * (83). The values 2131361793 and 2131361794 follow that character order, not any grouping by
   * meaning.
   */
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * CTRL, at 2131361795, sorts after both BOTTOM names because 'C' follows 'B'. Inside the
   * uppercase block the order is plain ASCII, and underscores count as ordinary characters.
   */
  public static final int CTRL = 2131361795;
  
  /**
   * Because these are compile-time constants, FUNCTION and every sibling can serve directly as a
   * case label in a switch over an int, and the compiler rejects two labels with the same value.
   */
  public static final int FUNCTION = 2131361796;
  
  public static final int META = 2131361797;
  
  public static final int NO_DEBUG = 2131361798;
  
  public static final int SHIFT = 2131361799;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361800 to 2131361802. PATH sorts before
   * PROGRESS because their sixth characters are 'A' and 'R', not because of length.
   */
  public static final int SHOW_ALL = 2131361800;
  
  public static final int SHOW_PATH = 2131361801;
  
  public static final int SHOW_PROGRESS = 2131361802;
  
  /**
   * SYM lands at 2131361803, after SHOW_PROGRESS, because its second letter 'Y' is greater than
   * 'H'. Once one character differs, the length of the rest decides nothing.
   */
  public static final int SYM = 2131361803;
  
  public static final int TOP_END = 2131361804;
  
  /**
   * TOP_START, at 2131361805, closes the run of 14 uppercase names. They all come first because
   * 'Z' is 90 and lowercase letters start at 97, so the next value, 2131361806, goes to about.
   */
  public static final int TOP_START = 2131361805;
  
  /**
   * about takes 2131361806, position 14, and is the first lowercase name. Subtracting the base
   * from its value gives exactly the number of uppercase names ahead of it.
   */
  public static final int about = 2131361806;
  
  /**
   * accelerate is 2131361807, one above about, because the second characters compare as 'b' before
   * 'c'.
   */
  public static final int accelerate = 2131361807;
  
  /**
   * accessibility_action_clickable_span, at 2131361808, comes before the custom actions because
   * the characters after the shared "accessibility_" are 'a' and 'c'.
   */
  public static final int accessibility_action_clickable_span = 2131361808;
  
  /**
   * accessibility_custom_action_0 is 2131361809, and its 32 siblings run up to 2131361840. They
   * are ordered by their suffixes as text, not as numbers, so _0 plus n is not _n: _0 + 2 gives
   * 2131361811, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131361809;
  
  /**
   * _1, at 2131361810, is followed by _10 through _19, which fill 2131361811 to 2131361820. "1" is
   * a prefix of "10", and a shorter prefix sorts first.
   */
  public static final int accessibility_custom_action_1 = 2131361810;
  
  public static final int accessibility_custom_action_10 = 2131361811;
  
  public static final int accessibility_custom_action_11 = 2131361812;
  
  public static final int accessibility_custom_action_12 = 2131361813;
  
  public static final int accessibility_custom_action_13 = 2131361814;
  
  public static final int accessibility_custom_action_14 = 2131361815;
  
  public static final int accessibility_custom_action_15 = 2131361816;
  
  public static final int accessibility_custom_action_16 = 2131361817;
  
  public static final int accessibility_custom_action_17 = 2131361818;
  
  public static final int accessibility_custom_action_18 = 2131361819;
  
  public static final int accessibility_custom_action_19 = 2131361820;
  
  /**
   * _2 arrives only at 2131361821, after all ten _1x suffixes. Mapping a suffix to a value has to
   * go through the field name, not through arithmetic on _0.
   */
  public static final int accessibility_custom_action_2 = 2131361821;
  
  public static final int accessibility_custom_action_20 = 2131361822;
  
  public static final int accessibility_custom_action_21 = 2131361823;
  
  public static final int accessibility_custom_action_22 = 2131361824;
  
  public static final int accessibility_custom_action_23 = 2131361825;
  
  public static final int accessibility_custom_action_24 = 2131361826;
  
  public static final int accessibility_custom_action_25 = 2131361827;
  
  public static final int accessibility_custom_action_26 = 2131361828;
  
  public static final int accessibility_custom_action_27 = 2131361829;
  
  public static final int accessibility_custom_action_28 = 2131361830;
  
  public static final int accessibility_custom_action_29 = 2131361831;
  
  /**
   * _3, at 2131361832, follows _29 (2131361831) and comes before _30 and _31, the only two-digit
   * suffixes that start with 3.
   */
  public static final int accessibility_custom_action_3 = 2131361832;
  
  public static final int accessibility_custom_action_30 = 2131361833;
  
  public static final int accessibility_custom_action_31 = 2131361834;
  
  /**
   * _4, at 2131361835, starts the run _4 to _9, which takes 2131361835 to 2131361840 in numeric
   * order. No longer suffix in the set begins with those digits.
   */
  public static final int accessibility_custom_action_4 = 2131361835;
  
  public static final int accessibility_custom_action_5 = 2131361836;
  
  public static final int accessibility_custom_action_6 = 2131361837;
  
  public static final int accessibility_custom_action_7 = 2131361838;
  
  public static final int accessibility_custom_action_8 = 2131361839;
  
  /**
   * _9, at 2131361840, is the highest custom-action value. The range holds 2131361840 − 2131361809
   * + 1 = 32 distinct ids with no gaps.
   */
  public static final int accessibility_custom_action_9 = 2131361840;
  
  /**
   * action0, at 2131361841, comes before actionDown and action_bar because the characters that
   * tell them apart are '0' (48), 'D' (68) and '_' (95).
   */
  public static final int action0 = 2131361841;
  
  /**
   * actionDown (2131361842) comes before actionDownUp (2131361843) because, when one name is a
   * prefix of another, the shorter sorts first. actionUp follows at 2131361844.
   */
  public static final int actionDown = 2131361842;
  
  public static final int actionDownUp = 2131361843;
  
  public static final int actionUp = 2131361844;
  
  /**
   * action_bar starts a run of underscore-joined names at 2131361845. Because camelCase and
   * underscore names sort apart, related names can end up far from each other.
   */
  public static final int action_bar = 2131361845;
  
  public static final int action_bar_activity_content = 2131361846;
  
  public static final int action_bar_container = 2131361847;
  
  public static final int action_bar_root = 2131361848;
  
  public static final int action_bar_spinner = 2131361849;
  
  public static final int action_bar_subtitle = 2131361850;
  
  public static final int action_bar_title = 2131361851;
  
  public static final int action_container = 2131361852;
  
  public static final int action_context_bar = 2131361853;
  
  public static final int action_divider = 2131361854;
  
  public static final int action_image = 2131361855;
  
  public static final int action_menu_divider = 2131361856;
  
  public static final int action_menu_presenter = 2131361857;
  
  public static final int action_mode_bar = 2131361858;
  
  public static final int action_mode_bar_stub = 2131361859;
  
  public static final int action_mode_close_button = 2131361860;
  
  public static final int action_search = 2131361861;
  
  public static final int action_share = 2131361862;
  
  public static final int action_text = 2131361863;
  
  /**
   * actions is 2131361864, right after action_text, because 's' (115) is greater than '_' (95). It
   * therefore sits after the whole action_ group, not next to action0.
   */
  public static final int actions = 2131361864;
  
  /**
   * activity_chooser_view_content, at 2131361865, follows actions because the fifth characters
   * compare as 'o' before 'v'.
   */
  public static final int activity_chooser_view_content = 2131361865;
  
  /**
   * ad_control_button, at 2131361866, follows the activity name because "ad" is greater than "ac"
   * at the second character.
   */
  public static final int ad_control_button = 2131361866;
  
  public static final int ad_controls_view = 2131361867;
  
  public static final int ad_notification_view = 2131361868;
  
  public static final int ad_options_view = 2131361869;
  
  public static final int ad_presenter_view = 2131361870;
  
  public static final int ad_view_container = 2131361871;
  
  /**
   * add, at 2131361872, follows ad_view_container (2131361871) because '_' (95) is below 'd'
   * (100). Every "ad_" name therefore comes before "add".
   */
  public static final int add = 2131361872;
  
  /**
   * addBookmarksPopupMenuItem (2131361873) and addToHome (2131361874) follow add by the
   * shorter-prefix rule, then compare 'B' with 'T'.
   */
  public static final int addBookmarksPopupMenuItem = 2131361873;
  
  public static final int addToHome = 2131361874;
  
  public static final int adjust_height = 2131361875;
  
  public static final int adjust_width = 2131361876;
  
  /**
   * admobNativeAd, at 2131361877, follows adjust_width (2131361876) because 'm' comes after 'j' at
   * the third character.
   */
  public static final int admobNativeAd = 2131361877;
  
  public static final int advertiser_textView = 2131361878;
  
  public static final int afterGrade = 2131361879;
  
  /**
   * al_exo_ad_overlay, at 2131361880, opens the al_exo_ names, which run to al_exo_vr at
   * 2131361921. That is 42 consecutive values with no other name between them.
   */
  public static final int al_exo_ad_overlay = 2131361880;
  
  public static final int al_exo_artwork = 2131361881;
  
  public static final int al_exo_audio_track = 2131361882;
  
  public static final int al_exo_basic_controls = 2131361883;
  
  public static final int al_exo_bottom_bar = 2131361884;
  
  public static final int al_exo_buffering = 2131361885;
  
  public static final int al_exo_center_controls = 2131361886;
  
  public static final int al_exo_content_frame = 2131361887;
  
  public static final int al_exo_controller = 2131361888;
  
  public static final int al_exo_controller_placeholder = 2131361889;
  
  public static final int al_exo_controls_background = 2131361890;
  
  public static final int al_exo_duration = 2131361891;
  
  public static final int al_exo_error_message = 2131361892;
  
  public static final int al_exo_extra_controls = 2131361893;
  
  public static final int al_exo_extra_controls_scroll_view = 2131361894;
  
  /**
   * al_exo_ffwd (2131361895) comes before al_exo_ffwd_with_amount (2131361896) by the
   * shorter-prefix rule. al_exo_rew and al_exo_rew_with_amount, at 2131361913 and 2131361914, pair
   * up the same way.
   */
  public static final int al_exo_ffwd = 2131361895;
  
  public static final int al_exo_ffwd_with_amount = 2131361896;
  
  public static final int al_exo_fullscreen = 2131361897;
  
  public static final int al_exo_minimal_controls = 2131361898;
  
  public static final int al_exo_minimal_fullscreen = 2131361899;
  
  public static final int al_exo_next = 2131361900;
  
  public static final int al_exo_overflow_hide = 2131361901;
  
  public static final int al_exo_overflow_show = 2131361902;
  
  public static final int al_exo_overlay = 2131361903;
  
  /**
   * al_exo_pause is 2131361904, then al_exo_play 2131361905, al_exo_play_pause 2131361906 and
   * al_exo_playback_speed 2131361907. "play_" sorts before "playb" because '_' is below 'b'.
   */
  public static final int al_exo_pause = 2131361904;
  
  public static final int al_exo_play = 2131361905;
  
  public static final int al_exo_play_pause = 2131361906;
  
  public static final int al_exo_playback_speed = 2131361907;
  
  public static final int al_exo_position = 2131361908;
  
  public static final int al_exo_prev = 2131361909;
  
  public static final int al_exo_progress = 2131361910;
  
  public static final int al_exo_progress_placeholder = 2131361911;
  
  public static final int al_exo_repeat_toggle = 2131361912;
  
  public static final int al_exo_rew = 2131361913;
  
  public static final int al_exo_rew_with_amount = 2131361914;
  
  public static final int al_exo_settings = 2131361915;
  
  public static final int al_exo_shuffle = 2131361916;
  
  public static final int al_exo_shutter = 2131361917;
  
  public static final int al_exo_subtitle = 2131361918;
  
  public static final int al_exo_subtitles = 2131361919;
  
  public static final int al_exo_time = 2131361920;
  
  public static final int al_exo_vr = 2131361921;
  
  /**
   * alertTitle, at 2131361922, comes right after al_exo_vr because "al_" sorts below "ale" ('_' is
   * 95, 'e' is 101).
   */
  public static final int alertTitle = 2131361922;
  
  public static final int aligned = 2131361923;
  
  public static final int all = 2131361924;
  
  public static final int allStates = 2131361925;
  
  public static final int allowLocationPermission = 2131361926;
  
  public static final int always = 2131361927;
  
  public static final int animateToEnd = 2131361928;
  
  public static final int animateToStart = 2131361929;
  
  public static final int animation = 2131361930;
  
  public static final int animationContainer = 2131361931;
  
  public static final int antiClockwise = 2131361932;
  
  public static final int anticipate = 2131361933;
  
  /**
   * appBarLayout (2131361934) comes before appBarLayoutMockup (2131361935) because the first is a
   * prefix of the second.
   */
  public static final int appBarLayout = 2131361934;
  
  public static final int appBarLayoutMockup = 2131361935;
  
  public static final int appIconsList = 2131361936;
  
  /**
   * appRecycler (2131361937) sorts before app_name (2131361938) because 'R' (82) is below '_'
   * (95). Uppercase letters sort below the underscore and lowercase letters above it.
   */
  public static final int appRecycler = 2131361937;
  
  public static final int app_name = 2131361938;
  
  public static final int app_open_ad_control_button = 2131361939;
  
  public static final int app_open_ad_control_view = 2131361940;
  
  /**
   * applovin_native_ad_content_linear_layout, at 2131361941, follows app_open_ad_control_view
   * (2131361940) because '_' is below 'l'. The applovin_native_ group then runs 16 values to
   * 2131361956.
   */
  public static final int applovin_native_ad_content_linear_layout = 2131361941;
  
  public static final int applovin_native_ad_view_container = 2131361942;
  
  public static final int applovin_native_advertiser_text_view = 2131361943;
  
  public static final int applovin_native_badge_text_view = 2131361944;
  
  public static final int applovin_native_body_text_view = 2131361945;
  
  public static final int applovin_native_cta_button = 2131361946;
  
  public static final int applovin_native_guideline = 2131361947;
  
  public static final int applovin_native_icon_and_text_layout = 2131361948;
  
  public static final int applovin_native_icon_image_view = 2131361949;
  
  public static final int applovin_native_icon_view = 2131361950;
  
  public static final int applovin_native_inner_linear_layout = 2131361951;
  
  public static final int applovin_native_inner_parent_layout = 2131361952;
  
  public static final int applovin_native_leader_icon_and_text_layout = 2131361953;
  
  public static final int applovin_native_media_content_view = 2131361954;
  
  public static final int applovin_native_options_view = 2131361955;
  
  public static final int applovin_native_title_text_view = 2131361956;
  
  public static final int arc = 2131361957;
  
  public static final int asConfigured = 2131361958;
  
  public static final int async = 2131361959;
  
  public static final int auto = 2131361960;
  
  /**
   * autoComplete (2131361961) and its camelCase siblings up to autoCompleteToStart (2131361964)
   * all come before autocompleteSuggestions (2131361965). The comparison is case-sensitive, and
   * 'C' (67) is below 'c' (99).
   */
  public static final int autoComplete = 2131361961;
  
  public static final int autoCompleteSuggestionsList = 2131361962;
  
  public static final int autoCompleteToEnd = 2131361963;
  
  public static final int autoCompleteToStart = 2131361964;
  
  /**
   * autocompleteSuggestions (2131361965) and autocompleteToggle (2131361966) differ from the
   * autoComplete names only in letter case, yet sit four values above autoComplete.
   */
  public static final int autocompleteSuggestions = 2131361965;
  
  public static final int autocompleteToggle = 2131361966;
  
  public static final int automatic = 2131361967;
  
  /**
   * automaticallyClearWhatSetting (2131361968) comes before automaticallyClearWhenSetting
   * (2131361969) because, after "Wh", 'a' is below 'e'.
   */
  public static final int automaticallyClearWhatSetting = 2131361968;
  
  public static final int automaticallyClearWhenSetting = 2131361969;
  
  /**
   * backPopupMenuItem, at 2131361970, is the first name starting with 'b'. Its value is the last
   * 'a' value plus one, so the letter change leaves no gap.
   */
  public static final int backPopupMenuItem = 2131361970;
  
  public static final int background = 2131361971;
  
  public static final int banner_ad_view_container = 2131361972;
  
  public static final int banner_control_button = 2131361973;
  
  public static final int banner_control_view = 2131361974;
  
  public static final int banner_label = 2131361975;
  
  public static final int barrier = 2131361976;
  
  public static final int baseline = 2131361977;
  
  public static final int beforeGrade = 2131361978;
  
  public static final int beginOnFirstDraw = 2131361979;
  
  public static final int beginning = 2131361980;
  
  public static final int bestChoice = 2131361981;
  
  public static final int bicycleImage = 2131361982;
  
  public static final int blocking = 2131361983;
  
  public static final int body = 2131361984;
  
  public static final int body_text_view = 2131361985;
  
  public static final int bold = 2131361986;
  
  public static final int bookmarkIndicator = 2131361987;
  
  public static final int bookmarkRootView = 2131361988;
  
  public static final int bookmarkTitleInputContainer = 2131361989;
  
  public static final int bookmarkUrlInputContainer = 2131361990;
  
  public static final int bookmark_export = 2131361991;
  
  public static final int bookmark_import = 2131361992;
  
  public static final int bookmarksPopupMenuItem = 2131361993;
  
  /**
   * bottom (2131361994), bottomDivider (2131361995) and bottom_to_top (2131361996) show the
   * three-way rule in one place: the bare prefix first, then an uppercase continuation, then an
   * underscore.
   */
  public static final int bottom = 2131361994;
  
  public static final int bottomDivider = 2131361995;
  
  public static final int bottom_to_top = 2131361996;
  
  /**
   * bounce, at 2131361997, leads bounceBoth, bounceEnd and bounceStart up to 2131362000, with the
   * suffixes ordered 'B' < 'E' < 'S'.
   */
  public static final int bounce = 2131361997;
  
  public static final int bounceBoth = 2131361998;
  
  public static final int bounceEnd = 2131361999;
  
  public static final int bounceStart = 2131362000;
  
  public static final int brokenSiteButton = 2131362001;
  
  public static final int brokenSiteInput = 2131362002;
  
  public static final int brokenSiteInputContainer = 2131362003;
  
  public static final int brokenSitePopupMenuItem = 2131362004;
  
  public static final int browserLayout = 2131362005;
  
  public static final int browserMenu = 2131362006;
  
  public static final int browserMenuMockup = 2131362007;
  
  public static final int browserProtectionSubtitle = 2131362008;
  
  public static final int browserProtectionTitle = 2131362009;
  
  /**
   * browserWebView (2131362010) comes before browser_actions_header_text (2131362011) because 'W'
   * (87) is below '_' (95). All camelCase browser names therefore come before the browser_actions_
   * group.
   */
  public static final int browserWebView = 2131362010;
  
  public static final int browser_actions_header_text = 2131362011;
  
  public static final int browser_actions_menu_item_icon = 2131362012;
  
  public static final int browser_actions_menu_item_text = 2131362013;
  
  public static final int browser_actions_menu_items = 2131362014;
  
  public static final int browser_actions_menu_view = 2131362015;
  
  /**
   * btnCancel, at 2131362016, follows the browser names because 't' comes after 'r'. btnCancel,
   * btnExit, btnInstall and btnRate take four consecutive values up to 2131362019.
   */
  public static final int btnCancel = 2131362016;
  
  public static final int btnExit = 2131362017;
  
  public static final int btnInstall = 2131362018;
  
  public static final int btnRate = 2131362019;
  
  public static final int buttonContainer = 2131362020;
  
  public static final int buttonPanel = 2131362021;
  
  public static final int cache_measures = 2131362022;
  
  public static final int callMeasure = 2131362023;
  
  /**
   * cancel (2131362024), cancelButton, cancelOption, cancel_action and cancel_button (2131362028)
   * take five consecutive values. The two "button" names land three apart because of case and
   * underscore.
   */
  public static final int cancel = 2131362024;
  
  public static final int cancelButton = 2131362025;
  
  public static final int cancelOption = 2131362026;
  
  public static final int cancel_action = 2131362027;
  
  public static final int cancel_button = 2131362028;
  
  public static final int cardBackground = 2131362029;
  
  public static final int cardContainer = 2131362030;
  
  public static final int cardContentsContainer = 2131362031;
  
  public static final int cardView = 2131362032;
  
  public static final int carryVelocity = 2131362033;
  
  public static final int categoriesSelection = 2131362034;
  
  public static final int category = 2131362035;
  
  /**
   * center (2131362036) is followed by centerCrop, centerGuideline and centerInside, then
   * center_horizontal and center_vertical up to 2131362041.
   */
  public static final int center = 2131362036;
  
  public static final int centerCrop = 2131362037;
  
  public static final int centerGuideline = 2131362038;
  
  public static final int centerInside = 2131362039;
  
  public static final int center_horizontal = 2131362040;
  
  public static final int center_vertical = 2131362041;
  
  public static final int chain = 2131362042;
  
  public static final int chain2 = 2131362043;
  
  public static final int chains = 2131362044;
  
  public static final int changeAppIcon = 2131362045;
  
  public static final int changeAppIconLabel = 2131362046;
  
  public static final int checkbox = 2131362047;
  
  public static final int checkboxLock = 2131362048;
  
  public static final int checkboxProxy = 2131362049;
  
  public static final int checked = 2131362050;
  
  public static final int checkmarks = 2131362051;
  
  public static final int chip = 2131362052;
  
  /**
   * chip1 is 2131362053. chip comes first, the digits 1 to 3 (48 to 57) come next, and chip_group
   * follows at 2131362056 because '_' is above every digit.
   */
  public static final int chip1 = 2131362053;
  
  public static final int chip2 = 2131362054;
  
  public static final int chip3 = 2131362055;
  
  public static final int chip_group = 2131362056;
  
  public static final int chronometer = 2131362057;
  
  public static final int circle_center = 2131362058;
  
  public static final int clearAllOption = 2131362059;
  
  public static final int clearTabDataPopupMenuItem = 2131362060;
  
  /**
   * clearTextButton (2131362061), clear_text (2131362062) and clearingInProgressView (2131362063)
   * are ordered by the character after "clear": 'T', '_' and 'i', which are 84, 95 and 105.
   */
  public static final int clearTextButton = 2131362061;
  
  public static final int clear_text = 2131362062;
  
  public static final int clearingInProgressView = 2131362063;
  
  public static final int clip_horizontal = 2131362064;
  
  public static final int clip_vertical = 2131362065;
  
  public static final int clockwise = 2131362066;
  
  public static final int close = 2131362067;
  
  public static final int closeAllTabs = 2131362068;
  
  public static final int closeButton = 2131362069;
  
  public static final int closeFindInPagePanel = 2131362070;
  
  public static final int closest = 2131362071;
  
  public static final int collapseActionView = 2131362072;
  
  public static final int compress = 2131362073;
  
  public static final int confirm_button = 2131362074;
  
  public static final int constraint = 2131362075;
  
  public static final int container = 2131362076;
  
  public static final int containerFaviconImage = 2131362077;
  
  public static final int container_icon = 2131362078;
  
  public static final int container_media_view_container = 2131362079;
  
  public static final int container_title = 2131362080;
  
  /**
   * content (2131362081) is followed by contentBarrierBottom, contentPanel and content_market
   * (2131362084). contiguous comes next at 2131362085 because "conti" is greater than "conte".
   */
  public static final int content = 2131362081;
  
  public static final int contentBarrierBottom = 2131362082;
  
  public static final int contentPanel = 2131362083;
  
  public static final int content_market = 2131362084;
  
  public static final int contiguous = 2131362085;
  
  public static final int continueButton = 2131362086;
  
  public static final int continueDownload = 2131362087;
  
  public static final int continuousVelocity = 2131362088;
  
  public static final int coordinator = 2131362089;
  
  public static final int cos = 2131362090;
  
  public static final int counterclockwise = 2131362091;
  
  /**
   * cta (2131362092) and seven camelCase names reach ctaTitle at 2131362099. cta_button then lands
   * at 2131362100, after all of them.
   */
  public static final int cta = 2131362092;
  
  public static final int ctaContainer = 2131362093;
  
  public static final int ctaContent = 2131362094;
  
  public static final int ctaDismissButton = 2131362095;
  
  public static final int ctaIcon = 2131362096;
  
  public static final int ctaOkButton = 2131362097;
  
  public static final int ctaSubtitle = 2131362098;
  
  public static final int ctaTitle = 2131362099;
  
  public static final int cta_button = 2131362100;
  
  public static final int currentState = 2131362101;
  
  public static final int custom = 2131362102;
  
  public static final int customPanel = 2131362103;
  
  public static final int cut = 2131362104;
  
  public static final int dark = 2131362105;
  
  public static final int date_picker_actions = 2131362106;
  
  public static final int daxCtaContainer = 2131362107;
  
  public static final int daxIcon = 2131362108;
  
  public static final int daxLogo = 2131362109;
  
  public static final int ddgLogo = 2131362110;
  
  public static final int decelerate = 2131362111;
  
  public static final int decelerateAndComplete = 2131362112;
  
  public static final int decor_content_parent = 2131362113;
  
  public static final int defaultBrowserImage = 2131362114;
  
  /**
   * defaultCard (2131362115) comes before default_activity_button (2131362116), again because an
   * uppercase continuation sorts below an underscore.
   */
  public static final int defaultCard = 2131362115;
  
  public static final int default_activity_button = 2131362116;
  
  public static final int delete = 2131362117;
  
  public static final int deleteBookmark = 2131362118;
  
  public static final int deleteHistory = 2131362119;
  
  public static final int deltaRelative = 2131362120;
  
  public static final int denyLocationPermission = 2131362121;
  
  public static final int dependency_ordering = 2131362122;
  
  public static final int description = 2131362123;
  
  public static final int design_bottom_sheet = 2131362124;
  
  public static final int design_menu_item_action_area = 2131362125;
  
  public static final int design_menu_item_action_area_stub = 2131362126;
  
  public static final int design_menu_item_text = 2131362127;
  
  public static final int design_navigation_view = 2131362128;
  
  public static final int detailImageView = 2131362129;
  
  public static final int developer = 2131362130;
  
  public static final int deviceAppSuggestions = 2131362131;
  
  public static final int deviceLabel = 2131362132;
  
  public static final int dialogContainer = 2131362133;
  
  public static final int dialogLayout = 2131362134;
  
  public static final int dialogText = 2131362135;
  
  public static final int dialogTextCta = 2131362136;
  
  public static final int dialog_button = 2131362137;
  
  public static final int dimensions = 2131362138;
  
  public static final int direct = 2131362139;
  
  /**
   * disableHome, at 2131362140, starts four disable names up to disableScroll (2131362143),
   * ordered 'H' < 'I' < 'P' < 'S'.
   */
  public static final int disableHome = 2131362140;
  
  public static final int disableIntraAutoTransition = 2131362141;
  
  public static final int disablePostScroll = 2131362142;
  
  public static final int disableScroll = 2131362143;
  
  public static final int disjoint = 2131362144;
  
  public static final int dismissButton = 2131362145;
  
  public static final int domain = 2131362146;
  
  public static final int downloadActions = 2131362147;
  
  public static final int downloadMessage = 2131362148;
  
  public static final int dragAnticlockwise = 2131362149;
  
  public static final int dragClockwise = 2131362150;
  
  public static final int dragDown = 2131362151;
  
  public static final int dragEnd = 2131362152;
  
  public static final int dragLeft = 2131362153;
  
  public static final int dragRight = 2131362154;
  
  public static final int dragStart = 2131362155;
  
  public static final int dragUp = 2131362156;
  
  public static final int dropdown_editable = 2131362157;
  
  public static final int dropdown_menu = 2131362158;
  
  public static final int dropdown_noneditable = 2131362159;
  
  public static final int easeIn = 2131362160;
  
  public static final int easeInOut = 2131362161;
  
  public static final int easeOut = 2131362162;
  
  public static final int east = 2131362163;
  
  public static final int edit = 2131362164;
  
  public static final int editBookmark = 2131362165;
  
  public static final int editHistory = 2131362166;
  
  public static final int editQueryImage = 2131362167;
  
  public static final int edit_query = 2131362168;
  
  public static final int edittext_dropdown_editable = 2131362169;
  
  public static final int edittext_dropdown_noneditable = 2131362170;
  
  public static final int elastic = 2131362171;
  
  public static final int emailDialogText = 2131362172;
  
  public static final int emailSetting = 2131362173;
  
  public static final int emoticonImage = 2131362174;
  
  public static final int emptyBookmarks = 2131362175;
  
  public static final int emptyHistories = 2131362176;
  
  public static final int emptyWhitelist = 2131362177;
  
  /**
   * end (2131362178), endToStart (2131362179) and end_padder (2131362180) follow the same
   * bare-prefix, uppercase, underscore order as bottom.
   */
  public static final int end = 2131362178;
  
  public static final int endToStart = 2131362179;
  
  public static final int end_padder = 2131362180;
  
  public static final int enterAlways = 2131362181;
  
  public static final int enterAlwaysCollapsed = 2131362182;
  
  public static final int errorView = 2131362183;
  
  public static final int exitAds = 2131362184;
  
  public static final int exitRate = 2131362185;
  
  public static final int exitUntilCollapsed = 2131362186;
  
  /**
   * exo_check, at 2131362187, opens the exo_ names. They sit 307 positions from the al_exo_ group
   * (2131362187 − 2131361880) because only the leading characters decide the placement.
   */
  public static final int exo_check = 2131362187;
  
  public static final int exo_icon = 2131362188;
  
  public static final int exo_main_text = 2131362189;
  
  public static final int exo_settings_listview = 2131362190;
  
  public static final int exo_sub_text = 2131362191;
  
  public static final int exo_text = 2131362192;
  
  public static final int exo_track_selection_view = 2131362193;
  
  public static final int expand_activities_button = 2131362194;
  
  public static final int expanded_menu = 2131362195;
  
  public static final int explanation = 2131362196;
  
  public static final int fade = 2131362197;
  
  public static final int favicon = 2131362198;
  
  public static final int faviconImage = 2131362199;
  
  public static final int favicon_container = 2131362200;
  
  public static final int favicon_image = 2131362201;
  
  public static final int featuredGraphic = 2131362202;
  
  public static final int fill = 2131362203;
  
  public static final int fill_horizontal = 2131362204;
  
  public static final int fill_vertical = 2131362205;
  
  public static final int filled = 2131362206;
  
  public static final int findInPageContainer = 2131362207;
  
  public static final int findInPageInput = 2131362208;
  
  public static final int findInPageMatches = 2131362209;
  
  public static final int findInPageMenuItem = 2131362210;
  
  /**
   * fire, at 2131362211, comes before its camelCase extensions. fireproofWebsiteDescription
   * (2131362225) follows fireIconMenuMockup (2131362224) because lowercase 'p' is above every
   * uppercase continuation.
   */
  public static final int fire = 2131362211;
  
  public static final int fireActivityRoot = 2131362212;
  
  public static final int fireAnimationAbstract = 2131362213;
  
  public static final int fireAnimationDisabled = 2131362214;
  
  public static final int fireAnimationFire = 2131362215;
  
  public static final int fireAnimationSelectorGroup = 2131362216;
  
  public static final int fireAnimationView = 2131362217;
  
  public static final int fireAnimationWater = 2131362218;
  
  public static final int fireCtaViewStub = 2131362219;
  
  public static final int fireDialogRootView = 2131362220;
  
  public static final int fireIconImageView = 2131362221;
  
  public static final int fireIconImageViewMockup = 2131362222;
  
  public static final int fireIconMenu = 2131362223;
  
  public static final int fireIconMenuMockup = 2131362224;
  
  public static final int fireproofWebsiteDescription = 2131362225;
  
  public static final int fireproofWebsiteEmptyHint = 2131362226;
  
  public static final int fireproofWebsiteEntryDomain = 2131362227;
  
  public static final int fireproofWebsiteEntryFavicon = 2131362228;
  
  public static final int fireproofWebsiteEntryFaviconContainer = 2131362229;
  
  public static final int fireproofWebsitePopupMenuItem = 2131362230;
  
  public static final int fireproofWebsiteSectionTitle = 2131362231;
  
  public static final int fireproofWebsiteToggle = 2131362232;
  
  public static final int fireproofWebsites = 2131362233;
  
  /**
   * fit, at 2131362234, follows fireproofWebsites (2131362233) because "fit" is greater than "fir"
   * ('t' after 'r').
   */
  public static final int fit = 2131362234;
  
  public static final int fitCenter = 2131362235;
  
  public static final int fitEnd = 2131362236;
  
  public static final int fitStart = 2131362237;
  
  public static final int fitToContents = 2131362238;
  
  public static final int fitXY = 2131362239;
  
  public static final int fixed = 2131362240;
  
  public static final int fixed_height = 2131362241;
  
  public static final int fixed_width = 2131362242;
  
  public static final int flip = 2131362243;
  
  public static final int floating = 2131362244;
  
  public static final int focusDummy = 2131362245;
  
  public static final int forever = 2131362246;
  
  public static final int forwardPopupMenuItem = 2131362247;
  
  public static final int fragmentContainer = 2131362248;
  
  public static final int fragment_container_view_tag = 2131362249;
  
  public static final int frost = 2131362250;
  
  public static final int fullscreen_header = 2131362251;
  
  public static final int ghost_view = 2131362252;
  
  public static final int ghost_view_holder = 2131362253;
  
  public static final int glide_custom_view_target_tag = 2131362254;
  
  public static final int globalPrivacyControlDescription = 2131362255;
  
  public static final int globalPrivacyControlExplanation = 2131362256;
  
  public static final int globalPrivacyControlLink = 2131362257;
  
  public static final int globalPrivacyControlSetting = 2131362258;
  
  public static final int globalPrivacyControlToggle = 2131362259;
  
  public static final int goToBookmarkImage = 2131362260;
  
  public static final int gone = 2131362261;
  
  public static final int graph = 2131362262;
  
  public static final int graph_wrap = 2131362263;
  
  public static final int group_divider = 2131362264;
  
  public static final int grouping = 2131362265;
  
  public static final int groups = 2131362266;
  
  public static final int guideline = 2131362267;
  
  public static final int hardware = 2131362268;
  
  public static final int header = 2131362269;
  
  public static final int headerLayout = 2131362270;
  
  public static final int header_market = 2131362271;
  
  public static final int header_title = 2131362272;
  
  public static final int heading = 2131362273;
  
  public static final int headline = 2131362274;
  
  public static final int hiddenText = 2131362275;
  
  public static final int hiddenTextCta = 2131362276;
  
  public static final int hideText = 2131362277;
  
  public static final int hideable = 2131362278;
  
  public static final int historyPopupMenuItem = 2131362279;
  
  public static final int historyRootView = 2131362280;
  
  public static final int historyTitleInputContainer = 2131362281;
  
  public static final int historyUrlInputContainer = 2131362282;
  
  public static final int home = 2131362283;
  
  public static final int homeAsUp = 2131362284;
  
  public static final int homeButton = 2131362285;
  
  public static final int honorRequest = 2131362286;
  
  public static final int horizontal = 2131362287;
  
  public static final int horizontal_only = 2131362288;
  
  public static final int host = 2131362289;
  
  public static final int httpAuthInformationText = 2131362290;
  
  public static final int httpAuthPasswordContainer = 2131362291;
  
  public static final int httpAuthUsernameContainer = 2131362292;
  
  public static final int https = 2131362293;
  
  public static final int httpsContainer = 2131362294;
  
  public static final int httpsIcon = 2131362295;
  
  public static final int httpsText = 2131362296;
  
  public static final int icon = 2131362297;
  
  public static final int icon_group = 2131362298;
  
  public static final int icon_image_view = 2131362299;
  
  public static final int icon_only = 2131362300;
  
  public static final int ifRoom = 2131362301;
  
  public static final int ignore = 2131362302;
  
  public static final int ignoreRequest = 2131362303;
  
  public static final int image = 2131362304;
  
  public static final int imageView = 2131362305;
  
  public static final int image_view = 2131362306;
  
  public static final int img_splash = 2131362307;
  
  public static final int immediateStop = 2131362308;
  
  public static final int included = 2131362309;
  
  public static final int info = 2131362310;
  
  /**
   * instruction1 to instruction3 take 2131362311 to 2131362313. instructionLabel1 to
   * instructionLabel3 take 2131362314 to 2131362316, then instructions comes at 2131362317,
   * because '1' < 'L' < 's'.
   */
  public static final int instruction1 = 2131362311;
  
  public static final int instruction2 = 2131362312;
  
  public static final int instruction3 = 2131362313;
  
  public static final int instructionLabel1 = 2131362314;
  
  public static final int instructionLabel2 = 2131362315;
  
  public static final int instructionLabel3 = 2131362316;
  
  public static final int instructions = 2131362317;
  
  public static final int instructionsEndBarrier = 2131362318;
  
  public static final int instructionsStartBarrier = 2131362319;
  
  public static final int interstitial_control_button = 2131362320;
  
  public static final int interstitial_control_view = 2131362321;
  
  public static final int invisible = 2131362322;
  
  public static final int inward = 2131362323;
  
  public static final int italic = 2131362324;
  
  public static final int item = 2131362325;
  
  public static final int itemCompactOngoing = 2131362326;
  
  public static final int item_touch_helper_previous_elevation = 2131362327;
  
  public static final int ivFlag = 2131362328;
  
  public static final int jumpToEnd = 2131362329;
  
  public static final int jumpToStart = 2131362330;
  
  public static final int labeled = 2131362331;
  
  public static final int launchSettingsButton = 2131362332;
  
  public static final int layout = 2131362333;
  
  public static final int layoutItemProxy = 2131362334;
  
  public static final int learnMoreLink = 2131362335;
  
  public static final int left = 2131362336;
  
  public static final int leftToRight = 2131362337;
  
  public static final int left_to_right = 2131362338;
  
  public static final int legacy = 2131362339;
  
  public static final int light = 2131362340;
  
  public static final int lightThemeToggle = 2131362341;
  
  /**
   * line1 (2131362342) and line3 (2131362343) are adjacent values even though no line2 name
   * appears. Values follow list positions, not the digits inside names.
   */
  public static final int line1 = 2131362342;
  
  public static final int line3 = 2131362343;
  
  public static final int linear = 2131362344;
  
  public static final int listMode = 2131362345;
  
  public static final int listView = 2131362346;
  
  public static final int list_item = 2131362347;
  
  /**
   * locationPermissionEntryDomain (2131362348) through locationPermissionMenu (2131362351) come
   * before locationPermissions (2131362352) because 'M' (77) is below 's' (115).
   */
  public static final int locationPermissionEntryDomain = 2131362348;
  
  public static final int locationPermissionEntryFavicon = 2131362349;
  
  public static final int locationPermissionEntryFaviconContainer = 2131362350;
  
  public static final int locationPermissionMenu = 2131362351;
  
  public static final int locationPermissions = 2131362352;
  
  public static final int locationPermissionsDescription = 2131362353;
  
  public static final int locationPermissionsEmptyHint = 2131362354;
  
  public static final int locationPermissionsNoSystemPermission = 2131362355;
  
  public static final int locationPermissionsSectionTitle = 2131362356;
  
  public static final int locationPermissionsToggle = 2131362357;
  
  public static final int logo = 2131362358;
  
  public static final int longDescriptionContainer = 2131362359;
  
  public static final int lottie_layer_name = 2131362360;
  
  public static final int majorNetworks = 2131362361;
  
  public static final int masked = 2131362362;
  
  public static final int match_constraint = 2131362363;
  
  public static final int match_parent = 2131362364;
  
  public static final int material_clock_display = 2131362365;
  
  public static final int material_clock_face = 2131362366;
  
  public static final int material_clock_hand = 2131362367;
  
  public static final int material_clock_period_am_button = 2131362368;
  
  public static final int material_clock_period_pm_button = 2131362369;
  
  public static final int material_clock_period_toggle = 2131362370;
  
  public static final int material_hour_text_input = 2131362371;
  
  public static final int material_hour_tv = 2131362372;
  
  public static final int material_label = 2131362373;
  
  public static final int material_minute_text_input = 2131362374;
  
  public static final int material_minute_tv = 2131362375;
  
  public static final int material_textinput_timepicker = 2131362376;
  
  public static final int material_timepicker_cancel_button = 2131362377;
  
  public static final int material_timepicker_container = 2131362378;
  
  public static final int material_timepicker_edit_text = 2131362379;
  
  public static final int material_timepicker_mode_button = 2131362380;
  
  public static final int material_timepicker_ok_button = 2131362381;
  
  public static final int material_timepicker_view = 2131362382;
  
  public static final int material_value_index = 2131362383;
  
  public static final int matrix = 2131362384;
  
  public static final int media_actions = 2131362385;
  
  public static final int media_view = 2131362386;
  
  public static final int media_view_container = 2131362387;
  
  public static final int mediatedNativeAd = 2131362388;
  
  public static final int mediationNativeAd = 2131362389;
  
  public static final int message = 2131362390;
  
  public static final int middle = 2131362391;
  
  public static final int mini = 2131362392;
  
  public static final int month_grid = 2131362393;
  
  public static final int month_navigation_bar = 2131362394;
  
  public static final int month_navigation_fragment_toggle = 2131362395;
  
  public static final int month_navigation_next = 2131362396;
  
  public static final int month_navigation_previous = 2131362397;
  
  public static final int month_title = 2131362398;
  
  public static final int motion_base = 2131362399;
  
  public static final int mrec_ad_view_container = 2131362400;
  
  public static final int mrec_control_button = 2131362401;
  
  public static final int mrec_control_view = 2131362402;
  
  public static final int mtrl_anchor_parent = 2131362403;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362404;
  
  public static final int mtrl_calendar_days_of_week = 2131362405;
  
  public static final int mtrl_calendar_frame = 2131362406;
  
  public static final int mtrl_calendar_main_pane = 2131362407;
  
  public static final int mtrl_calendar_months = 2131362408;
  
  public static final int mtrl_calendar_selection_frame = 2131362409;
  
  public static final int mtrl_calendar_text_input_frame = 2131362410;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362411;
  
  public static final int mtrl_card_checked_layer_id = 2131362412;
  
  public static final int mtrl_child_content_container = 2131362413;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362414;
  
  public static final int mtrl_motion_snapshot_view = 2131362415;
  
  public static final int mtrl_picker_fullscreen = 2131362416;
  
  public static final int mtrl_picker_header = 2131362417;
  
  public static final int mtrl_picker_header_selection_text = 2131362418;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362419;
  
  public static final int mtrl_picker_header_toggle = 2131362420;
  
  public static final int mtrl_picker_text_input_date = 2131362421;
  
  public static final int mtrl_picker_text_input_range_end = 2131362422;
  
  public static final int mtrl_picker_text_input_range_start = 2131362423;
  
  public static final int mtrl_picker_title_text = 2131362424;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362425;
  
  public static final int multiply = 2131362426;
  
  /**
   * nativeAdView (2131362427), native_ad_view (2131362428) and native_ad_view_container
   * (2131362429) differ in case and separators, and each has its own value.
   */
  public static final int nativeAdView = 2131362427;
  
  public static final int native_ad_view = 2131362428;
  
  public static final int native_ad_view_container = 2131362429;
  
  public static final int native_control_button = 2131362430;
  
  public static final int native_control_view = 2131362431;
  
  public static final int navigation_bar_item_active_indicator_view = 2131362432;
  
  public static final int navigation_bar_item_icon_container = 2131362433;
  
  public static final int navigation_bar_item_icon_view = 2131362434;
  
  public static final int navigation_bar_item_labels_group = 2131362435;
  
  public static final int navigation_bar_item_large_label_view = 2131362436;
  
  public static final int navigation_bar_item_small_label_view = 2131362437;
  
  public static final int navigation_header_container = 2131362438;
  
  public static final int negativeFeedbackButton = 2131362439;
  
  public static final int network = 2131362440;
  
  public static final int networksBanner = 2131362441;
  
  public static final int networksBannerContainer = 2131362442;
  
  public static final int networksContainer = 2131362443;
  
  public static final int networksIcon = 2131362444;
  
  public static final int networksList = 2131362445;
  
  public static final int networksOverview = 2131362446;
  
  public static final int networksText = 2131362447;
  
  /**
   * never (2131362448) comes before neverAllowLocationPermission, neverCompleteToEnd and
   * neverCompleteToStart (2131362451). Within the Complete pair, 'E' sorts before 'S'.
   */
  public static final int never = 2131362448;
  
  public static final int neverAllowLocationPermission = 2131362449;
  
  public static final int neverCompleteToEnd = 2131362450;
  
  public static final int neverCompleteToStart = 2131362451;
  
  public static final int newEmailAliasMenuItem = 2131362452;
  
  public static final int newTab = 2131362453;
  
  public static final int newTabLayout = 2131362454;
  
  public static final int newTabOverflow = 2131362455;
  
  public static final int newTabPopupMenuItem = 2131362456;
  
  public static final int nextSearchTermButton = 2131362457;
  
  public static final int noScroll = 2131362458;
  
  public static final int noState = 2131362459;
  
  public static final int none = 2131362460;
  
  public static final int normal = 2131362461;
  
  public static final int north = 2131362462;
  
  public static final int noteText = 2131362463;
  
  public static final int notification_background = 2131362464;
  
  public static final int notification_main_column = 2131362465;
  
  public static final int notification_main_column_container = 2131362466;
  
  public static final int off = 2131362467;
  
  public static final int okButton = 2131362468;
  
  public static final int omniBarContainer = 2131362469;
  
  public static final int omniBarContainerMockup = 2131362470;
  
  public static final int omnibarIconContainer = 2131362471;
  
  public static final int omnibarTextInput = 2131362472;
  
  public static final int omnibarTextInputMockup = 2131362473;
  
  public static final int on = 2131362474;
  
  public static final int onInterceptTouchReturnSwipe = 2131362475;
  
  public static final int onboarding = 2131362476;
  
  public static final int onboardingIcon = 2131362477;
  
  public static final int onboardingText = 2131362478;
  
  public static final int onboardingTitle = 2131362479;
  
  public static final int one = 2131362480;
  
  public static final int openEndedFeedback = 2131362481;
  
  public static final int openEndedFeedbackContainer = 2131362482;
  
  public static final int openWith = 2131362483;
  
  public static final int outline = 2131362484;
  
  public static final int outward = 2131362485;
  
  public static final int overflowMenu = 2131362486;
  
  public static final int overshoot = 2131362487;
  
  public static final int packed = 2131362488;
  
  public static final int pageLoadingIndicator = 2131362489;
  
  public static final int parallax = 2131362490;
  
  public static final int parent = 2131362491;
  
  public static final int parentPanel = 2131362492;
  
  public static final int parentRelative = 2131362493;
  
  public static final int parent_matrix = 2131362494;
  
  public static final int passwordInput = 2131362495;
  
  public static final int password_toggle = 2131362496;
  
  public static final int path = 2131362497;
  
  public static final int pathRelative = 2131362498;
  
  public static final int peekHeight = 2131362499;
  
  public static final int percent = 2131362500;
  
  public static final int percentage = 2131362501;
  
  public static final int phrase = 2131362502;
  
  public static final int phraseOrUrlIndicator = 2131362503;
  
  public static final int pin = 2131362504;
  
  public static final int pin_icon = 2131362505;
  
  public static final int pin_indicator = 2131362506;
  
  public static final int position = 2131362507;
  
  public static final int positiveFeedbackButton = 2131362508;
  
  public static final int postLayout = 2131362509;
  
  public static final int practices = 2131362510;
  
  public static final int practicesBanner = 2131362511;
  
  public static final int practicesBannerContainer = 2131362512;
  
  public static final int practicesContainer = 2131362513;
  
  public static final int practicesIcon = 2131362514;
  
  public static final int practicesList = 2131362515;
  
  public static final int practicesOverview = 2131362516;
  
  public static final int practicesText = 2131362517;
  
  public static final int previousSearchTermButton = 2131362518;
  
  public static final int primary = 2131362519;
  
  public static final int primaryCta = 2131362520;
  
  public static final int privacyBanner = 2131362521;
  
  public static final int privacyGrade = 2131362522;
  
  public static final int privacyGradeButton = 2131362523;
  
  public static final int privacyToggle = 2131362524;
  
  public static final int privacyToggleContainer = 2131362525;
  
  public static final int privacyToggleText = 2131362526;
  
  /**
   * progress (2131362527), progressBar1 (2131362528), progress_circular, progress_horizontal and
   * progressbar (2131362531) show case sensitivity: progressBar1 and progressbar are three values
   * apart.
   */
  public static final int progress = 2131362527;
  
  public static final int progressBar1 = 2131362528;
  
  public static final int progress_circular = 2131362529;
  
  public static final int progress_horizontal = 2131362530;
  
  public static final int progressbar = 2131362531;
  
  public static final int provideFeedback = 2131362532;
  
  public static final int proxyRecycler = 2131362533;
  
  public static final int proxy_indicator = 2131362534;
  
  public static final int radial = 2131362535;
  
  public static final int radio = 2131362536;
  
  public static final int rateAppButton = 2131362537;
  
  public static final int rateTitle = 2131362538;
  
  public static final int rating = 2131362539;
  
  public static final int rating_bar = 2131362540;
  
  public static final int ratio = 2131362541;
  
  public static final int reason = 2131362542;
  
  public static final int rectangles = 2131362543;
  
  /**
   * recycler (2131362544), recyclerEldeVia (2131362545) and recyclerView (2131362546) are ordered
   * by 'E' (69) before 'V' (86) after the shared prefix.
   */
  public static final int recycler = 2131362544;
  
  public static final int recyclerEldeVia = 2131362545;
  
  public static final int recyclerView = 2131362546;
  
  public static final int refreshPopupMenuItem = 2131362547;
  
  public static final int replace = 2131362548;
  
  public static final int requestDesktopSiteCheckMenuItem = 2131362549;
  
  public static final int restart = 2131362550;
  
  public static final int results = 2131362551;
  
  public static final int resultsContent = 2131362552;
  
  public static final int reverse = 2131362553;
  
  public static final int reverseSawtooth = 2131362554;
  
  public static final int review = 2131362555;
  
  public static final int rewarded_control_button = 2131362556;
  
  public static final int rewarded_control_view = 2131362557;
  
  public static final int rewarded_interstitial_control_button = 2131362558;
  
  public static final int rewarded_interstitial_control_view = 2131362559;
  
  public static final int ribbon_container = 2131362560;
  
  public static final int right = 2131362561;
  
  public static final int rightToLeft = 2131362562;
  
  public static final int right_icon = 2131362563;
  
  public static final int right_side = 2131362564;
  
  public static final int right_to_left = 2131362565;
  
  public static final int rootAppCard = 2131362566;
  
  public static final int rootHeader = 2131362567;
  
  public static final int rootScrollView = 2131362568;
  
  public static final int rootView = 2131362569;
  
  public static final int rounded = 2131362570;
  
  public static final int row_index_key = 2131362571;
  
  public static final int row_two = 2131362572;
  
  public static final int save_non_transition_alpha = 2131362573;
  
  public static final int save_overlay_view = 2131362574;
  
  public static final int sawtooth = 2131362575;
  
  public static final int scale = 2131362576;
  
  public static final int screen = 2131362577;
  
  public static final int scroll = 2131362578;
  
  public static final int scrollIndicatorDown = 2131362579;
  
  public static final int scrollIndicatorUp = 2131362580;
  
  public static final int scrollView = 2131362581;
  
  public static final int scrollable = 2131362582;
  
  /**
   * search (2131362583) is followed by the camelCase names up to searchInputBox (2131362588). The
   * search_ names then run from search_badge (2131362589) to search_voice_btn (2131362598).
   */
  public static final int search = 2131362583;
  
  public static final int searchEngineOptionsDesc = 2131362584;
  
  public static final int searchEngineOptionsTitle = 2131362585;
  
  public static final int searchIcon = 2131362586;
  
  public static final int searchIconMockup = 2131362587;
  
  public static final int searchInputBox = 2131362588;
  
  public static final int search_badge = 2131362589;
  
  public static final int search_bar = 2131362590;
  
  public static final int search_button = 2131362591;
  
  public static final int search_close_btn = 2131362592;
  
  public static final int search_edit_frame = 2131362593;
  
  public static final int search_go_btn = 2131362594;
  
  public static final int search_mag_icon = 2131362595;
  
  public static final int search_plate = 2131362596;
  
  public static final int search_src_text = 2131362597;
  
  public static final int search_voice_btn = 2131362598;
  
  public static final int secondary = 2131362599;
  
  public static final int secondaryCta = 2131362600;
  
  public static final int select_dialog_listview = 2131362601;
  
  public static final int selected = 2131362602;
  
  public static final int selectedFireAnimationSetting = 2131362603;
  
  public static final int selection_type = 2131362604;
  
  public static final int separator = 2131362605;
  
  public static final int setAsDefaultBrowserSetting = 2131362606;
  
  public static final int settingAppExitOnly = 2131362607;
  
  /**
   * settingInactive15Mins (2131362608), 30Mins (2131362609), 5Mins (2131362610), 5Seconds
   * (2131362611) and 60Mins (2131362612) are ordered as text. So the 5Mins value is greater than
   * the 30Mins value, and the values do not rank durations.
   */
  public static final int settingInactive15Mins = 2131362608;
  
  public static final int settingInactive30Mins = 2131362609;
  
  public static final int settingInactive5Mins = 2131362610;
  
  public static final int settingInactive5Seconds = 2131362611;
  
  public static final int settingInactive60Mins = 2131362612;
  
  /**
   * settingNone (2131362613), settingTabsAndData (2131362614) and settingTabsOnly (2131362615)
   * come before settings (2131362616) because 'N' and 'T' are below 's'.
   */
  public static final int settingNone = 2131362613;
  
  public static final int settingTabsAndData = 2131362614;
  
  public static final int settingTabsOnly = 2131362615;
  
  /**
   * settings, at 2131362616, follows every setting-plus-uppercase name. The settings-prefixed
   * names then run from settingsClearWhatGroup (2131362617) to settingsSectionPrivacyBottomDivider
   * (2131362629).
   */
  public static final int settings = 2131362616;
  
  public static final int settingsClearWhatGroup = 2131362617;
  
  public static final int settingsClearWhenGroup = 2131362618;
  
  public static final int settingsGeneralTitle = 2131362619;
  
  public static final int settingsOtherTitle = 2131362620;
  
  public static final int settingsPopupMenuItem = 2131362621;
  
  public static final int settingsPrivacyTitle = 2131362622;
  
  public static final int settingsSearchEngine = 2131362623;
  
  public static final int settingsSearchEngineContainer = 2131362624;
  
  public static final int settingsSectionGeneral = 2131362625;
  
  public static final int settingsSectionGeneralBottomDivider = 2131362626;
  
  public static final int settingsSectionOther = 2131362627;
  
  public static final int settingsSectionPrivacy = 2131362628;
  
  public static final int settingsSectionPrivacyBottomDivider = 2131362629;
  
  public static final int shareFeedbackButton = 2131362630;
  
  public static final int sharePageMenuItem = 2131362631;
  
  public static final int sharedValueSet = 2131362632;
  
  public static final int sharedValueUnset = 2131362633;
  
  public static final int shine = 2131362634;
  
  public static final int shortcut = 2131362635;
  
  public static final int showCustom = 2131362636;
  
  public static final int showHome = 2131362637;
  
  public static final int showTitle = 2131362638;
  
  public static final int show_mrec_button = 2131362639;
  
  public static final int show_native_button = 2131362640;
  
  public static final int sin = 2131362641;
  
  public static final int siteAllowAlwaysLocationPermission = 2131362642;
  
  public static final int siteAllowOnceLocationPermission = 2131362643;
  
  public static final int siteAllowOnceLocationPermissionDivider = 2131362644;
  
  public static final int siteDenyAlwaysLocationPermission = 2131362645;
  
  public static final int siteDenyLocationPermissionDivider = 2131362646;
  
  public static final int siteDenyOnceLocationPermission = 2131362647;
  
  public static final int siteIsMajorNetworkMember = 2131362648;
  
  public static final int sitePermissionDialogFavicon = 2131362649;
  
  public static final int sitePermissionDialogFaviconContainer = 2131362650;
  
  public static final int sitePermissionDialogSubtitle = 2131362651;
  
  public static final int sitePermissionDialogTitle = 2131362652;
  
  public static final int size = 2131362653;
  
  public static final int skipCollapsed = 2131362654;
  
  public static final int skipped = 2131362655;
  
  public static final int slide = 2131362656;
  
  public static final int smallNativeAd = 2131362657;
  
  public static final int smallNativeAdView = 2131362658;
  
  public static final int snackbar_action = 2131362659;
  
  public static final int snackbar_text = 2131362660;
  
  public static final int snap = 2131362661;
  
  public static final int snapMargins = 2131362662;
  
  public static final int software = 2131362663;
  
  public static final int south = 2131362664;
  
  public static final int spacer = 2131362665;
  
  public static final int special_effects_controller_view_tag = 2131362666;
  
  public static final int spherical_gl_surface_view = 2131362667;
  
  public static final int spline = 2131362668;
  
  public static final int split_action_bar = 2131362669;
  
  public static final int spread = 2131362670;
  
  public static final int spread_inside = 2131362671;
  
  public static final int spring = 2131362672;
  
  public static final int square = 2131362673;
  
  public static final int src_atop = 2131362674;
  
  public static final int src_in = 2131362675;
  
  public static final int src_over = 2131362676;
  
  public static final int standard = 2131362677;
  
  /**
   * start (2131362678) is followed by startHorizontal, startToEnd and startVertical up to
   * 2131362681, ordered 'H' < 'T' < 'V'.
   */
  public static final int start = 2131362678;
  
  public static final int startHorizontal = 2131362679;
  
  public static final int startToEnd = 2131362680;
  
  public static final int startVertical = 2131362681;
  
  public static final int staticLayout = 2131362682;
  
  public static final int staticPostLayout = 2131362683;
  
  public static final int status_bar_latest_event_content = 2131362684;
  
  public static final int status_textview = 2131362685;
  
  public static final int steps = 2131362686;
  
  public static final int stop = 2131362687;
  
  public static final int stretch = 2131362688;
  
  public static final int submenuarrow = 2131362689;
  
  public static final int submitButton = 2131362690;
  
  public static final int submitFeedbackButton = 2131362691;
  
  public static final int submit_area = 2131362692;
  
  public static final int subtitle = 2131362693;
  
  public static final int supportScrollUp = 2131362694;
  
  public static final int surface_view = 2131362695;
  
  public static final int surveyActivityContainerViewGroup = 2131362696;
  
  public static final int swipeRefreshContainer = 2131362697;
  
  public static final int systemPermissionDialogSubtitle = 2131362698;
  
  public static final int systemPermissionDialogTitle = 2131362699;
  
  public static final int tabCount = 2131362700;
  
  public static final int tabMode = 2131362701;
  
  public static final int tabPreview = 2131362702;
  
  public static final int tabUnread = 2131362703;
  
  public static final int tabsMenu = 2131362704;
  
  public static final int tabsMenuMockup = 2131362705;
  
  public static final int tabsRecycler = 2131362706;
  
  /**
   * tag_accessibility_actions, at 2131362707, opens 13 tag_ names that end with
   * tag_window_insets_animation_callback at 2131362719, with no other name between them.
   */
  public static final int tag_accessibility_actions = 2131362707;
  
  public static final int tag_accessibility_clickable_spans = 2131362708;
  
  public static final int tag_accessibility_heading = 2131362709;
  
  public static final int tag_accessibility_pane_title = 2131362710;
  
  public static final int tag_on_apply_window_listener = 2131362711;
  
  public static final int tag_on_receive_content_listener = 2131362712;
  
  public static final int tag_on_receive_content_mime_types = 2131362713;
  
  public static final int tag_screen_reader_focusable = 2131362714;
  
  public static final int tag_state_description = 2131362715;
  
  public static final int tag_transition_group = 2131362716;
  
  public static final int tag_unhandled_key_event_manager = 2131362717;
  
  public static final int tag_unhandled_key_listeners = 2131362718;
  
  public static final int tag_window_insets_animation_callback = 2131362719;
  
  /**
   * test_checkbox_android_button_tint (2131362720) through test_radiobutton_app_button_tint
   * (2131362723) are ordered 'c' before 'r', then "android" before "app".
   */
  public static final int test_checkbox_android_button_tint = 2131362720;
  
  public static final int test_checkbox_app_button_tint = 2131362721;
  
  public static final int test_radiobutton_android_button_tint = 2131362722;
  
  public static final int test_radiobutton_app_button_tint = 2131362723;
  
  /**
   * text (2131362724), text2 (2131362725), textEnd through textTop, text_input_end_icon
   * (2131362733), textinput_counter (2131362736) and texture_view (2131362742) follow digit,
   * uppercase, underscore, then lowercase order.
   */
  public static final int text = 2131362724;
  
  public static final int text2 = 2131362725;
  
  public static final int textEnd = 2131362726;
  
  public static final int textInput = 2131362727;
  
  public static final int textInputLayout = 2131362728;
  
  public static final int textSpacerNoButtons = 2131362729;
  
  public static final int textSpacerNoTitle = 2131362730;
  
  public static final int textStart = 2131362731;
  
  public static final int textTop = 2131362732;
  
  public static final int text_input_end_icon = 2131362733;
  
  public static final int text_input_error_icon = 2131362734;
  
  public static final int text_input_start_icon = 2131362735;
  
  public static final int textinput_counter = 2131362736;
  
  public static final int textinput_error = 2131362737;
  
  public static final int textinput_helper_text = 2131362738;
  
  public static final int textinput_placeholder = 2131362739;
  
  public static final int textinput_prefix_text = 2131362740;
  
  public static final int textinput_suffix_text = 2131362741;
  
  public static final int texture_view = 2131362742;
  
  /**
   * time (2131362743) comes before title (2131362744). After title come titleDividerNoCustom and
   * titleInput, then title_template (2131362747) and title_text_view (2131362748).
   */
  public static final int time = 2131362743;
  
  public static final int title = 2131362744;
  
  public static final int titleDividerNoCustom = 2131362745;
  
  public static final int titleInput = 2131362746;
  
  public static final int title_template = 2131362747;
  
  public static final int title_text_view = 2131362748;
  
  public static final int toggle = 2131362749;
  
  public static final int toggleButton = 2131362750;
  
  public static final int toolbar = 2131362751;
  
  public static final int toolbarContainer = 2131362752;
  
  public static final int toolbarDialogLayout = 2131362753;
  
  public static final int tooltipPrimaryCtaDescription = 2131362754;
  
  public static final int tooltipPrimaryCtaTitle = 2131362755;
  
  public static final int tooltipSecondaryCtaDescription = 2131362756;
  
  public static final int tooltipSecondaryCtaTitle = 2131362757;
  
  public static final int top = 2131362758;
  
  public static final int topDivider = 2131362759;
  
  public static final int topPanel = 2131362760;
  
  public static final int top_site_item = 2131362761;
  
  public static final int top_site_title = 2131362762;
  
  public static final int top_to_bottom = 2131362763;
  
  public static final int tosdrLink = 2131362764;
  
  public static final int touch_outside = 2131362765;
  
  public static final int trackerNetworkLeaderboard = 2131362766;
  
  public static final int trackerNetworkLeaderboardHeader = 2131362767;
  
  public static final int trackerNetworkLeaderboardNotReady = 2131362768;
  
  /**
   * trackerNetworkPill1 to trackerNetworkPill3 take 2131362769 to 2131362771, one of the few runs
   * where numeric suffixes happen to match value order.
   */
  public static final int trackerNetworkPill1 = 2131362769;
  
  public static final int trackerNetworkPill2 = 2131362770;
  
  public static final int trackerNetworkPill3 = 2131362771;
  
  public static final int trackers = 2131362772;
  
  public static final int transitionToEnd = 2131362773;
  
  public static final int transitionToStart = 2131362774;
  
  public static final int transition_current_scene = 2131362775;
  
  public static final int transition_layout_save = 2131362776;
  
  public static final int transition_position = 2131362777;
  
  public static final int transition_scene_layoutid_cache = 2131362778;
  
  public static final int transition_transform = 2131362779;
  
  /**
   * triangle, at 2131362780, follows transition_transform (2131362779) because "tri" is greater
   * than "tra".
   */
  public static final int triangle = 2131362780;
  
  public static final int tvHost = 2131362781;
  
  public static final int tvProxyDesc = 2131362782;
  
  public static final int txtSupport = 2131362783;
  
  public static final int unchecked = 2131362784;
  
  public static final int uniform = 2131362785;
  
  public static final int unknownIcon = 2131362786;
  
  public static final int unlabeled = 2131362787;
  
  public static final int up = 2131362788;
  
  public static final int url = 2131362789;
  
  public static final int urlInput = 2131362790;
  
  public static final int useLogo = 2131362791;
  
  public static final int usernameInput = 2131362792;
  
  public static final int version = 2131362793;
  
  public static final int vertical = 2131362794;
  
  public static final int vertical_only = 2131362795;
  
  public static final int video_decoder_gl_surface_view = 2131362796;
  
  public static final int viewPager = 2131362797;
  
  public static final int view_offset_helper = 2131362798;
  
  public static final int view_transition = 2131362799;
  
  public static final int view_tree_lifecycle_owner = 2131362800;
  
  public static final int view_tree_saved_state_registry_owner = 2131362801;
  
  public static final int view_tree_view_model_store_owner = 2131362802;
  
  /**
   * visible (2131362803) comes before visible_removing_fragment_view_tag (2131362804) because the
   * bare name is a prefix of the longer one.
   */
  public static final int visible = 2131362803;
  
  public static final int visible_removing_fragment_view_tag = 2131362804;
  
  public static final int webView = 2131362805;
  
  public static final int webViewContainer = 2131362806;
  
  public static final int webViewFullScreenContainer = 2131362807;
  
  public static final int welcomeContent = 2131362808;
  
  public static final int welcomeTitle = 2131362809;
  
  public static final int west = 2131362810;
  
  public static final int when_playing = 2131362811;
  
  public static final int whitelist = 2131362812;
  
  public static final int whitelistButton = 2131362813;
  
  public static final int whitelistPopupMenuItem = 2131362814;
  
  public static final int wide = 2131362815;
  
  public static final int widgetContainer = 2131362816;
  
  public static final int withText = 2131362817;
  
  public static final int withinBounds = 2131362818;
  
  public static final int wrap = 2131362819;
  
  public static final int wrap_content = 2131362820;
  
  public static final int wrap_content_constrained = 2131362821;
  
  /**
   * x_left (2131362822) and x_right (2131362823) compare 'l' with 'r' after the shared "x_".
   */
  public static final int x_left = 2131362822;
  
  public static final int x_right = 2131362823;
  
  /**
   * zero_corner_chip, at 2131362824, comes before zoom because 'e' is below 'o'.
   */
  public static final int zero_corner_chip = 2131362824;
  
  /**
   * zoom holds the highest value, 2131362825 = 2131361792 + 1033 (0x7F0A0409). So all 1034 values
   * share the upper 16 bits 0x7F0A and are numbered 0 to 1033 in the lower 16 bits.
   */
  public static final int zoom = 2131362825;
  
  /**
   * The constructor is public but cannot return normally, so the only usable members are the
   * static fields. Reading them initializes the class without ever running this constructor.
   */
  public R$id() {
    // throw null evaluates to throwing a NullPointerException, so any new R$id() call fails at
    // once. Since the class is also final, no subclass can exist either.
    throw null;
  }
}
