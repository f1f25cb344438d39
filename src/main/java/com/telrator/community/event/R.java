package com.telrator.community.event;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int event_ic_bind = 2131231091;
        public static final int event_ic_location = 2131231092;
        public static final int event_ic_publish = 2131231093;
        public static final int event_ic_tip = 2131231094;
    }

    public static final class id {
        private id() {
        }

        public static final int et_dynamic_details = 2131296559;
        public static final int et_title = 2131296571;
        public static final int fab_create_card = 2131296578;
        public static final int iv_image = 2131296737;
        public static final int ll_shop = 2131296813;
        public static final int rv_dynamic = 2131297102;
        public static final int rv_dynamic_image = 2131297103;
        public static final int toolbar = 2131297291;
        public static final int tv_address = 2131297312;
        public static final int tv_delete = 2131297338;
        public static final int tv_edit = 2131297343;
        public static final int tv_edit_event = 2131297345;
        public static final int tv_max_input = 2131297387;
        public static final int tv_publish = 2131297406;
        public static final int tv_shop_name = 2131297425;
        public static final int tv_tag = 2131297434;
        public static final int tv_time = 2131297437;
        public static final int tv_title = 2131297440;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_create_event = 2131492894;
        public static final int adapter_event_list = 2131492930;
        public static final int adapter_simple_event_list = 2131492945;
        public static final int fragment_event_list = 2131493052;
        public static final int fragment_simple_event_list = 2131493063;
    }
}
