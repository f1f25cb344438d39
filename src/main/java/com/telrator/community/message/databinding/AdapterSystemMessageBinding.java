/*
 * Maps one item layout onto typed fields. inflate builds the layout and passes its root to bind,
 * which resolves seven required children by id. A missing child stops binding with a
 * NullPointerException naming that resource, so a returned binding always has every field set.
 * Callers can then reach each view through these fields instead of searching the view tree again.
 */
package com.telrator.community.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.message.R;

public final class AdapterSystemMessageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final TextView tvDetail;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTip;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final View vLine;

	@NonNull
	public final View vRed;

	private AdapterSystemMessageBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView ivIcon, @NonNull TextView tvDetail, @NonNull TextView tvTime,
			@NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vLine,
			@NonNull View vRed) {
		this.rootView = rootView;
		this.ivIcon = ivIcon;
		this.tvDetail = tvDetail;
		this.tvTime = tvTime;
		this.tvTip = tvTip;
		this.tvTitle = tvTitle;
		this.vLine = vLine;
		this.vRed = vRed;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent without attaching lets it supply layout params for the root.
		// Attaching happens only when requested, and in that case parent must not be null or
		// addView throws.
		View root = inflater.inflate(R.layout.adapter_system_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterSystemMessageBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be reported by name.
		int id;
		// Seven lookups run in field order. The first one that returns null breaks out with id set
		// to its id, so later views are not searched and only that one is reported.
		missingId: {
			id = R.id.iv_icon;
			ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivIcon == null) {
				break missingId;
			}

			id = R.id.tv_detail;
			TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
			if (tvDetail == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_tip;
			TextView tvTip = ViewBindings.findChildViewById(rootView, id);
			if (tvTip == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.v_line;
			// vLine and vRed are looked up as plain View, so a view of any type with these ids
			// passes the check.
			View vLine = ViewBindings.findChildViewById(rootView, id);
			if (vLine == null) {
				break missingId;
			}

			id = R.id.v_red;
			View vRed = ViewBindings.findChildViewById(rootView, id);
			if (vRed == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or the cast throws ClassCastException.
			return new AdapterSystemMessageBinding((ConstraintLayout) rootView, ivIcon, tvDetail,
					tvTime, tvTip, tvTitle, vLine, vRed);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
