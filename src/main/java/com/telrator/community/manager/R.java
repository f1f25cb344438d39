package com.telrator.community.manager;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int manager_iv_employee = 2131231201;

    public static final int manager_iv_evaluate = 2131231202;

    public static final int manager_iv_event = 2131231203;

    public static final int manager_iv_service = 2131231204;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ll_employee = 2131296790;

    public static final int ll_event = 2131296791;

    public static final int ll_service = 2131296811;

    public static final int tv_employee = 2131297347;

    public static final int tv_evaluate = 2131297349;

    public static final int tv_event = 2131297350;

    public static final int tv_service = 2131297415;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_manager = 2131493057;

    private layout() {
    }
  }
}
