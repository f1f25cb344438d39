package com.telrator.community.message;

public final class R {
	private R() {}

	public static final class drawable {
		public static final int message_ic_bind_from_me = 2131231216;
		public static final int message_ic_bind_to_me = 2131231217;
		public static final int message_ic_clear = 2131231218;
		public static final int message_ic_order_from_me = 2131231219;
		public static final int message_ic_order_to_me = 2131231220;
		public static final int message_ic_system = 2131231221;
		public static final int message_im_login_failed_bg = 2131231222;
		private drawable() {}
	}

	public static final class id {
		public static final int cl_system = 2131296432;
		public static final int fl_fragment = 2131296616;
		public static final int iv_icon = 2131296736;
		public static final int iv_system = 2131296750;
		public static final int ll_loading = 2131296800;
		public static final int refresh = 2131297064;
		public static final int rv_message = 2131297113;
		public static final int toolbar = 2131297291;
		public static final int tv_action = 2131297309;
		public static final int tv_clear = 2131297327;
		public static final int tv_detail = 2131297339;
		public static final int tv_message_content = 2131297388;
		public static final int tv_red = 2131297407;
		public static final int tv_system_time = 2131297432;
		public static final int tv_system_tip = 2131297433;
		public static final int tv_time = 2131297437;
		public static final int tv_tip = 2131297438;
		public static final int tv_title = 2131297440;
		public static final int v_line = 2131297477;
		public static final int v_red = 2131297481;
		private id() {}
	}

	public static final class layout {
		public static final int activity_system_message = 2131492925;
		public static final int adapter_system_message = 2131492947;
		public static final int fragment_message = 2131493058;
		private layout() {}
	}


}
