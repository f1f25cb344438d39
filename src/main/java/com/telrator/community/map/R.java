package com.telrator.community.map;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int map_ic_search = 2131231205;

    private drawable() {
    }
  }

  public static final class id {
    public static final int et_input = 2131296565;

    public static final int rv_location = 2131297111;

    public static final int toolbar = 2131297291;

    public static final int tv_address = 2131297312;

    public static final int tv_city = 2131297326;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_search_location = 2131492914;

    public static final int adapter_search_location = 2131492935;

    private layout() {
    }
  }
}
