package com.google.android.gms.appindexing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130903141;
        public static final int circleCrop = 2130903156;
        public static final int colorScheme = 2130903187;
        public static final int imageAspectRatio = 2130903313;
        public static final int imageAspectRatioAdjust = 2130903314;
        public static final int scopeUris = 2130903528;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131034208;
        public static final int common_google_signin_btn_text_dark = 2131034212;
        public static final int common_google_signin_btn_text_dark_default = 2131034213;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034214;
        public static final int common_google_signin_btn_text_dark_focused = 2131034215;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034216;
        public static final int common_google_signin_btn_text_light = 2131034217;
        public static final int common_google_signin_btn_text_light_default = 2131034218;
        public static final int common_google_signin_btn_text_light_disabled = 2131034219;
        public static final int common_google_signin_btn_text_light_focused = 2131034220;
        public static final int common_google_signin_btn_text_light_pressed = 2131034221;
        public static final int common_plus_signin_btn_text_dark = 2131034222;
        public static final int common_plus_signin_btn_text_dark_default = 2131034223;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131034224;
        public static final int common_plus_signin_btn_text_dark_focused = 2131034225;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131034226;
        public static final int common_plus_signin_btn_text_light = 2131034227;
        public static final int common_plus_signin_btn_text_light_default = 2131034228;
        public static final int common_plus_signin_btn_text_light_disabled = 2131034229;
        public static final int common_plus_signin_btn_text_light_focused = 2131034230;
        public static final int common_plus_signin_btn_text_light_pressed = 2131034231;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165423;
        public static final int common_google_signin_btn_icon_dark = 2131165424;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131165425;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165426;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165427;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131165428;
        public static final int common_google_signin_btn_icon_light = 2131165429;
        public static final int common_google_signin_btn_icon_light_disabled = 2131165430;
        public static final int common_google_signin_btn_icon_light_focused = 2131165431;
        public static final int common_google_signin_btn_icon_light_normal = 2131165432;
        public static final int common_google_signin_btn_icon_light_pressed = 2131165433;
        public static final int common_google_signin_btn_text_dark = 2131165434;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165435;
        public static final int common_google_signin_btn_text_dark_focused = 2131165436;
        public static final int common_google_signin_btn_text_dark_normal = 2131165437;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165438;
        public static final int common_google_signin_btn_text_light = 2131165439;
        public static final int common_google_signin_btn_text_light_disabled = 2131165440;
        public static final int common_google_signin_btn_text_light_focused = 2131165441;
        public static final int common_google_signin_btn_text_light_normal = 2131165442;
        public static final int common_google_signin_btn_text_light_pressed = 2131165443;
        public static final int common_ic_googleplayservices = 2131165444;
        public static final int common_plus_signin_btn_icon_dark = 2131165445;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131165446;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131165447;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131165448;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131165449;
        public static final int common_plus_signin_btn_icon_light = 2131165450;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131165451;
        public static final int common_plus_signin_btn_icon_light_focused = 2131165452;
        public static final int common_plus_signin_btn_icon_light_normal = 2131165453;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131165454;
        public static final int common_plus_signin_btn_text_dark = 2131165455;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131165456;
        public static final int common_plus_signin_btn_text_dark_focused = 2131165457;
        public static final int common_plus_signin_btn_text_dark_normal = 2131165458;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131165459;
        public static final int common_plus_signin_btn_text_light = 2131165460;
        public static final int common_plus_signin_btn_text_light_disabled = 2131165461;
        public static final int common_plus_signin_btn_text_light_focused = 2131165462;
        public static final int common_plus_signin_btn_text_light_normal = 2131165463;
        public static final int common_plus_signin_btn_text_light_pressed = 2131165464;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131230791;
        public static final int adjust_width = 2131230792;
        public static final int auto = 2131230813;
        public static final int dark = 2131231001;
        public static final int icon_only = 2131231229;
        public static final int light = 2131231481;
        public static final int none = 2131231671;
        public static final int normal = 2131231672;
        public static final int standard = 2131232082;
        public static final int wide = 2131232865;
        public static final int wrap_content = 2131232869;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296264;

        private integer() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131623976;
        public static final int auth_google_play_services_client_google_display_name = 2131623977;
        public static final int common_google_play_services_api_unavailable_text = 2131623991;
        public static final int common_google_play_services_enable_button = 2131623992;
        public static final int common_google_play_services_enable_text = 2131623993;
        public static final int common_google_play_services_enable_title = 2131623994;
        public static final int common_google_play_services_install_button = 2131623995;
        public static final int common_google_play_services_install_text_phone = 2131623996;
        public static final int common_google_play_services_install_text_tablet = 2131623997;
        public static final int common_google_play_services_install_title = 2131623998;
        public static final int common_google_play_services_invalid_account_text = 2131623999;
        public static final int common_google_play_services_invalid_account_title = 2131624000;
        public static final int common_google_play_services_network_error_text = 2131624001;
        public static final int common_google_play_services_network_error_title = 2131624002;
        public static final int common_google_play_services_notification_ticker = 2131624003;
        public static final int common_google_play_services_restricted_profile_text = 2131624004;
        public static final int common_google_play_services_restricted_profile_title = 2131624005;
        public static final int common_google_play_services_sign_in_failed_text = 2131624006;
        public static final int common_google_play_services_sign_in_failed_title = 2131624007;
        public static final int common_google_play_services_unknown_issue = 2131624008;
        public static final int common_google_play_services_unsupported_text = 2131624009;
        public static final int common_google_play_services_unsupported_title = 2131624010;
        public static final int common_google_play_services_update_button = 2131624011;
        public static final int common_google_play_services_update_text = 2131624012;
        public static final int common_google_play_services_update_title = 2131624013;
        public static final int common_google_play_services_updating_text = 2131624014;
        public static final int common_google_play_services_updating_title = 2131624015;
        public static final int common_google_play_services_wear_update_text = 2131624016;
        public static final int common_open_on_phone = 2131624017;
        public static final int common_signin_button_text = 2131624018;
        public static final int common_signin_button_text_long = 2131624019;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        static {
            int[] iArr = new int[3];
            iArr[0] = R.attr.circleCrop;
            iArr[1] = R.attr.imageAspectRatio;
            iArr[2] = R.attr.imageAspectRatioAdjust;
            LoadingImageView = iArr;
            int[] iArr2 = new int[3];
            iArr2[0] = R.attr.buttonSize;
            iArr2[1] = R.attr.colorScheme;
            iArr2[2] = R.attr.scopeUris;
            SignInButton = iArr2;
        }

        private styleable() {
        }
    }
}
