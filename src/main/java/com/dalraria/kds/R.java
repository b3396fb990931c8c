package com.dalraria.kds;

public final class R {

    public static final class anim {
        public static int blink = 2130771980;
        public static int item_fall_down_animation = 2130771998;
        public static int layout_fall_down_animation = 2130771999;
        public static int scale_in_center = 2130772019;
        public static int scale_out_center = 2130772020;
        public static int slide_in_bottom = 2130772021;
        public static int slide_in_from_top = 2130772022;
        public static int slide_in_right = 2130772023;
        public static int slide_out_bottom = 2130772024;
        public static int slide_out_right = 2130772025;
        public static int slide_out_to_top = 2130772026;

        private anim() {
        }
    }

    public static final class attr {
        public static int noteChipStyle = 2130903926;

        private attr() {
        }
    }

    public static final class bool {
        public static int isTablet = 2130968578;

        private bool() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int dalraria_background = 2131034213;
        public static int dalraria_background_light = 2131034214;
        public static int dalraria_blue_accent = 2131034215;
        public static int dalraria_blue_light_bg = 2131034216;
        public static int dalraria_border = 2131034217;
        public static int dalraria_dark_background = 2131034218;
        public static int dalraria_dark_border = 2131034219;
        public static int dalraria_dark_surface = 2131034220;
        public static int dalraria_dark_text_primary = 2131034221;
        public static int dalraria_dark_text_secondary = 2131034222;
        public static int dalraria_gray_dark = 2131034223;
        public static int dalraria_gray_light = 2131034224;
        public static int dalraria_gray_medium = 2131034225;
        public static int dalraria_green_dark = 2131034226;
        public static int dalraria_green_light = 2131034227;
        public static int dalraria_green_light_bg = 2131034228;
        public static int dalraria_green_primary = 2131034229;
        public static int dalraria_orange_dark = 2131034230;
        public static int dalraria_orange_light_bg = 2131034231;
        public static int dalraria_red = 2131034232;
        public static int dalraria_red_accent = 2131034233;
        public static int dalraria_red_dark = 2131034234;
        public static int dalraria_red_light = 2131034235;
        public static int dalraria_red_light_bg = 2131034236;
        public static int dalraria_red_light_bg_alt = 2131034237;
        public static int dalraria_red_primary = 2131034238;
        public static int dalraria_shimmer_placeholder = 2131034239;
        public static int dalraria_surface = 2131034240;
        public static int dalraria_text_primary = 2131034241;
        public static int dalraria_text_secondary = 2131034242;
        public static int ic_launcher_background = 2131034249;
        public static int notification_green_bg = 2131034905;
        public static int notification_green_stroke = 2131034906;
        public static int notification_icon_end_color = 2131034908;
        public static int notification_icon_start_color = 2131034909;
        public static int notification_message_text_color = 2131034910;
        public static int notification_red_bg = 2131034911;
        public static int notification_red_icon_end_color = 2131034912;
        public static int notification_red_icon_start_color = 2131034913;
        public static int notification_red_stroke = 2131034914;
        public static int notification_red_text = 2131034915;
        public static int notification_title_text_color = 2131034916;
        public static int white = 2131034939;

        private color() {
        }
    }

    public static final class dimen {
        public static int active_kot_max_width = 2131099729;
        public static int button_height = 2131099731;
        public static int corner_radius = 2131099743;
        public static int corner_radius_large = 2131099744;
        public static int corner_radius_medium = 2131099745;
        public static int defualt_select_kitchen = 2131099747;
        public static int dialog_max_width = 2131099796;
        public static int dialog_width = 2131099797;
        public static int icon_size = 2131099810;
        public static int spacing_large = 2131100453;
        public static int spacing_medium = 2131100454;
        public static int spacing_small = 2131100455;
        public static int spacing_tiny = 2131100456;
        public static int spacing_xlarge = 2131100457;
        public static int stroke_width_standard = 2131100465;
        public static int table_item_height = 2131100466;
        public static int table_item_width = 2131100467;
        public static int text_size_body = 2131100468;
        public static int text_size_caption = 2131100469;
        public static int text_size_headline = 2131100470;
        public static int text_size_title = 2131100471;
        public static int text_size_title_large = 2131100472;
        public static int text_size_title_medium = 2131100473;
        public static int touch_target_size = 2131100482;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int avd_logo_animation = 2131165310;
        public static int bg_dialog_header_chip = 2131165312;
        public static int bg_drawer_item_selected = 2131165313;
        public static int bg_drawer_item_unselected = 2131165314;
        public static int bg_duration_normal = 2131165315;
        public static int bg_duration_overdue = 2131165316;
        public static int bg_edit_kot_info_banner = 2131165317;
        public static int bg_edit_status_new = 2131165318;
        public static int bg_edit_status_updated = 2131165319;
        public static int bg_header_icon = 2131165320;
        public static int bg_icons_red = 2131165321;
        public static int bg_instruction_chip = 2131165322;
        public static int bg_kot_number = 2131165323;
        public static int bg_kot_number_header = 2131165324;
        public static int bg_onboarding_highlight = 2131165325;
        public static int bg_print_dailog_info_card = 2131165326;
        public static int bg_quantity = 2131165327;
        public static int bg_scanner_button_translucent = 2131165328;
        public static int bg_special_instruction = 2131165329;
        public static int bg_special_instruction_edited = 2131165330;
        public static int bg_status_button_left = 2131165331;
        public static int bg_status_button_middle = 2131165332;
        public static int bg_status_button_right = 2131165333;
        public static int bg_status_group_border = 2131165334;
        public static int bg_status_icon_error = 2131165335;
        public static int bg_status_icon_error_gradient = 2131165336;
        public static int bg_status_icon_success = 2131165337;
        public static int bg_status_icon_success_gradient = 2131165338;
        public static int bg_total_cout_cricel = 2131165339;
        public static int ic_all_caught_up = 2131165376;
        public static int ic_arrow_down = 2131165378;
        public static int ic_arrow_right = 2131165379;
        public static int ic_auto_refresh = 2131165380;
        public static int ic_back = 2131165381;
        public static int ic_captain = 2131165388;
        public static int ic_check_circle = 2131165389;
        public static int ic_close = 2131165392;
        public static int ic_close_chip = 2131165393;
        public static int ic_dashboard = 2131165394;
        public static int ic_delete = 2131165395;
        public static int ic_delivered = 2131165396;
        public static int ic_empty_kots = 2131165397;
        public static int ic_error_circle = 2131165398;
        public static int ic_filter = 2131165399;
        public static int ic_info = 2131165400;
        public static int ic_invoice_small = 2131165401;
        public static int ic_kot = 2131165403;
        public static int ic_kot_png = 2131165404;
        public static int ic_kots = 2131165405;
        public static int ic_launcher_background = 2131165406;
        public static int ic_launcher_foreground = 2131165407;
        public static int ic_logout = 2131165408;
        public static int ic_menu = 2131165412;
        public static int ic_non_veg_indicator = 2131165417;
        public static int ic_notes = 2131165418;
        public static int ic_notification = 2131165419;
        public static int ic_print = 2131165420;
        public static int ic_profile = 2131165421;
        public static int ic_profile_toolbar = 2131165422;
        public static int ic_send_clock_16 = 2131165424;
        public static int ic_settings_cog = 2131165425;
        public static int ic_sort = 2131165426;
        public static int ic_sort_arrows = 2131165427;
        public static int ic_sort_arrows_change = 2131165428;
        public static int ic_status_all = 2131165429;
        public static int ic_status_completed = 2131165430;
        public static int ic_status_edited_pencil = 2131165431;
        public static int ic_status_new = 2131165432;
        public static int ic_status_overdue = 2131165433;
        public static int ic_status_overdue_clock = 2131165434;
        public static int ic_status_pending_stopwatch = 2131165435;
        public static int ic_status_preparing_hourglass = 2131165436;
        public static int ic_status_removed = 2131165437;
        public static int ic_status_updated = 2131165438;
        public static int ic_table = 2131165439;
        public static int ic_toolbar_kot = 2131165440;
        public static int ic_toolbar_notification = 2131165441;
        public static int ic_veg_indicator = 2131165442;
        public static int ic_within_time = 2131165443;
        public static int illustration_chef = 2131165445;
        public static int loading = 2131165447;
        public static int logo_animated = 2131165448;
        public static int logo_dalraria = 2131165449;
        public static int shape_rounded_light_gray_bg = 2131165522;
        public static int splash_background_fullscreen = 2131165523;

        private drawable() {
        }
    }

    public static final class font {
        public static int nunito = 2131230720;
        public static int nunito_header = 2131230721;
        public static int nunito_regular = 2131230722;
        public static int nunito_semibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int action_dashboardFragment_to_printerSettingsFragment = 2131296317;
        public static int action_global_to_dashboardFragment = 2131296319;
        public static int action_global_to_deletedItemsFragment = 2131296320;
        public static int action_global_to_deliveredItemsFragment = 2131296321;
        public static int action_global_to_loginFragment = 2131296322;
        public static int action_global_to_pendingItemsFragment = 2131296323;
        public static int action_global_to_posConnectionFragment = 2131296324;
        public static int action_global_to_printerSettingsFragment = 2131296325;
        public static int action_header = 2131296326;
        public static int action_loginFragment_to_dashboardFragment = 2131296328;
        public static int action_print_button = 2131296334;
        public static int action_splashFragment_to_dashboardFragment = 2131296335;
        public static int action_splashFragment_to_loginFragment = 2131296336;
        public static int activeKot_button = 2131296339;
        public static int active_kots_recycler_view = 2131296340;
        public static int app_title = 2131296355;
        public static int apply_button = 2131296356;
        public static int barcode_scanner = 2131296365;
        public static int bottom_panel = 2131296374;
        public static int btnCancel = 2131296380;
        public static int btnStatusAll = 2131296381;
        public static int btnStatusBeyondTime = 2131296382;
        public static int btnStatusWithinTime = 2131296383;
        public static int button_barrier = 2131296385;
        public static int cafe_logo = 2131296387;
        public static int cafe_name = 2131296388;
        public static int cafe_name_text = 2131296389;
        public static int cancel_button = 2131296391;
        public static int captain_name_text = 2131296392;
        public static int captain_text = 2131296393;
        public static int card_view_illustration = 2131296394;
        public static int category_spinner = 2131296396;
        public static int close_button = 2131296413;
        public static int close_dialog_button = 2131296414;
        public static int close_panel_button = 2131296415;
        public static int columnHeaders = 2131296418;
        public static int column_headers = 2131296419;
        public static int completed_count_text = 2131296420;
        public static int completed_icon = 2131296421;
        public static int connect_manual_button = 2131296424;
        public static int connection_status_text = 2131296425;
        public static int constraint_layout_root = 2131296427;
        public static int custom_drawer_root = 2131296440;
        public static int dashboardFragment = 2131296443;
        public static int dashboard_items_header = 2131296444;
        public static int deletedItemsFragment = 2131296450;
        public static int deliveredItemsFragment = 2131296451;
        public static int dialog_header = 2131296460;
        public static int dialog_message = 2131296461;
        public static int dialog_title = 2131296462;
        public static int dilogFilter = 2131296463;
        public static int discovery_progress = 2131296470;
        public static int divider = 2131296472;
        public static int divider2 = 2131296473;
        public static int dividerTop = 2131296474;
        public static int drawer_content_container = 2131296483;
        public static int drawer_layout = 2131296484;
        public static int drawer_menu_recycler_view = 2131296485;
        public static int duration_radio_group = 2131296487;
        public static int duration_text = 2131296488;
        public static int duration_value = 2131296489;
        public static int edit_status_chip = 2131296496;
        public static int edited_items_recycler_view = 2131296498;
        public static int empty_kots_text_view = 2131296501;
        public static int empty_state_message = 2131296502;
        public static int filter_button = 2131296516;
        public static int guide_button = 2131296538;
        public static int guide_root_view = 2131296539;
        public static int guide_text = 2131296540;
        public static int guideline_center = 2131296541;
        public static int guideline_vertical = 2131296542;
        public static int header_title = 2131296543;
        public static int highlight_box = 2131296546;
        public static int icon_header = 2131296554;
        public static int illustration_image = 2131296559;
        public static int illustration_image_guideline = 2131296560;
        public static int instruction_text = 2131296566;
        public static int ip_address_edit_text = 2131296569;
        public static int ip_address_layout = 2131296570;
        public static int item_name_spinner = 2131296572;
        public static int item_name_text = 2131296573;
        public static int item_root = 2131296574;
        public static int item_status_checkbox = 2131296575;
        public static int items_empty_view_stub = 2131296577;
        public static int items_panel = 2131296578;
        public static int items_recycler_view = 2131296579;
        public static int items_update_recycler_view = 2131296580;
        public static int ivOverdue = 2131296581;
        public static int kitchen_filter_card = 2131296584;
        public static int kitchen_filter_text = 2131296585;
        public static int kitchen_text = 2131296586;
        public static int kot_duration_text = 2131296587;
        public static int kot_items_recycler_view = 2131296588;
        public static int kot_number_text = 2131296589;
        public static int kots_empty_view_stub = 2131296590;
        public static int layoutDuration = 2131296593;
        public static int loader_gif_image = 2131296604;
        public static int loginFragment = 2131296606;
        public static int login_form = 2131296607;
        public static int logo = 2131296608;
        public static int logo_animation_item = 2131296609;
        public static int logo_dalraria = 2131296610;
        public static int logo_image_view = 2131296611;
        public static int logout_button = 2131296612;
        public static int logout_confirm_button = 2131296613;
        public static int logout_row = 2131296614;
        public static int main_content_row = 2131296617;
        public static int main_toolbar = 2131296618;
        public static int mark_delivered_button = 2131296619;
        public static int menu_button = 2131296645;
        public static int menu_item_arrow = 2131296646;
        public static int menu_item_icon = 2131296647;
        public static int menu_item_root = 2131296648;
        public static int menu_item_title = 2131296649;
        public static int message_text = 2131296651;
        public static int nav_active_kots = 2131296685;
        public static int nav_dashboard = 2131296687;
        public static int nav_deleted_items = 2131296688;
        public static int nav_delivered_items = 2131296689;
        public static int nav_graph = 2131296690;
        public static int nav_host_fragment = 2131296691;
        public static int nav_kots = 2131296693;
        public static int nav_pending_items = 2131296694;
        public static int nav_printer_settings = 2131296695;
        public static int negative_button = 2131296703;
        public static int new_count_text = 2131296707;
        public static int no_instructions_text = 2131296710;
        public static int normal_item_group = 2131296713;
        public static int notes_text = 2131296715;
        public static int notification_button = 2131296717;
        public static int notification_card = 2131296718;
        public static int or_divider_text = 2131296738;
        public static int order_time_value = 2131296739;
        public static int pending_count_text = 2131296753;
        public static int port_edit_text = 2131296756;
        public static int port_layout = 2131296757;
        public static int positive_button = 2131296759;
        public static int print_kot_button = 2131296762;
        public static int printerSettingsFragment = 2131296763;
        public static int printer_dropdown_layout = 2131296764;
        public static int printer_spinner = 2131296765;
        public static int product_name = 2131296766;
        public static int profile_button = 2131296767;
        public static int profile_button_arrow = 2131296768;
        public static int profile_info_row = 2131296769;
        public static int progress_bar = 2131296770;
        public static int prompt_every_time_switch = 2131296773;
        public static int qty_updated_count_text = 2131296774;
        public static int quantity_text = 2131296775;
        public static int radio_all = 2131296778;
        public static int radio_beyond_service = 2131296779;
        public static int radio_within_service = 2131296780;
        public static int recent_logins_group = 2131296782;
        public static int recent_logins_title = 2131296783;
        public static int recent_users_recycler_view = 2131296784;
        public static int reconnect_button = 2131296785;
        public static int refresh_button = 2131296787;
        public static int release_notes_text = 2131296788;
        public static int removed_count_text = 2131296789;
        public static int removed_icon = 2131296790;
        public static int removed_item_group = 2131296791;
        public static int removed_item_name_text = 2131296792;
        public static int reset_button = 2131296794;
        public static int save_settings_button = 2131296808;
        public static int scan_qr_button = 2131296811;
        public static int screenTitleText = 2131296813;
        public static int select_printer_label = 2131296830;
        public static int service_time_text = 2131296833;
        public static int service_time_value = 2131296834;
        public static int shimmer_view_container = 2131296837;
        public static int showcase_card_bottom = 2131296842;
        public static int showcase_card_top = 2131296843;
        public static int showcase_description = 2131296844;
        public static int showcase_next_button = 2131296845;
        public static int showcase_skip_button = 2131296846;
        public static int showcase_title = 2131296847;
        public static int sort_button = 2131296858;
        public static int sort_captain = 2131296859;
        public static int sort_duration = 2131296860;
        public static int sort_item_name = 2131296861;
        public static int sort_kitchen = 2131296862;
        public static int sort_service_time = 2131296863;
        public static int sort_table = 2131296864;
        public static int specialInstructionsContainer = 2131296867;
        public static int special_instructions_chip_group = 2131296869;
        public static int special_instructions_container = 2131296870;
        public static int splashFragment = 2131296871;
        public static int spotlight_drawer = 2131296875;
        public static int status_checkbox = 2131296890;
        public static int status_filter_group = 2131296891;
        public static int status_icon = 2131296892;
        public static int sub_message_text = 2131296895;
        public static int swipe_refresh_layout = 2131296899;
        public static int table_card_root = 2131296901;
        public static int table_grid_recycler_view = 2131296902;
        public static int table_name_text = 2131296903;
        public static int table_spinner = 2131296904;
        public static int table_text = 2131296905;
        public static int title_text = 2131296941;
        public static int toolbar = 2131296943;
        public static int total_count_text = 2131296947;
        public static int total_label = 2131296948;
        public static int tvSelectedTableName = 2131296961;
        public static int update_message = 2131296966;
        public static int update_title = 2131296967;
        public static int userId_edit_text = 2131296969;
        public static int userId_layout = 2131296970;
        public static int user_icon = 2131296971;
        public static int user_name_text = 2131296972;
        public static int veg_indicator = 2131296973;
        public static int version_info_container = 2131296974;
        public static int version_text = 2131296975;
        public static int viewHeaderColumns = 2131296978;
        public static int viewfinder = 2131296986;

        private id() {
        }
    }

    public static final class integer {
        public static int table_filter_grid_columns = 2131361863;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_professional_scanner = 2131492893;
        public static int custom_notification_view = 2131492895;
        public static int dashboard_items_header = 2131492896;
        public static int dialog_active_kots = 2131492912;
        public static int dialog_app_update = 2131492913;
        public static int dialog_confirmation = 2131492914;
        public static int dialog_connection_error = 2131492915;
        public static int dialog_custom_loader = 2131492916;
        public static int dialog_edit_kot = 2131492917;
        public static int dialog_edited_items = 2131492918;
        public static int dialog_filter = 2131492919;
        public static int dialog_filter_container = 2131492920;
        public static int dialog_item_update = 2131492921;
        public static int dialog_kot_details = 2131492922;
        public static int dialog_logout = 2131492923;
        public static int dialog_print_kot = 2131492924;
        public static int dialog_table_filter = 2131492925;
        public static int drawer_header = 2131492926;
        public static int empty_state_items = 2131492927;
        public static int empty_state_kots = 2131492928;
        public static int fragment_dashboard = 2131492929;
        public static int fragment_login = 2131492930;
        public static int fragment_printer_settings = 2131492931;
        public static int fragment_splash = 2131492932;
        public static int item_dashboard = 2131492935;
        public static int item_dashboard_header_columns = 2131492936;
        public static int item_dashboard_placeholder = 2131492937;
        public static int item_dialog_header_columns = 2131492938;
        public static int item_dialog_row = 2131492939;
        public static int item_drawer_menu = 2131492940;
        public static int item_edited_dialog = 2131492941;
        public static int item_edited_kot = 2131492942;
        public static int item_kot = 2131492943;
        public static int item_kot_detail = 2131492944;
        public static int item_kot_placeholder = 2131492945;
        public static int item_recent_user = 2131492946;
        public static int item_special_instruction = 2131492947;
        public static int item_table_filter_card = 2131492948;
        public static int layout_custom_drawer = 2131492949;
        public static int login_form = 2131492950;
        public static int onboarding_controls = 2131493008;
        public static int onboarding_dashboard_guide = 2131493009;
        public static int popup_profile_menu = 2131493010;
        public static int shimmer_layout_table_filter = 2131493014;
        public static int showcase_info_card = 2131493015;
        public static int toolbar_dashboard = 2131493018;
        public static int view_showcase = 2131493019;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_adaptive_back = 2131689473;
        public static int ic_launcher_adaptive_fore = 2131689474;
        public static int ic_launcher_round = 2131689475;
        public static int ic_launcher_round_adaptive_back = 2131689476;
        public static int ic_launcher_round_adaptive_fore = 2131689477;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951664;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951665;
        public static int gcm_defaultSenderId = 2131951691;
        public static int google_api_key = 2131951692;
        public static int google_app_id = 2131951693;
        public static int google_crash_reporting_api_key = 2131951694;
        public static int google_storage_bucket = 2131951695;
        public static int project_id = 2131951815;
        public static int user_icon = 2131951823;

        private string() {
        }
    }

    public static final class style {
        public static int Animation_Dalraria_SlideFromRight = 2132017158;
        public static int ColumnHeader = 2132017450;
        public static int DashboardHeaderIcon = 2132017451;
        public static int DialogAnimation = 2132017452;
        public static int DialogAnimationCenter = 2132017453;
        public static int DialogInfoBlock = 2132017454;
        public static int DialogInfoTitle = 2132017455;
        public static int DialogInfoValue = 2132017456;
        public static int DialogInfoValue_Overdue = 2132017457;
        public static int EditKotSummaryCount = 2132017458;
        public static int EditStatusChip = 2132017459;
        public static int IconCardContent = 2132017460;
        public static int MYMaterialButtonToggleGroup = 2132017461;
        public static int MyBorderLess = 2132017482;
        public static int NoteChip = 2132017483;
        public static int NotificationAnimationStyle = 2132017484;
        public static int NotificationDialogTheme = 2132017485;
        public static int ShapeAppearance_Dalraria_KotsPanel = 2132017517;
        public static int ShapeAppearance_Dalraria_Large = 2132017518;
        public static int ShapeAppearance_Dalraria_Medium = 2132017519;
        public static int ShapeAppearance_Dalraria_Small = 2132017520;
        public static int ShapeAppearance_Dalraria_ToggleGroup = 2132017521;
        public static int ShimmerTableCardPlaceholder = 2132017584;
        public static int StatusCardContent = 2132017585;
        public static int StatusCardIcon = 2132017586;
        public static int StatusCardText = 2132017587;
        public static int TableFilterCount = 2132017588;
        public static int TextAppearance_Dalraria_Body = 2132017653;
        public static int TextAppearance_Dalraria_Caption = 2132017654;
        public static int TextAppearance_Dalraria_Headline = 2132017655;
        public static int TextAppearance_Dalraria_Label = 2132017656;
        public static int TextAppearance_Dalraria_Title = 2132017657;
        public static int TextAppearance_Dalraria_TitleLarge = 2132017658;
        public static int TextAppearance_Dalraria_TitleMedium = 2132017659;
        public static int Theme_DalrariaKitchenTablet = 2132017746;
        public static int Theme_Dalraria_FilterDialog = 2132017744;
        public static int Theme_Dalraria_SlideFromRightDialog = 2132017745;
        public static int ToggleButtonShapeApperance = 2132017941;
        public static int Widget_App_Button_OutlinedButton_IconOnly = 2132017942;
        public static int Widget_Dalraria_Button = 2132018029;
        public static int Widget_Dalraria_Button_Header = 2132018030;
        public static int Widget_Dalraria_Button_Outline = 2132018031;
        public static int Widget_Dalraria_Button_Outline_Header = 2132018032;
        public static int Widget_Dalraria_CardView = 2132018033;
        public static int Widget_Dalraria_Dark_CardView = 2132018034;
        public static int Widget_Dalraria_Dark_TextInputLayout = 2132018035;
        public static int Widget_Dalraria_IconCard = 2132018036;
        public static int Widget_Dalraria_ItemCard = 2132018037;
        public static int Widget_Dalraria_StatusButton = 2132018038;
        public static int Widget_Dalraria_StatusButton_Base = 2132018039;
        public static int Widget_Dalraria_StatusCard = 2132018040;
        public static int Widget_Dalraria_TextInputLayout = 2132018041;
        public static int Widget_Dalraria_ToggleGroup = 2132018042;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int dialog_app_update_tablet_constraints = 2132148226;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }

    private R() {
    }
}
