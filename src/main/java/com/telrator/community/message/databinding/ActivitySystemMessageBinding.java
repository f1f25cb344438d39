/*
 * Binds the system-message screen layout to typed view fields. inflate builds the layout and hands
 * its root to bind, which looks up four required children by id and throws if any is absent. The
 * constructor is private and only bind calls it, after every lookup has succeeded, so every public
 * field of a returned instance is set once and is never null.
 */
package com.telrator.community.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.message.R;

public final class ActivitySystemMessageBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final SwipeRefreshLayout refresh;

	@NonNull
	public final RecyclerView rvMessage;

	@NonNull
	public final TitleBarLayout toolbar;

	@NonNull
	public final TextView tvClear;

	private ActivitySystemMessageBinding(@NonNull LinearLayout rootView,
			@NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvMessage,
			@NonNull TitleBarLayout toolbar, @NonNull TextView tvClear) {
		this.rootView = rootView;
		this.refresh = refresh;
		this.rvMessage = rvMessage;
		this.toolbar = toolbar;
		this.tvClear = tvClear;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root gets no layout params from a container and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated without attaching, so a given parent only supplies layout params,
		// and attaching is done explicitly afterwards. With attachToParent true, a null parent
		// makes addView throw NullPointerException.
		View root = inflater.inflate(R.layout.activity_system_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be reported by name.
		int id;
		// Any failed lookup jumps past the return to the error path, with id still holding the
		// missing view's id. Lookups run in field order, so only the first missing view is named.
		missingId: {
			id = R.id.refresh;
			SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
			if (refresh == null) {
				break missingId;
			}

			id = R.id.rv_message;
			RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
			if (rvMessage == null) {
				break missingId;
			}

			id = R.id.toolbar;
			TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_clear;
			TextView tvClear = ViewBindings.findChildViewById(rootView, id);
			if (tvClear == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout, even when all
			// four children are found.
			return new ActivitySystemMessageBinding((LinearLayout) rootView, refresh, rvMessage,
					toolbar, tvClear);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
