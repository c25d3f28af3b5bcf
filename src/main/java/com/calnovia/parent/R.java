package com.calnovia.parent;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_mcw_bell = 2130771968;
        public static int ic_mcw_card = 2130771969;
        public static int ic_mcw_check = 2130771970;
        public static int ic_mcw_clean = 2130771971;
        public static int ic_mcw_delete = 2130771972;
        public static int ic_mcw_desktop = 2130771973;
        public static int ic_mcw_devices = 2130771974;
        public static int ic_mcw_document = 2130771975;
        public static int ic_mcw_family = 2130771976;
        public static int ic_mcw_filter = 2130771977;
        public static int ic_mcw_graph = 2130771978;
        public static int ic_mcw_help = 2130771979;
        public static int ic_mcw_info = 2130771980;
        public static int ic_mcw_offline = 2130771981;
        public static int ic_mcw_phone = 2130771982;
        public static int ic_mcw_settings = 2130771983;
        public static int ic_mcw_shield = 2130771984;
        public static int ic_mcw_update = 2130771985;
        public static int calnovia_app_icon = 2130771986;
        public static int calnovia_family_ad = 2130771987;
        public static int calnovia_logo = 2130771988;

        private drawable() {
        }
    }

    public static final class raw {
        public static int blocklist_domains = 2130837504;
        public static int blocklist_games = 2130837505;
        public static int filter_words_ar = 2130837506;
        public static int filter_words_bg = 2130837507;
        public static int filter_words_cs = 2130837508;
        public static int filter_words_da = 2130837509;
        public static int filter_words_de = 2130837510;
        public static int filter_words_el = 2130837511;
        public static int filter_words_en = 2130837512;
        public static int filter_words_es = 2130837513;
        public static int filter_words_fa = 2130837514;
        public static int filter_words_fi = 2130837515;
        public static int filter_words_fr = 2130837516;
        public static int filter_words_he = 2130837517;
        public static int filter_words_hi = 2130837518;
        public static int filter_words_hu = 2130837519;
        public static int filter_words_it = 2130837520;
        public static int filter_words_ms = 2130837521;
        public static int filter_words_nl = 2130837522;
        public static int filter_words_no = 2130837523;
        public static int filter_words_pl = 2130837524;
        public static int filter_words_pt = 2130837525;
        public static int filter_words_ro = 2130837526;
        public static int filter_words_ru = 2130837527;
        public static int filter_words_sk = 2130837528;
        public static int filter_words_sv = 2130837529;
        public static int filter_words_th = 2130837530;
        public static int filter_words_tr = 2130837531;
        public static int filter_words_uk = 2130837532;
        public static int filter_words_vi = 2130837533;
        public static int filter_words_zh = 2130837534;
        public static int calnovia_info_content = 2130837535;

        private raw() {
        }
    }

    public static final class string {
        public static int accessibility_service_description = 2130903040;
        public static int accessibility_service_label = 2130903041;
        public static int app_name = 2130903042;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2130968576;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131034112;
        public static int my_clean_web_accessibility = 2131034113;

        private xml() {
        }
    }
}
