package com.telrator.community.order;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int order_ic_call = 2131231287;
        public static final int order_ic_chat = 2131231288;
        public static final int order_ic_open_or_close = 2131231289;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_action_ll_appointment_group = 2131296723;
        public static final int iv_action_ll_order_group = 2131296724;
        public static final int iv_avatar = 2131296725;
        public static final int iv_contacts_phone = 2131296729;
        public static final int iv_icon = 2131296736;
        public static final int iv_service_image = 2131296746;
        public static final int ll_action = 2131296780;
        public static final int ll_action_ll_appointment_group = 2131296781;
        public static final int ll_action_ll_order_group = 2131296782;
        public static final int ll_appointment_group = 2131296785;
        public static final int ll_change_price = 2131296787;
        public static final int ll_order_gropu = 2131296802;
        public static final int ll_order_info = 2131296803;
        public static final int ll_order_status_info = 2131296804;
        public static final int refresh = 2131297064;
        public static final int rv_order = 2131297115;
        public static final int rv_order_tab = 2131297116;
        public static final int toolbar = 2131297291;
        public static final int tv_action_ll_appointment_group = 2131297310;
        public static final int tv_action_ll_order_group = 2131297311;
        public static final int tv_buyer = 2131297318;
        public static final int tv_call_buyer = 2131297320;
        public static final int tv_call_seller = 2131297322;
        public static final int tv_chat_seller = 2131297324;
        public static final int tv_confirmed_pay = 2131297329;
        public static final int tv_confirmed_un_pay = 2131297330;
        public static final int tv_contacts_name = 2131297331;
        public static final int tv_content = 2131297332;
        public static final int tv_copy = 2131297334;
        public static final int tv_home_price = 2131297370;
        public static final int tv_name = 2131297389;
        public static final int tv_order_create_time = 2131297394;
        public static final int tv_order_no = 2131297395;
        public static final int tv_order_remark = 2131297396;
        public static final int tv_order_salesman = 2131297397;
        public static final int tv_order_server = 2131297398;
        public static final int tv_price = 2131297401;
        public static final int tv_service_address = 2131297416;
        public static final int tv_service_complete_time = 2131297417;
        public static final int tv_service_now_price = 2131297418;
        public static final int tv_service_old_price = 2131297419;
        public static final int tv_service_price = 2131297420;
        public static final int tv_service_time = 2131297421;
        public static final int tv_service_title = 2131297422;
        public static final int tv_state = 2131297430;
        public static final int v_line = 2131297477;
        public static final int v_line1 = 2131297478;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_order_detail = 2131492910;
        public static final int activity_order_pay = 2131492911;
        public static final int adapter_order_list = 2131492933;
        public static final int adapter_order_tab = 2131492934;
        public static final int fragment_order_list = 2131493059;
    }
}
