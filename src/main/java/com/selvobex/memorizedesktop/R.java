package com.selvobex.memorizedesktop;

public final class R {

    public static final class anim {
        public static final int scan_animation = 2130772038;

        private anim() {
        }
    }

    public static final class array {
        public static final int mode = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int Red_800 = 2131099648;
        public static final int black = 2131099717;
        public static final int color01 = 2131099731;
        public static final int color02 = 2131099732;
        public static final int color03 = 2131099733;
        public static final int colorAccent = 2131099734;
        public static final int colorPrimary = 2131099736;
        public static final int colorPrimaryDark = 2131099737;
        public static final int purple_200 = 2131099916;
        public static final int purple_500 = 2131099917;
        public static final int purple_700 = 2131099918;
        public static final int shadow = 2131099929;
        public static final int teal_200 = 2131099937;
        public static final int teal_700 = 2131099938;
        public static final int transparent02 = 2131099947;
        public static final int transparent = 2131099948;
        public static final int white = 2131099959;
        public static final int zhiming_color01 = 2131099961;
        public static final int zhiming_color02 = 2131099962;
        public static final int zhiming_color03 = 2131099963;
        public static final int zhiming_color04 = 2131099964;
        public static final int zhiming_color05 = 2131099965;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add = 2131230829;
        public static final int bianhua01 = 2131230837;
        public static final int bianhua02 = 2131230838;
        public static final int bianhua03 = 2131230839;
        public static final int bianhua04 = 2131230840;
        public static final int border01 = 2131230842;
        public static final int border02 = 2131230843;
        public static final int border03 = 2131230844;
        public static final int circle = 2131230878;
        public static final int dashline = 2131230906;
        public static final int down = 2131230912;
        public static final int error = 2131230915;
        public static final int ic_launcher_background = 2131230931;
        public static final int ic_launcher_foreground = 2131230932;
        public static final int icon = 2131230941;
        public static final int light = 2131230948;
        public static final int navigation = 2131230977;
        public static final int network = 2131230979;
        public static final int openuri = 2131230992;
        public static final int phone = 2131230993;
        public static final int pic_fixed = 2131230995;
        public static final int quick_all = 2131230996;
        public static final int send_msg = 2131230997;
        public static final int testnetwork = 2131231007;
        public static final int testnetwork02 = 2131231008;
        public static final int wechat_phone = 2131231048;

        private drawable() {
        }
    }

    public static final class id {
        public static final int allindo_custom = 2131296342;
        public static final int allinfo_search_view = 2131296343;
        public static final int allinfo_titlebar = 2131296344;
        public static final int chu_twoedit_lin01 = 2131296428;
        public static final int desgin_custom = 2131296466;
        public static final int design_search = 2131296472;
        public static final int design_searchopen = 2131296473;
        public static final int design_titlebar = 2131296474;
        public static final int drawer_view = 2131296492;
        public static final int id_back = 2131296552;
        public static final int id_content = 2131296556;
        public static final int id_gridview = 2131296561;
        public static final int id_img = 2131296563;
        public static final int id_menu = 2131296569;
        public static final int id_title = 2131296583;
        public static final int id_title_bar = 2131296584;
        public static final int main_custom = 2131296640;
        public static final int main_drawer_layout = 2131296641;
        public static final int main_mode = 2131296642;
        public static final int main_tips = 2131296643;
        public static final int main_titlebar = 2131296644;
        public static final int msg = 2131296678;
        public static final int picfix_img = 2131296741;
        public static final int recyle_dialog01_avatar = 2131296756;
        public static final int recyle_dialog01_check01 = 2131296757;
        public static final int recyle_dialog01_lin1 = 2131296758;
        public static final int recyle_dialog01_name = 2131296759;
        public static final int reward = 2131296765;
        public static final int scanHorizontalLineImageView = 2131296781;
        public static final int set_b1 = 2131296803;
        public static final int set_image = 2131296804;
        public static final int set_items = 2131296805;
        public static final int set_login = 2131296806;
        public static final int set_turntable_titlebar = 2131296807;
        public static final int splash_container = 2131296826;
        public static final int start_dialog01_check01 = 2131296840;
        public static final int testnetwork_close = 2131296867;
        public static final int testnetwork_img = 2131296868;
        public static final int testnetwork_type = 2131296869;
        public static final int testnetwork_velocity = 2131296870;
        public static final int textView10 = 2131296878;
        public static final int tv_cancel = 2131296936;
        public static final int tv_sure = 2131296952;
        public static final int tv_title = 2131296954;
        public static final int twoedit_cancel = 2131296955;
        public static final int twoedit_e1 = 2131296956;
        public static final int twoedit_e2 = 2131296957;
        public static final int twoedit_sure = 2131296958;
        public static final int twoedit_title = 2131296959;
        public static final int webView = 2131296982;

        private id() {
        }
    }

    public static final class layout {
        public static final int aa_activity_zhiming_tool_001 = 2131492902;
        public static final int aa_activity_zhiming_tool_002 = 2131492903;
        public static final int aa_activity_zhiming_tool_003 = 2131492904;
        public static final int aa_activity_zhiming_tool_004 = 2131492905;
        public static final int aa_activity_zhiming_tool_005 = 2131492906;
        public static final int aa_activity_zhiming_tool_006 = 2131492907;
        public static final int aa_activity_zhiming_tool_007 = 2131492908;
        public static final int aa_activity_zhiming_tool_008 = 2131492909;
        public static final int aa_item_zhiming_tool_001 = 2131492910;
        public static final int aa_item_zhiming_tool_002 = 2131492911;
        public static final int aa_item_zhiming_tool_003 = 2131492912;
        public static final int aa_item_zhiming_tool_004 = 2131492913;
        public static final int aa_item_zhiming_tool_005 = 2131492914;
        public static final int aa_item_zhiming_tool_006 = 2131492915;
        public static final int aa_item_zhiming_tool_007 = 2131492916;
        public static final int aa_item_zhiming_tool_008 = 2131492917;
        public static final int activity_transform = 2131492948;
        public static final int activity_webview = 2131492949;
        public static final int ad_reward_tt = 2131492951;
        public static final int ad_splash_tt = 2131492952;
        public static final int app_info = 2131492953;
        public static final int dialog_xy_agreement = 2131492989;
        public static final int pic_fix = 2131493047;
        public static final int quick = 2131493048;
        public static final int quick_design = 2131493049;
        public static final int recyle_dialog01 = 2131493051;
        public static final int set = 2131493056;
        public static final int set_main = 2131493057;
        public static final int testnetwork = 2131493071;
        public static final int twoedit = 2131493085;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
        public static final int icon = 2131623938;
        public static final int zhiming1 = 2131623941;
        public static final int zhiming10 = 2131623942;
        public static final int zhiming100 = 2131623943;
        public static final int zhiming101 = 2131623944;
        public static final int zhiming102 = 2131623945;
        public static final int zhiming103 = 2131623946;
        public static final int zhiming104 = 2131623947;
        public static final int zhiming105 = 2131623948;
        public static final int zhiming106 = 2131623949;
        public static final int zhiming107 = 2131623950;
        public static final int zhiming108 = 2131623951;
        public static final int zhiming109 = 2131623952;
        public static final int zhiming11 = 2131623953;
        public static final int zhiming110 = 2131623954;
        public static final int zhiming111 = 2131623955;
        public static final int zhiming112 = 2131623956;
        public static final int zhiming113 = 2131623957;
        public static final int zhiming114 = 2131623958;
        public static final int zhiming115 = 2131623959;
        public static final int zhiming116 = 2131623960;
        public static final int zhiming117 = 2131623961;
        public static final int zhiming118 = 2131623962;
        public static final int zhiming119 = 2131623963;
        public static final int zhiming12 = 2131623964;
        public static final int zhiming120 = 2131623965;
        public static final int zhiming121 = 2131623966;
        public static final int zhiming122 = 2131623967;
        public static final int zhiming123 = 2131623968;
        public static final int zhiming124 = 2131623969;
        public static final int zhiming125 = 2131623970;
        public static final int zhiming126 = 2131623971;
        public static final int zhiming127 = 2131623972;
        public static final int zhiming128 = 2131623973;
        public static final int zhiming129 = 2131623974;
        public static final int zhiming13 = 2131623975;
        public static final int zhiming130 = 2131623976;
        public static final int zhiming131 = 2131623977;
        public static final int zhiming132 = 2131623978;
        public static final int zhiming133 = 2131623979;
        public static final int zhiming134 = 2131623980;
        public static final int zhiming135 = 2131623981;
        public static final int zhiming136 = 2131623982;
        public static final int zhiming137 = 2131623983;
        public static final int zhiming138 = 2131623984;
        public static final int zhiming139 = 2131623985;
        public static final int zhiming14 = 2131623986;
        public static final int zhiming140 = 2131623987;
        public static final int zhiming141 = 2131623988;
        public static final int zhiming142 = 2131623989;
        public static final int zhiming143 = 2131623990;
        public static final int zhiming144 = 2131623991;
        public static final int zhiming145 = 2131623992;
        public static final int zhiming146 = 2131623993;
        public static final int zhiming147 = 2131623994;
        public static final int zhiming148 = 2131623995;
        public static final int zhiming149 = 2131623996;
        public static final int zhiming15 = 2131623997;
        public static final int zhiming150 = 2131623998;
        public static final int zhiming151 = 2131623999;
        public static final int zhiming152 = 2131624000;
        public static final int zhiming153 = 2131624001;
        public static final int zhiming154 = 2131624002;
        public static final int zhiming155 = 2131624003;
        public static final int zhiming156 = 2131624004;
        public static final int zhiming157 = 2131624005;
        public static final int zhiming158 = 2131624006;
        public static final int zhiming159 = 2131624007;
        public static final int zhiming16 = 2131624008;
        public static final int zhiming160 = 2131624009;
        public static final int zhiming161 = 2131624010;
        public static final int zhiming162 = 2131624011;
        public static final int zhiming163 = 2131624012;
        public static final int zhiming164 = 2131624013;
        public static final int zhiming165 = 2131624014;
        public static final int zhiming166 = 2131624015;
        public static final int zhiming167 = 2131624016;
        public static final int zhiming168 = 2131624017;
        public static final int zhiming169 = 2131624018;
        public static final int zhiming17 = 2131624019;
        public static final int zhiming170 = 2131624020;
        public static final int zhiming171 = 2131624021;
        public static final int zhiming172 = 2131624022;
        public static final int zhiming173 = 2131624023;
        public static final int zhiming174 = 2131624024;
        public static final int zhiming175 = 2131624025;
        public static final int zhiming176 = 2131624026;
        public static final int zhiming177 = 2131624027;
        public static final int zhiming178 = 2131624028;
        public static final int zhiming179 = 2131624029;
        public static final int zhiming18 = 2131624030;
        public static final int zhiming180 = 2131624031;
        public static final int zhiming181 = 2131624032;
        public static final int zhiming182 = 2131624033;
        public static final int zhiming183 = 2131624034;
        public static final int zhiming184 = 2131624035;
        public static final int zhiming185 = 2131624036;
        public static final int zhiming186 = 2131624037;
        public static final int zhiming187 = 2131624038;
        public static final int zhiming188 = 2131624039;
        public static final int zhiming189 = 2131624040;
        public static final int zhiming19 = 2131624041;
        public static final int zhiming190 = 2131624042;
        public static final int zhiming191 = 2131624043;
        public static final int zhiming192 = 2131624044;
        public static final int zhiming193 = 2131624045;
        public static final int zhiming194 = 2131624046;
        public static final int zhiming195 = 2131624047;
        public static final int zhiming196 = 2131624048;
        public static final int zhiming197 = 2131624049;
        public static final int zhiming198 = 2131624050;
        public static final int zhiming199 = 2131624051;
        public static final int zhiming2 = 2131624052;
        public static final int zhiming20 = 2131624053;
        public static final int zhiming200 = 2131624054;
        public static final int zhiming201 = 2131624055;
        public static final int zhiming202 = 2131624056;
        public static final int zhiming203 = 2131624057;
        public static final int zhiming204 = 2131624058;
        public static final int zhiming205 = 2131624059;
        public static final int zhiming206 = 2131624060;
        public static final int zhiming207 = 2131624061;
        public static final int zhiming208 = 2131624062;
        public static final int zhiming209 = 2131624063;
        public static final int zhiming21 = 2131624064;
        public static final int zhiming210 = 2131624065;
        public static final int zhiming211 = 2131624066;
        public static final int zhiming212 = 2131624067;
        public static final int zhiming213 = 2131624068;
        public static final int zhiming214 = 2131624069;
        public static final int zhiming215 = 2131624070;
        public static final int zhiming216 = 2131624071;
        public static final int zhiming217 = 2131624072;
        public static final int zhiming218 = 2131624073;
        public static final int zhiming219 = 2131624074;
        public static final int zhiming22 = 2131624075;
        public static final int zhiming220 = 2131624076;
        public static final int zhiming221 = 2131624077;
        public static final int zhiming222 = 2131624078;
        public static final int zhiming223 = 2131624079;
        public static final int zhiming224 = 2131624080;
        public static final int zhiming225 = 2131624081;
        public static final int zhiming226 = 2131624082;
        public static final int zhiming227 = 2131624083;
        public static final int zhiming228 = 2131624084;
        public static final int zhiming229 = 2131624085;
        public static final int zhiming23 = 2131624086;
        public static final int zhiming230 = 2131624087;
        public static final int zhiming231 = 2131624088;
        public static final int zhiming232 = 2131624089;
        public static final int zhiming233 = 2131624090;
        public static final int zhiming234 = 2131624091;
        public static final int zhiming235 = 2131624092;
        public static final int zhiming236 = 2131624093;
        public static final int zhiming237 = 2131624094;
        public static final int zhiming238 = 2131624095;
        public static final int zhiming239 = 2131624096;
        public static final int zhiming24 = 2131624097;
        public static final int zhiming240 = 2131624098;
        public static final int zhiming241 = 2131624099;
        public static final int zhiming242 = 2131624100;
        public static final int zhiming243 = 2131624101;
        public static final int zhiming244 = 2131624102;
        public static final int zhiming245 = 2131624103;
        public static final int zhiming246 = 2131624104;
        public static final int zhiming247 = 2131624105;
        public static final int zhiming248 = 2131624106;
        public static final int zhiming249 = 2131624107;
        public static final int zhiming25 = 2131624108;
        public static final int zhiming250 = 2131624109;
        public static final int zhiming26 = 2131624110;
        public static final int zhiming27 = 2131624111;
        public static final int zhiming28 = 2131624112;
        public static final int zhiming29 = 2131624113;
        public static final int zhiming3 = 2131624114;
        public static final int zhiming30 = 2131624115;
        public static final int zhiming31 = 2131624116;
        public static final int zhiming32 = 2131624117;
        public static final int zhiming33 = 2131624118;
        public static final int zhiming34 = 2131624119;
        public static final int zhiming35 = 2131624120;
        public static final int zhiming36 = 2131624121;
        public static final int zhiming37 = 2131624122;
        public static final int zhiming38 = 2131624123;
        public static final int zhiming39 = 2131624124;
        public static final int zhiming4 = 2131624125;
        public static final int zhiming40 = 2131624126;
        public static final int zhiming41 = 2131624127;
        public static final int zhiming42 = 2131624128;
        public static final int zhiming43 = 2131624129;
        public static final int zhiming44 = 2131624130;
        public static final int zhiming45 = 2131624131;
        public static final int zhiming46 = 2131624132;
        public static final int zhiming47 = 2131624133;
        public static final int zhiming48 = 2131624134;
        public static final int zhiming49 = 2131624135;
        public static final int zhiming5 = 2131624136;
        public static final int zhiming50 = 2131624137;
        public static final int zhiming51 = 2131624138;
        public static final int zhiming52 = 2131624139;
        public static final int zhiming53 = 2131624140;
        public static final int zhiming54 = 2131624141;
        public static final int zhiming55 = 2131624142;
        public static final int zhiming56 = 2131624143;
        public static final int zhiming57 = 2131624144;
        public static final int zhiming58 = 2131624145;
        public static final int zhiming59 = 2131624146;
        public static final int zhiming6 = 2131624147;
        public static final int zhiming60 = 2131624148;
        public static final int zhiming61 = 2131624149;
        public static final int zhiming62 = 2131624150;
        public static final int zhiming63 = 2131624151;
        public static final int zhiming64 = 2131624152;
        public static final int zhiming65 = 2131624153;
        public static final int zhiming66 = 2131624154;
        public static final int zhiming67 = 2131624155;
        public static final int zhiming68 = 2131624156;
        public static final int zhiming69 = 2131624157;
        public static final int zhiming7 = 2131624158;
        public static final int zhiming70 = 2131624159;
        public static final int zhiming71 = 2131624160;
        public static final int zhiming72 = 2131624161;
        public static final int zhiming73 = 2131624162;
        public static final int zhiming74 = 2131624163;
        public static final int zhiming75 = 2131624164;
        public static final int zhiming76 = 2131624165;
        public static final int zhiming77 = 2131624166;
        public static final int zhiming78 = 2131624167;
        public static final int zhiming79 = 2131624168;
        public static final int zhiming8 = 2131624169;
        public static final int zhiming80 = 2131624170;
        public static final int zhiming81 = 2131624171;
        public static final int zhiming82 = 2131624172;
        public static final int zhiming83 = 2131624173;
        public static final int zhiming84 = 2131624174;
        public static final int zhiming85 = 2131624175;
        public static final int zhiming86 = 2131624176;
        public static final int zhiming87 = 2131624177;
        public static final int zhiming88 = 2131624178;
        public static final int zhiming89 = 2131624179;
        public static final int zhiming9 = 2131624180;
        public static final int zhiming90 = 2131624181;
        public static final int zhiming91 = 2131624182;
        public static final int zhiming92 = 2131624183;
        public static final int zhiming93 = 2131624184;
        public static final int zhiming94 = 2131624185;
        public static final int zhiming95 = 2131624186;
        public static final int zhiming96 = 2131624187;
        public static final int zhiming97 = 2131624188;
        public static final int zhiming98 = 2131624189;
        public static final int zhiming99 = 2131624190;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820571;
        public static final int bbh = 2131820573;
        public static final int qsn = 2131820699;

        private string() {
        }
    }

    public static final class style {
        public static final int OverlayTheme = 2131886338;
        public static final int ScreenCaptureTheme = 2131886372;
        public static final int Theme_MemorizeDesktop = 2131886568;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
