package com.telrator.community.main;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int selector_main_tab_color = 2131100530;

    private color() {
    }
  }

  public static final class drawable {
    public static final int main_ic_manager = 2131231189;

    public static final int main_ic_message = 2131231190;

    public static final int main_ic_order = 2131231191;

    public static final int main_ic_selected_manager = 2131231192;

    public static final int main_ic_selected_message = 2131231193;

    public static final int main_ic_selected_order = 2131231194;

    public static final int main_ic_selected_shop = 2131231195;

    public static final int main_ic_shop = 2131231196;

    public static final int main_selector_manager = 2131231197;

    public static final int main_selector_message = 2131231198;

    public static final int main_selector_order = 2131231199;

    public static final int main_selector_shop = 2131231200;

    private drawable() {
    }
  }

  public static final class id {
    public static final int menu_item_manager = 2131296858;

    public static final int menu_item_message = 2131296859;

    public static final int menu_item_order = 2131296860;

    public static final int menu_item_shop = 2131296861;

    public static final int nav_host_fragment = 2131296939;

    public static final int nav_view = 2131296940;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_main = 2131492907;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_main_tab = 2131623936;

    private menu() {
    }
  }
}
