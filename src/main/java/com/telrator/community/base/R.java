package com.telrator.community.base;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int et_input = 2131296565;
        public static final int fl_fragment = 2131296616;
        public static final int iv_delete = 2131296732;
        public static final int iv_flashlight = 2131296734;
        public static final int iv_image = 2131296737;
        public static final int iv_open_galley = 2131296744;
        public static final int pb_load = 2131297005;
        public static final int rv_content = 2131297100;
        public static final int toolbar = 2131297291;
        public static final int tv_cancel = 2131297323;
        public static final int tv_content = 2131297332;
        public static final int tv_delete = 2131297338;
        public static final int tv_details = 2131297340;
        public static final int tv_result = 2131297408;
        public static final int tv_selector = 2131297412;
        public static final int tv_send = 2131297413;
        public static final int tv_submit = 2131297431;
        public static final int tv_take = 2131297435;
        public static final int tv_tips = 2131297439;
        public static final int v_line = 2131297477;
        public static final int webView = 2131297511;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_scan = 2131492912;
        public static final int activity_scan_result = 2131492913;
        public static final int activity_web_view = 2131492926;
        public static final int adapter_image = 2131492931;
        public static final int adapter_take_image = 2131492948;
        public static final int dialog_flow = 2131493033;
        public static final int dialog_input = 2131493035;
        public static final int dialog_selected = 2131493036;
        public static final int dialog_take_pic = 2131493038;
        public static final int dialog_tip = 2131493039;
        public static final int layout_empty = 2131493083;

        private layout() {
        }
    }

    public static final class attr {
        public static final int item_size = 2130969255;
        public static final int tbl_back_color = 2130969759;
        public static final int tbl_line_color = 2130969760;
        public static final int tbl_show_back = 2130969761;
        public static final int tbl_show_line = 2130969762;
        public static final int tbl_title = 2130969763;
        public static final int tbl_title_color = 2130969764;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int base_ic_back = 2131230849;
        public static final int base_ic_delete_pic = 2131230850;
        public static final int base_ic_loading = 2131230851;
        public static final int base_ic_location_blue = 2131230852;
        public static final int base_ic_more = 2131230853;
        public static final int base_ic_open_gallery = 2131230854;
        public static final int base_ic_popup_more = 2131230855;
        public static final int base_ic_scan_flashlight_close = 2131230856;
        public static final int base_ic_scan_flashlight_open = 2131230857;
        public static final int base_ic_star = 2131230858;
        public static final int base_ic_star_gray = 2131230859;
        public static final int base_ic_switch_off = 2131230860;
        public static final int base_ic_switch_on = 2131230861;
        public static final int base_ic_take = 2131230862;
        public static final int progressbar_bg = 2131231300;
        public static final int shape_red_point = 2131231326;
        public static final int shape_solid_white_corners_8 = 2131231327;

        private drawable() {
        }
    }

    public static final class color {
        public static final int app_hint_color = 2131099677;
        public static final int app_main_background = 2131099678;
        public static final int app_text_color = 2131099679;

        private color() {
        }
    }

    public static final class style {
        public static final int BottomSheetDialog = 2131886365;
        public static final int DialogActivity = 2131886377;
        public static final int RoundedStyle_circle = 2131886414;
        public static final int RoundedStyle_rounded11 = 2131886415;
        public static final int RoundedStyle_rounded4 = 2131886416;
        public static final int RoundedStyle_rounded7 = 2131886417;
        public static final int TabLayoutTextStyle13 = 2131886506;
        public static final int TabLayoutTextStyle15 = 2131886507;
        public static final int bottomSheetStyleWrapper = 2131887219;

        private style() {
        }
    }

    public static final class styleable {
        public static final int StarView_android_textSize = 0;
        public static final int StarView_item_size = 1;
        public static final int TitleBarLayout_tbl_back_color = 0;
        public static final int TitleBarLayout_tbl_line_color = 1;
        public static final int TitleBarLayout_tbl_show_back = 2;
        public static final int TitleBarLayout_tbl_show_line = 3;
        public static final int TitleBarLayout_tbl_title = 4;
        public static final int TitleBarLayout_tbl_title_color = 5;
        public static final int TitleBarLayout_title_bar_can_return = 6;
        public static final int TitleBarLayout_title_bar_middle_title = 7;
        public static final int[] StarView = {android.R.attr.textSize, 2130969255};
        public static final int[] TitleBarLayout = {2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969871, 2130969872};

        private styleable() {
        }
    }
}
