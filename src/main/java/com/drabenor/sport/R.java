package com.drabenor.sport;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int gary = 0x7f050068;
        public static final int gray_light = 0x7f050069;
        public static final int purple_200 = 0x7f05024f;
        public static final int purple_500 = 0x7f050250;
        public static final int purple_700 = 0x7f050251;
        public static final int teal_200 = 0x7f05025f;
        public static final int teal_700 = 0x7f050260;
        public static final int theme = 0x7f050263;
        public static final int transparent = 0x7f050266;
        public static final int white = 0x7f050267;

        private color() {}
    }

    public static final class drawable {
        public static final int icon_index = 0x7f070082;
        public static final int icon_left = 0x7f070083;
        public static final int icon_more = 0x7f070084;
        public static final int icon_remove = 0x7f070085;
        public static final int icon_retry = 0x7f070086;
        public static final int icon_right = 0x7f070087;
        public static final int icon_setting = 0x7f070088;
        public static final int index_nodata = 0x7f070089;
        public static final int my_arrow = 0x7f0700a6;
        public static final int send_progress_bg = 0x7f0700b4;
        public static final int skip_btn_bg = 0x7f0700b5;
        public static final int switch_thumb = 0x7f0700b6;
        public static final int switch_track = 0x7f0700b7;
        public static final int top_pop_bg = 0x7f0700bc;
        public static final int tv = 0x7f0700bd;
        public static final int tv_btn_bg = 0x7f0700be;
        public static final int white_bg_r20dp_s2dp = 0x7f0700bf;

        private drawable() {}
    }

    public static final class id {
        public static final int bottom_bg = 0x7f080060;
        public static final int btn_retry = 0x7f080065;
        public static final int btn_tv = 0x7f080066;
        public static final int in_bottom = 0x7f0800ea;
        public static final int in_more = 0x7f0800eb;
        public static final int iv_back = 0x7f0800f2;
        public static final int iv_before = 0x7f0800f3;
        public static final int iv_go = 0x7f0800f4;
        public static final int iv_index = 0x7f0800f5;
        public static final int iv_lanuch_bg = 0x7f0800f6;
        public static final int iv_more = 0x7f0800f7;
        public static final int iv_nodata = 0x7f0800f8;
        public static final int iv_remove = 0x7f0800f9;
        public static final int iv_retry = 0x7f0800fa;
        public static final int iv_setting = 0x7f0800fb;
        public static final int line = 0x7f080104;
        public static final int ll_net_error = 0x7f08010a;
        public static final int ll_pop = 0x7f08010b;
        public static final int loading = 0x7f08010c;
        public static final int progress_bar = 0x7f08016c;
        public static final int rlv_loading = 0x7f080177;
        public static final int rlv_tv = 0x7f080178;
        public static final int shape_id = 0x7f080192;
        public static final int sw_gg = 0x7f0801b9;
        public static final int sw_notify = 0x7f0801ba;
        public static final int sw_update = 0x7f0801bb;
        public static final int tips_gg = 0x7f0801df;
        public static final int tips_notify = 0x7f0801e0;
        public static final int tips_update = 0x7f0801e1;
        public static final int tv_net_tips = 0x7f0801f1;
        public static final int tv_skip_btn = 0x7f0801f2;
        public static final int tv_tips = 0x7f0801f3;
        public static final int web_content = 0x7f080202;

        private id() {}
    }

    public static final class layout {
        public static final int activity_config = 0x7f0b001c;
        public static final int activity_loading = 0x7f0b001d;
        public static final int activity_main = 0x7f0b001e;
        public static final int bottom_tab = 0x7f0b001f;
        public static final int tab_more = 0x7f0b006a;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_start_launcher = 0x7f0c0001;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0f001c;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f0025;
        public static final int default_web_client_id = 0x7f0f0038;
        public static final int gcm_defaultSenderId = 0x7f0f003e;
        public static final int google_api_key = 0x7f0f003f;
        public static final int google_app_id = 0x7f0f0040;
        public static final int google_crash_reporting_api_key = 0x7f0f0041;
        public static final int google_storage_bucket = 0x7f0f0042;
        public static final int project_id = 0x7f0f0093;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Sport = 0x7f100260;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
