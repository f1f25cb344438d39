/*
 * Binds the message fragment layout to typed fields. inflate creates the layout and hands its root
 * to bind, which resolves ten required children by id before the private constructor stores them.
 * bind stops at the first missing child and throws a NullPointerException carrying that resource's
 * name, so any instance it returns has every field filled. The toolbar id is also used by
 * ActivitySystemMessageBinding, but each binding searches only under its own root.
 */
package com.telrator.community.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.message.R;

public final class FragmentMessageBinding implements ViewBinding {
	/**
	 * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ConstraintLayout clSystem;

	@NonNull
	public final FrameLayout flFragment;

	@NonNull
	public final ImageView ivSystem;

	@NonNull
	public final LinearLayout llLoading;

	@NonNull
	public final TitleBarLayout toolbar;

	@NonNull
	public final TextView tvAction;

	@NonNull
	public final TextView tvMessageContent;

	@NonNull
	public final TextView tvRed;

	@NonNull
	public final TextView tvSystemTime;

	@NonNull
	public final TextView tvSystemTip;

	private FragmentMessageBinding(@NonNull LinearLayout rootView,
			@NonNull ConstraintLayout clSystem, @NonNull FrameLayout flFragment,
			@NonNull ImageView ivSystem, @NonNull LinearLayout llLoading,
			@NonNull TitleBarLayout toolbar, @NonNull TextView tvAction,
			@NonNull TextView tvMessageContent, @NonNull TextView tvRed,
			@NonNull TextView tvSystemTime, @NonNull TextView tvSystemTip) {
		this.rootView = rootView;
		this.clSystem = clSystem;
		this.flFragment = flFragment;
		this.ivSystem = ivSystem;
		this.llLoading = llLoading;
		this.toolbar = toolbar;
		this.tvAction = tvAction;
		this.tvMessageContent = tvMessageContent;
		this.tvRed = tvRed;
		this.tvSystemTime = tvSystemTime;
		this.tvSystemTip = tvSystemTip;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated detached, so a given parent only lends layout params. When
		// attachToParent is true the root is then added to the parent explicitly, and a null
		// parent throws.
		View root = inflater.inflate(R.layout.fragment_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentMessageBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be reported by name.
		int id;
		// Lookups follow the field order from clSystem to tvSystemTip. A null result breaks out
		// with id still naming that view and skips the rest, so when several views are missing
		// only the first is reported.
		missingId: {
			id = R.id.cl_system;
			ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
			if (clSystem == null) {
				break missingId;
			}

			id = R.id.fl_fragment;
			FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
			if (flFragment == null) {
				break missingId;
			}

			id = R.id.iv_system;
			ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
			if (ivSystem == null) {
				break missingId;
			}

			id = R.id.ll_loading;
			LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
			if (llLoading == null) {
				break missingId;
			}

			id = R.id.toolbar;
			TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_action;
			TextView tvAction = ViewBindings.findChildViewById(rootView, id);
			if (tvAction == null) {
				break missingId;
			}

			id = R.id.tv_message_content;
			TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
			if (tvMessageContent == null) {
				break missingId;
			}

			id = R.id.tv_red;
			TextView tvRed = ViewBindings.findChildViewById(rootView, id);
			if (tvRed == null) {
				break missingId;
			}

			id = R.id.tv_system_time;
			TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
			if (tvSystemTime == null) {
				break missingId;
			}

			id = R.id.tv_system_tip;
			TextView tvSystemTip = ViewBindings.findChildViewById(rootView, id);
			if (tvSystemTip == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout, even after all
			// ten children were found.
			return new FragmentMessageBinding((LinearLayout) rootView, clSystem, flFragment,
					ivSystem, llLoading, toolbar, tvAction, tvMessageContent, tvRed, tvSystemTime,
					tvSystemTip);
		}
		// getResourceName turns the numeric id into its full resource name for the message; for
		// example, a failed tv_red lookup reports a name ending in id/tv_red.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
