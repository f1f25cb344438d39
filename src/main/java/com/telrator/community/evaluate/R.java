package com.telrator.community.evaluate;

public final class R {
    private R() {}

    public static final class id {
        public static final int app_bar_layout = 0x7f09005b;
        public static final int ctl = 0x7f0900e3;
        public static final int fl_fragment = 0x7f090168;
        public static final int included = 0x7f0901bc;
        public static final int iv_avatar = 0x7f0901d5;
        public static final int iv_business_icon = 0x7f0901d6;
        public static final int iv_icon = 0x7f0901e0;
        public static final int iv_image1 = 0x7f0901e2;
        public static final int iv_image2 = 0x7f0901e3;
        public static final int iv_image3 = 0x7f0901e4;
        public static final int ll_info = 0x7f090218;
        public static final int ll_return = 0x7f090229;
        public static final int ll_review = 0x7f09022a;
        public static final int ll_top = 0x7f090230;
        public static final int rv_evaluate = 0x7f090353;
        public static final int rv_image = 0x7f090354;
        public static final int rv_star = 0x7f090361;
        public static final int star = 0x7f0903c3;
        public static final int star_view = 0x7f0903c4;
        public static final int toolbar = 0x7f09040b;
        public static final int tv_business_content = 0x7f090425;
        public static final int tv_content = 0x7f090434;
        public static final int tv_count = 0x7f090437;
        public static final int tv_do_comment = 0x7f09043e;
        public static final int tv_hpl = 0x7f09045b;
        public static final int tv_like_count = 0x7f090467;
        public static final int tv_name = 0x7f09046d;
        public static final int tv_nickname = 0x7f09046e;
        public static final int tv_return = 0x7f090481;
        public static final int tv_revice = 0x7f090482;
        public static final int tv_review_count = 0x7f090483;
        public static final int tv_shop_review_count = 0x7f090493;
        public static final int tv_time = 0x7f09049d;
        public static final int tv_title = 0x7f0904a0;

        private id() {}
    }

    public static final class layout {
        public static final int activity_evaluate_detail = 0x7f0c0024;
        public static final int activity_evaluate_list = 0x7f0c0025;
        public static final int adapter_evaluate_list = 0x7f0c0040;
        public static final int adapter_evaluate_list_star = 0x7f0c0041;
        public static final int adapter_simple_evaluate_list = 0x7f0c0050;
        public static final int fragment_simple_evaluate_list = 0x7f0c00c6;

        private layout() {}
    }
}
