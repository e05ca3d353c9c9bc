package com.ixretec.dirtysounds;

public final class R {
    private R() {}

    public static final class color {
        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int textAboutColor = 2131034896;
        public static int textColor = 2131034897;

        private color() {}
    }

    public static final class dimen {
        public static int recycler_view_spacing = 2131100438;

        private dimen() {}
    }

    public static final class drawable {
        public static int custom_progress_bar = 2131165336;
        public static int doggy1 = 2131165342;
        public static int doggy10 = 2131165343;
        public static int doggy11 = 2131165344;
        public static int doggy12 = 2131165345;
        public static int doggy13 = 2131165346;
        public static int doggy14 = 2131165347;
        public static int doggy15 = 2131165348;
        public static int doggy16 = 2131165349;
        public static int doggy17 = 2131165350;
        public static int doggy18 = 2131165351;
        public static int doggy19 = 2131165352;
        public static int doggy2 = 2131165353;
        public static int doggy20 = 2131165354;
        public static int doggy21 = 2131165355;
        public static int doggy22 = 2131165356;
        public static int doggy23 = 2131165357;
        public static int doggy24 = 2131165358;
        public static int doggy25 = 2131165359;
        public static int doggy26 = 2131165360;
        public static int doggy27 = 2131165361;
        public static int doggy28 = 2131165362;
        public static int doggy29 = 2131165363;
        public static int doggy3 = 2131165364;
        public static int doggy30 = 2131165365;
        public static int doggy31 = 2131165366;
        public static int doggy32 = 2131165367;
        public static int doggy33 = 2131165368;
        public static int doggy34 = 2131165369;
        public static int doggy35 = 2131165370;
        public static int doggy36 = 2131165371;
        public static int doggy37 = 2131165372;
        public static int doggy38 = 2131165373;
        public static int doggy39 = 2131165374;
        public static int doggy4 = 2131165375;
        public static int doggy40 = 2131165376;
        public static int doggy41 = 2131165377;
        public static int doggy42 = 2131165378;
        public static int doggy43 = 2131165379;
        public static int doggy44 = 2131165380;
        public static int doggy45 = 2131165381;
        public static int doggy46 = 2131165382;
        public static int doggy47 = 2131165383;
        public static int doggy48 = 2131165384;
        public static int doggy49 = 2131165385;
        public static int doggy5 = 2131165386;
        public static int doggy50 = 2131165387;
        public static int doggy51 = 2131165388;
        public static int doggy52 = 2131165389;
        public static int doggy53 = 2131165390;
        public static int doggy54 = 2131165391;
        public static int doggy55 = 2131165392;
        public static int doggy56 = 2131165393;
        public static int doggy57 = 2131165394;
        public static int doggy58 = 2131165395;
        public static int doggy59 = 2131165396;
        public static int doggy6 = 2131165397;
        public static int doggy60 = 2131165398;
        public static int doggy61 = 2131165399;
        public static int doggy62 = 2131165400;
        public static int doggy63 = 2131165401;
        public static int doggy64 = 2131165402;
        public static int doggy65 = 2131165403;
        public static int doggy66 = 2131165404;
        public static int doggy67 = 2131165405;
        public static int doggy68 = 2131165406;
        public static int doggy69 = 2131165407;
        public static int doggy7 = 2131165408;
        public static int doggy70 = 2131165409;
        public static int doggy71 = 2131165410;
        public static int doggy72 = 2131165411;
        public static int doggy73 = 2131165412;
        public static int doggy74 = 2131165413;
        public static int doggy75 = 2131165414;
        public static int doggy76 = 2131165415;
        public static int doggy77 = 2131165416;
        public static int doggy78 = 2131165417;
        public static int doggy79 = 2131165418;
        public static int doggy8 = 2131165419;
        public static int doggy80 = 2131165420;
        public static int doggy81 = 2131165421;
        public static int doggy82 = 2131165422;
        public static int doggy83 = 2131165423;
        public static int doggy84 = 2131165424;
        public static int doggy85 = 2131165425;
        public static int doggy86 = 2131165426;
        public static int doggy87 = 2131165427;
        public static int doggy88 = 2131165428;
        public static int doggy89 = 2131165429;
        public static int doggy9 = 2131165430;
        public static int doggy90 = 2131165431;
        public static int doggy91 = 2131165432;
        public static int doggy92 = 2131165433;
        public static int doggy93 = 2131165434;
        public static int doggy94 = 2131165435;
        public static int doggy95 = 2131165436;
        public static int doggy96 = 2131165437;
        public static int ic_info = 2131165443;
        public static int ic_launcher_background = 2131165445;
        public static int ic_launcher_foreground = 2131165446;
        public static int ic_share = 2131165455;
        public static int image_border = 2131165456;
        public static int logo = 2131165457;
        public static int rounded_frame = 2131165531;
        public static int splash_background = 2131165532;

        private drawable() {}
    }

    public static final class id {
        public static int action_about = 2131230771;
        public static int action_share = 2131230788;
        public static int ad_view_container = 2131230792;
        public static int imageView = 2131230950;
        public static int imageViewLogo = 2131230951;
        public static int progressBar = 2131231091;
        public static int recyclerView = 2131231097;
        public static int sucrul = 2131231166;
        public static int textViewAppName = 2131231189;
        public static int textViewDesc = 2131231190;
        public static int textViewMail = 2131231191;
        public static int textViewPrivacy = 2131231192;
        public static int toolbar = 2131231207;

        private id() {}
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_splash = 2131427358;
        public static int image_item = 2131427378;

        private layout() {}
    }

    public static final class menu {
        public static int toolbar_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;

        private mipmap() {}
    }

    public static final class raw {
        public static int doggy1 = 2131755008;
        public static int doggy10 = 2131755009;
        public static int doggy11 = 2131755010;
        public static int doggy12 = 2131755011;
        public static int doggy13 = 2131755012;
        public static int doggy14 = 2131755013;
        public static int doggy15 = 2131755014;
        public static int doggy16 = 2131755015;
        public static int doggy17 = 2131755016;
        public static int doggy18 = 2131755017;
        public static int doggy19 = 2131755018;
        public static int doggy2 = 2131755019;
        public static int doggy20 = 2131755020;
        public static int doggy21 = 2131755021;
        public static int doggy22 = 2131755022;
        public static int doggy23 = 2131755023;
        public static int doggy24 = 2131755024;
        public static int doggy25 = 2131755025;
        public static int doggy26 = 2131755026;
        public static int doggy27 = 2131755027;
        public static int doggy28 = 2131755028;
        public static int doggy29 = 2131755029;
        public static int doggy3 = 2131755030;
        public static int doggy30 = 2131755031;
        public static int doggy31 = 2131755032;
        public static int doggy32 = 2131755033;
        public static int doggy33 = 2131755034;
        public static int doggy34 = 2131755035;
        public static int doggy35 = 2131755036;
        public static int doggy36 = 2131755037;
        public static int doggy37 = 2131755038;
        public static int doggy38 = 2131755039;
        public static int doggy39 = 2131755040;
        public static int doggy4 = 2131755041;
        public static int doggy40 = 2131755042;
        public static int doggy41 = 2131755043;
        public static int doggy42 = 2131755044;
        public static int doggy43 = 2131755045;
        public static int doggy44 = 2131755046;
        public static int doggy45 = 2131755047;
        public static int doggy46 = 2131755048;
        public static int doggy47 = 2131755049;
        public static int doggy48 = 2131755050;
        public static int doggy49 = 2131755051;
        public static int doggy5 = 2131755052;
        public static int doggy50 = 2131755053;
        public static int doggy51 = 2131755054;
        public static int doggy52 = 2131755055;
        public static int doggy53 = 2131755056;
        public static int doggy54 = 2131755057;
        public static int doggy55 = 2131755058;
        public static int doggy56 = 2131755059;
        public static int doggy57 = 2131755060;
        public static int doggy58 = 2131755061;
        public static int doggy59 = 2131755062;
        public static int doggy6 = 2131755063;
        public static int doggy60 = 2131755064;
        public static int doggy61 = 2131755065;
        public static int doggy62 = 2131755066;
        public static int doggy63 = 2131755067;
        public static int doggy64 = 2131755068;
        public static int doggy65 = 2131755069;
        public static int doggy66 = 2131755070;
        public static int doggy67 = 2131755071;
        public static int doggy68 = 2131755072;
        public static int doggy69 = 2131755073;
        public static int doggy7 = 2131755074;
        public static int doggy70 = 2131755075;
        public static int doggy71 = 2131755076;
        public static int doggy72 = 2131755077;
        public static int doggy73 = 2131755078;
        public static int doggy74 = 2131755079;
        public static int doggy75 = 2131755080;
        public static int doggy76 = 2131755081;
        public static int doggy77 = 2131755082;
        public static int doggy78 = 2131755083;
        public static int doggy79 = 2131755084;
        public static int doggy8 = 2131755085;
        public static int doggy80 = 2131755086;
        public static int doggy81 = 2131755087;
        public static int doggy82 = 2131755088;
        public static int doggy83 = 2131755089;
        public static int doggy84 = 2131755090;
        public static int doggy85 = 2131755091;
        public static int doggy86 = 2131755092;
        public static int doggy87 = 2131755093;
        public static int doggy88 = 2131755094;
        public static int doggy89 = 2131755095;
        public static int doggy9 = 2131755096;
        public static int doggy90 = 2131755097;
        public static int doggy91 = 2131755098;
        public static int doggy92 = 2131755099;
        public static int doggy93 = 2131755100;
        public static int doggy94 = 2131755101;
        public static int doggy95 = 2131755102;
        public static int doggy96 = 2131755103;

        private raw() {}
    }

    public static final class string {
        public static int ad_banner = 2131820571;
        public static int ad_gecisli = 2131820572;
        public static int ad_id = 2131820573;
        public static int ad_open = 2131820574;
        public static int app_about = 2131820576;
        public static int app_company = 2131820577;
        public static int app_desc = 2131820578;
        public static int app_html = 2131820579;
        public static int app_mail = 2131820580;
        public static int app_mail_about = 2131820581;
        public static int app_mail_body = 2131820582;
        public static int app_mail_email = 2131820583;
        public static int app_name = 2131820584;
        public static int app_privacy = 2131820585;
        public static int app_share = 2131820586;
        public static int app_share_title = 2131820587;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int Base_Theme_SoundBoard = 2131886201;
        public static int RoundedImageView = 2131886406;
        public static int Theme_SoundBoard = 2131886709;
        public static int ToolbarTitleStyle = 2131886824;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
