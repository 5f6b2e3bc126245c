package com.calnelio.chat.gpt.chatgpt;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int slide_down = 2130772016;
        public static final int slide_up = 2130772017;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int chat_receiver_color = 2131034162;
        public static final int chat_receiver_txt_color = 2131034163;
        public static final int chat_sender_color = 2131034164;
        public static final int opacity_main = 2131034747;
        public static final int purple_200 = 2131034756;
        public static final int purple_500 = 2131034757;
        public static final int purple_700 = 2131034758;
        public static final int teal_200 = 2131034771;
        public static final int teal_700 = 2131034772;
        public static final int transparent = 2131034775;
        public static final int white = 2131034776;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int fab_margin = 2131099796;
        public static final int nav_header_height = 2131100336;
        public static final int nav_header_vertical_spacing = 2131100337;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_icon = 2131165304;
        public static final int chat_bubble_receiver = 2131165315;
        public static final int chat_bubble_sender = 2131165316;
        public static final int ic_back = 2131165344;
        public static final int ic_baseline_home_24 = 2131165345;
        public static final int ic_baseline_share_24 = 2131165346;
        public static final int ic_bot = 2131165347;
        public static final int ic_chat_bg = 2131165348;
        public static final int ic_img_gen = 2131165351;
        public static final int ic_launcher_background = 2131165353;
        public static final int ic_launcher_foreground = 2131165354;
        public static final int ic_menu_camera = 2131165358;
        public static final int ic_menu_gallery = 2131165359;
        public static final int ic_menu_slideshow = 2131165360;
        public static final int ic_send = 2131165367;
        public static final int ic_user = 2131165368;
        public static final int img_gen_bg = 2131165369;
        public static final int round_stroke = 2131165441;
        public static final int round_stroke_gray = 2131165442;
        public static final int side_nav_bar = 2131165443;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_nav_home_to_nav_chat_bot = 2131230788;
        public static final int action_nav_home_to_nav_img_gen = 2131230789;
        public static final int action_settings = 2131230790;
        public static final int ad_view = 2131230794;
        public static final int ad_view_dialog = 2131230795;
        public static final int animationView = 2131230807;
        public static final int app_bar_main = 2131230810;
        public static final int btnBack = 2131230835;
        public static final int btnSend = 2131230836;
        public static final int content_main = 2131230867;
        public static final int drawer_layout = 2131230908;
        public static final int editMsg = 2131230914;
        public static final int empty_view = 2131230918;
        public static final int header = 2131230954;
        public static final int imageView = 2131230968;
        public static final int imgSender = 2131230969;
        public static final int iv_image = 2131230978;
        public static final int iv_share = 2131230979;
        public static final int ll_share = 2131230993;
        public static final int main_layout = 2131230998;
        public static final int mobile_navigation = 2131231028;
        public static final int msgCont = 2131231036;
        public static final int nav_chat_bot = 2131231061;
        public static final int nav_chat_botx = 2131231062;
        public static final int nav_home = 2131231064;
        public static final int nav_host_fragment_content_main = 2131231066;
        public static final int nav_img_gen = 2131231067;
        public static final int nav_img_genx = 2131231068;
        public static final int nav_view = 2131231069;
        public static final int pb_loading = 2131231110;
        public static final int progressSend = 2131231117;
        public static final int rl_chat = 2131231130;
        public static final int rl_img_gen = 2131231131;
        public static final int rl_loader = 2131231132;
        public static final int rv_chat_bot = 2131231136;
        public static final int rv_image = 2131231137;
        public static final int textView = 2131231238;
        public static final int toolbar = 2131231254;
        public static final int tv_date = 2131231266;
        public static final int tv_header_title = 2131231267;
        public static final int tv_loading_msg = 2131231268;
        public static final int tv_msg = 2131231269;
        public static final int txtTime = 2131231270;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_splash = 2131427357;
        public static final int app_bar_main = 2131427358;
        public static final int bot_chat_message = 2131427359;
        public static final int bot_image_generator = 2131427360;
        public static final int content_main = 2131427363;
        public static final int fragment_chat_bot = 2131427380;
        public static final int fragment_home = 2131427381;
        public static final int fragment_image_generator = 2131427382;
        public static final int image_item = 2131427383;
        public static final int image_viewer = 2131427384;
        public static final int nav_header_main = 2131427436;
        public static final int user_image_gen_msg = 2131427457;
        public static final int user_message = 2131427458;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131558400;
        public static final int main = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int splash_chat_bot = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int app_name = 2131886109;
        public static final int chat_bot = 2131886120;
        public static final int default_web_client_id = 2131886141;
        public static final int gcm_defaultSenderId = 2131886151;
        public static final int google_api_key = 2131886152;
        public static final int google_app_id = 2131886153;
        public static final int google_crash_reporting_api_key = 2131886154;
        public static final int google_storage_bucket = 2131886155;
        public static final int image_generator = 2131886158;
        public static final int menu_gallery = 2131886197;
        public static final int menu_home = 2131886198;
        public static final int menu_slideshow = 2131886199;
        public static final int nav_header_desc = 2131886264;
        public static final int nav_header_subtitle = 2131886265;
        public static final int nav_header_title = 2131886266;
        public static final int navigation_drawer_close = 2131886267;
        public static final int navigation_drawer_open = 2131886268;
        public static final int project_id = 2131886279;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomSlideDialogAnimation = 2131951900;
        public static final int DialogTheme = 2131951901;
        public static final int Theme_ChatGPT = 2131952153;
        public static final int Theme_ChatGPT_AppBarOverlay = 2131952154;
        public static final int Theme_ChatGPT_NoActionBar = 2131952155;
        public static final int Theme_ChatGPT_PopupOverlay = 2131952156;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_provider_path = 2132082690;

        private xml() {
        }
    }
}
