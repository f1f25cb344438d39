package com.telrator.community.employee;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_employee_manage = 2131492898;
        public static final int activity_selected_employee = 2131492915;
        public static final int adapter_selected_employee = 2131492936;
        public static final int adapter_simple_employee_list = 2131492943;
        public static final int fragment_simple_employee_list = 2131493061;

        private layout() {
        }
    }

    public static final class id {
        public static final int iv_icon = 2131296736;
        public static final int iv_image = 2131296737;
        public static final int pb_load = 2131297005;
        public static final int rv_content = 2131297100;
        public static final int rv_employee = 2131297105;
        public static final int toolbar = 2131297291;
        public static final int tv_edit_employee = 2131297344;
        public static final int tv_info = 2131297376;
        public static final int tv_name = 2131297389;
        public static final int tv_tip = 2131297438;
        public static final int webView = 2131297511;

        private id() {
        }
    }
}
