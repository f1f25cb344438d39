package com.telrator.community.shop;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int shop_apply_result = 2131231329;

    public static final int shop_ic_business_ok = 2131231330;

    public static final int shop_ic_call = 2131231331;

    public static final int shop_ic_detail_employee_selected = 2131231332;

    public static final int shop_ic_detail_employee_un_selected = 2131231333;

    public static final int shop_ic_detail_evaluate_selected = 2131231334;

    public static final int shop_ic_detail_evaluate_un_selected = 2131231335;

    public static final int shop_ic_detail_event_selected = 2131231336;

    public static final int shop_ic_detail_event_un_selected = 2131231337;

    public static final int shop_ic_detail_service_selected = 2131231338;

    public static final int shop_ic_detail_service_un_selected = 2131231339;

    public static final int shop_ic_edit_info = 2131231340;

    public static final int shop_ic_im = 2131231341;

    public static final int shop_ic_more = 2131231342;

    public static final int shop_ic_must = 2131231343;

    public static final int shop_ic_open_tip = 2131231344;

    public static final int shop_ic_vip_bg = 2131231345;

    public static final int shop_ic_warn = 2131231346;

    public static final int shop_iv_scan = 2131231347;

    private drawable() {}
  }

  public static final class id {
    public static final int appbar = 2131296348;

    public static final int cl_top = 2131296433;

    public static final int et_shop_address = 2131296569;

    public static final int et_shop_name = 2131296570;

    public static final int fl_vip = 2131296617;

    public static final int iv_code = 2131296728;

    public static final int iv_cover = 2131296730;

    public static final int iv_edit = 2131296733;

    public static final int iv_scan = 2131296745;

    public static final int iv_shop_close = 2131296747;

    public static final int iv_shop_image = 2131296748;

    public static final int iv_shop_open = 2131296749;

    public static final int ll_code = 2131296788;

    public static final int ll_item = 2131296795;

    public static final int ll_item_employee = 2131296796;

    public static final int ll_item_evaluate = 2131296797;

    public static final int ll_item_event = 2131296798;

    public static final int ll_item_service = 2131296799;

    public static final int ll_setting = 2131296812;

    public static final int ll_shop_close = 2131296814;

    public static final int ll_shop_open = 2131296815;

    public static final int refresh = 2131297064;

    public static final int rv_cover = 2131297101;

    public static final int rv_license = 2131297110;

    public static final int rv_logo = 2131297112;

    public static final int rv_shop_type = 2131297120;

    public static final int rv_tag = 2131297122;

    public static final int scroll_view = 2131297142;

    public static final int start = 2131297221;

    public static final int title_bar = 2131297286;

    public static final int toolbar = 2131297291;

    public static final int tv_about = 2131297308;

    public static final int tv_address = 2131297312;

    public static final int tv_begin_time = 2131297315;

    public static final int tv_call = 2131297319;

    public static final int tv_distance = 2131297341;

    public static final int tv_edit = 2131297343;

    public static final int tv_end_time = 2131297348;

    public static final int tv_im = 2131297372;

    public static final int tv_industry = 2131297373;

    public static final int tv_industry_category = 2131297374;

    public static final int tv_industry_category_tip = 2131297375;

    public static final int tv_is_work = 2131297378;

    public static final int tv_item_employee = 2131297379;

    public static final int tv_item_evaluate = 2131297380;

    public static final int tv_item_event = 2131297381;

    public static final int tv_item_service = 2131297382;

    public static final int tv_name = 2131297389;

    public static final int tv_privacy_policy = 2131297403;

    public static final int tv_shop_address = 2131297423;

    public static final int tv_shop_location = 2131297424;

    public static final int tv_shop_name = 2131297425;

    public static final int tv_shop_open = 2131297426;

    public static final int tv_sign_out = 2131297428;

    public static final int tv_submit = 2131297431;

    public static final int tv_tip = 2131297438;

    public static final int tv_title1 = 2131297441;

    public static final int tv_title2 = 2131297442;

    public static final int tv_title3 = 2131297443;

    public static final int tv_title4 = 2131297444;

    public static final int tv_title5 = 2131297445;

    public static final int tv_title6 = 2131297446;

    public static final int tv_unLogin = 2131297450;

    public static final int tv_user_agreement = 2131297451;

    public static final int tv_verson = 2131297452;

    public static final int tv_vip = 2131297453;

    public static final int tv_vip_tip = 2131297454;

    public static final int tv_week = 2131297455;

    public static final int tv_work_time = 2131297456;

    public static final int v_line1 = 2131297478;

    public static final int v_line2 = 2131297479;

    public static final int v_line3 = 2131297480;

    private id() {}
  }

  public static final class layout {
    public static final int activity_create_or_edit_shop = 2131492896;

    public static final int activity_edit_shop = 2131492897;

    public static final int activity_shop_business_type = 2131492919;

    public static final int activity_shop_examine_result = 2131492920;

    public static final int activity_shop_home = 2131492921;

    public static final int activity_shop_industry = 2131492922;

    public static final int activity_shop_setting = 2131492923;

    public static final int activity_shop_vip_code = 2131492924;

    public static final int adapter_shop_industry = 2131492942;

    public static final int fragment_shop = 2131493060;

    private layout() {}
  }
}
