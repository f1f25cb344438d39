/*
 * Binds the order detail layout to typed view fields. inflate builds the layout resource into a
 * view tree and may attach it to a parent, then hands the tree to bind. bind looks up each
 * required child by id in a fixed order. It returns a binding that holds all of them, or throws
 * naming the first id it could not find. The fields are final and the constructor is private, so
 * bind is the only way to get an instance.
 */
package com.telrator.community.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.order.R;
import com.telrator.community.order.widget.OrderActionView;
import com.telrator.community.order.widget.OrderDetailItemTipView;

/**
 * Each public field holds a view that bind has already checked is non-null, so callers can use
 * them without null checks.
 */
public final class ActivityOrderDetailBinding implements ViewBinding
{
	/**
	 * Kept private and exposed only through getRoot, which returns the tree's top-level
	 * LinearLayout.
	 */
	private final LinearLayout rootView;
	public final ImageView ivActionLlAppointmentGroup;
	public final ImageView ivActionLlOrderGroup;
	public final ShapeableImageView ivAvatar;
	public final AppCompatImageView ivContactsPhone;
	public final ShapeableImageView ivServiceImage;
	/**
	 * A custom OrderActionView, looked up by id like the others. bind does not check its
	 * internals.
	 */
	public final OrderActionView llAction;
	public final LinearLayout llActionLlAppointmentGroup;
	public final LinearLayout llActionLlOrderGroup;
	public final LinearLayout llAppointmentGroup;
	/**
	 * Shares the OrderDetailItemTipView type with llOrderStatusInfo, so the two can be swapped by
	 * argument order without a compile error.
	 */
	public final OrderDetailItemTipView llChangePrice;
	public final LinearLayout llOrderGropu;
	public final OrderDetailItemTipView llOrderStatusInfo;
	/**
	 * A SwipeRefreshLayout found inside the tree by id. It is not the root, which must be a
	 * LinearLayout.
	 */
	public final SwipeRefreshLayout refresh;
	public final TitleBarLayout toolbar;
	public final TextView tvActionLlAppointmentGroup;
	public final TextView tvActionLlOrderGroup;
	public final TextView tvBuyer;
	public final TextView tvCallBuyer;
	public final TextView tvCallSeller;
	public final TextView tvChatSeller;
	public final TextView tvContactsName;
	public final TextView tvCopy;
	public final TextView tvHomePrice;
	public final TextView tvName;
	public final TextView tvOrderCreateTime;
	public final TextView tvOrderNo;
	public final TextView tvOrderRemark;
	public final TextView tvOrderSalesman;
	public final TextView tvOrderServer;
	public final TextView tvServiceAddress;
	public final TextView tvServiceNowPrice;
	public final TextView tvServiceOldPrice;
	public final TextView tvServicePrice;
	public final TextView tvServiceTime;
	public final TextView tvServiceTitle;
	/**
	 * vLine and vLine1 are typed as plain View, so bind accepts any view class under those ids.
	 */
	public final View vLine;
	public final View vLine1;

	/**
	 * Parameter order must match the argument list at the return in bind. Many parameters are
	 * TextViews, so a reordering would still compile but would silently put the wrong view in a
	 * field.
	 */
	private ActivityOrderDetailBinding(LinearLayout rootView,
									   ImageView ivActionLlAppointmentGroup,
									   ImageView ivActionLlOrderGroup,
									   ShapeableImageView ivAvatar,
									   AppCompatImageView ivContactsPhone,
									   ShapeableImageView ivServiceImage,
									   OrderActionView llAction,
									   LinearLayout llActionLlAppointmentGroup,
									   LinearLayout llActionLlOrderGroup,
									   LinearLayout llAppointmentGroup,
									   OrderDetailItemTipView llChangePrice,
									   LinearLayout llOrderGropu,
									   OrderDetailItemTipView llOrderStatusInfo,
									   SwipeRefreshLayout refresh,
									   TitleBarLayout toolbar,
									   TextView tvActionLlAppointmentGroup,
									   TextView tvActionLlOrderGroup,
									   TextView tvBuyer,
									   TextView tvCallBuyer,
									   TextView tvCallSeller,
									   TextView tvChatSeller,
									   TextView tvContactsName,
									   TextView tvCopy, TextView tvHomePrice, TextView tvName, TextView tvOrderCreateTime, TextView tvOrderNo, TextView tvOrderRemark, TextView tvOrderSalesman, TextView tvOrderServer, TextView tvServiceAddress, TextView tvServiceNowPrice, TextView tvServiceOldPrice, TextView tvServicePrice, TextView tvServiceTime, TextView tvServiceTitle, View vLine, View vLine1)
	{
		this.rootView = rootView;
		this.ivActionLlAppointmentGroup = ivActionLlAppointmentGroup;
		this.ivActionLlOrderGroup = ivActionLlOrderGroup;
		this.ivAvatar = ivAvatar;
		this.ivContactsPhone = ivContactsPhone;
		this.ivServiceImage = ivServiceImage;
		this.llAction = llAction;
		this.llActionLlAppointmentGroup = llActionLlAppointmentGroup;
		this.llActionLlOrderGroup = llActionLlOrderGroup;
		this.llAppointmentGroup = llAppointmentGroup;
		this.llChangePrice = llChangePrice;
		this.llOrderGropu = llOrderGropu;
		this.llOrderStatusInfo = llOrderStatusInfo;
		this.refresh = refresh;
		this.toolbar = toolbar;
		this.tvActionLlAppointmentGroup = tvActionLlAppointmentGroup;
		this.tvActionLlOrderGroup = tvActionLlOrderGroup;
		this.tvBuyer = tvBuyer;
		this.tvCallBuyer = tvCallBuyer;
		this.tvCallSeller = tvCallSeller;
		this.tvChatSeller = tvChatSeller;
		this.tvContactsName = tvContactsName;
		this.tvCopy = tvCopy;
		this.tvHomePrice = tvHomePrice;
		this.tvName = tvName;
		this.tvOrderCreateTime = tvOrderCreateTime;
		this.tvOrderNo = tvOrderNo;
		this.tvOrderRemark = tvOrderRemark;
		this.tvOrderSalesman = tvOrderSalesman;
		this.tvOrderServer = tvOrderServer;
		this.tvServiceAddress = tvServiceAddress;
		this.tvServiceNowPrice = tvServiceNowPrice;
		this.tvServiceOldPrice = tvServiceOldPrice;
		this.tvServicePrice = tvServicePrice;
		this.tvServiceTime = tvServiceTime;
		this.tvServiceTitle = tvServiceTitle;
		this.vLine = vLine;
		this.vLine1 = vLine1;
	}

	/**
	 * The return type is narrowed from View to LinearLayout. This holds because bind casts the
	 * root before building the binding.
	 */
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}

	/**
	 * Passes a null parent and no attach, so the inflated root gets no layout params generated
	 * from a parent container.
	 */
	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, or addView throws a
	 * NullPointerException. When it is false, parent is still handed to the inflater so the root's
	 * layout params come from it.
	 */
	public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Inflates with attach set to false and adds the root by hand below. That way root is
		// always the layout's own top view, not the parent the inflater would return on attach.
		View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		// Checks are the same whether or not the root was attached, since bind only searches under
		// root.
		return bind(root);
	}

	/**
	 * Finds 37 required children under rootView. Any one that is absent ends the search at once,
	 * and the remaining ids are never looked up.
	 */
	public static ActivityOrderDetailBinding bind(View rootView)
	{
		// Any missing child view breaks out with its id for the error below.
		int id;
		// Leaving this labeled block by break jumps to the error code after it. The only normal
		// exit is the return at its end, reached only when every lookup succeeded.
		missingId:
		{
			// id is reassigned before each lookup, so after a break it still holds the id that
			// failed.
			id = R.id.iv_action_ll_appointment_group;
			// findChildViewById is generic, so the result is cast to the variable's type on
			// assignment. A view of the wrong class under a valid id throws ClassCastException
			// here, not the missing-view error.
			ImageView ivActionLlAppointmentGroup = ViewBindings.findChildViewById(rootView, id);
			if (ivActionLlAppointmentGroup == null)
			{
				break missingId;
			}

			id = R.id.iv_action_ll_order_group;
			ImageView ivActionLlOrderGroup = ViewBindings.findChildViewById(rootView, id);
			if (ivActionLlOrderGroup == null)
			{
				break missingId;
			}

			id = R.id.iv_avatar;
			ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null)
			{
				break missingId;
			}

			id = R.id.iv_contacts_phone;
			AppCompatImageView ivContactsPhone = ViewBindings.findChildViewById(rootView, id);
			if (ivContactsPhone == null)
			{
				break missingId;
			}

			id = R.id.iv_service_image;
			ShapeableImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
			if (ivServiceImage == null)
			{
				break missingId;
			}

			id = R.id.ll_action;
			OrderActionView llAction = ViewBindings.findChildViewById(rootView, id);
			if (llAction == null)
			{
				break missingId;
			}

			id = R.id.ll_action_ll_appointment_group;
			LinearLayout llActionLlAppointmentGroup = ViewBindings.findChildViewById(rootView, id);
			if (llActionLlAppointmentGroup == null)
			{
				break missingId;
			}

			id = R.id.ll_action_ll_order_group;
			LinearLayout llActionLlOrderGroup = ViewBindings.findChildViewById(rootView, id);
			if (llActionLlOrderGroup == null)
			{
				break missingId;
			}

			id = R.id.ll_appointment_group;
			LinearLayout llAppointmentGroup = ViewBindings.findChildViewById(rootView, id);
			if (llAppointmentGroup == null)
			{
				break missingId;
			}

			id = R.id.ll_change_price;
			OrderDetailItemTipView llChangePrice = ViewBindings.findChildViewById(rootView, id);
			if (llChangePrice == null)
			{
				break missingId;
			}

			// The odd spelling is the resource's own name, and the field name is derived from it.
			// Renaming one without the other breaks the lookup.
			id = R.id.ll_order_gropu;
			LinearLayout llOrderGropu = ViewBindings.findChildViewById(rootView, id);
			if (llOrderGropu == null)
			{
				break missingId;
			}

			id = R.id.ll_order_status_info;
			OrderDetailItemTipView llOrderStatusInfo = ViewBindings.findChildViewById(rootView, id);
			if (llOrderStatusInfo == null)
			{
				break missingId;
			}

			id = R.id.refresh;
			SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
			if (refresh == null)
			{
				break missingId;
			}

			id = R.id.toolbar;
			TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null)
			{
				break missingId;
			}

			id = R.id.tv_action_ll_appointment_group;
			TextView tvActionLlAppointmentGroup = ViewBindings.findChildViewById(rootView, id);
			if (tvActionLlAppointmentGroup == null)
			{
				break missingId;
			}

			id = R.id.tv_action_ll_order_group;
			TextView tvActionLlOrderGroup = ViewBindings.findChildViewById(rootView, id);
			if (tvActionLlOrderGroup == null)
			{
				break missingId;
			}

			id = R.id.tv_buyer;
			TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
			if (tvBuyer == null)
			{
				break missingId;
			}

			id = R.id.tv_call_buyer;
			TextView tvCallBuyer = ViewBindings.findChildViewById(rootView, id);
			if (tvCallBuyer == null)
			{
				break missingId;
			}

			id = R.id.tv_call_seller;
			TextView tvCallSeller = ViewBindings.findChildViewById(rootView, id);
			if (tvCallSeller == null)
			{
				break missingId;
			}

			id = R.id.tv_chat_seller;
			TextView tvChatSeller = ViewBindings.findChildViewById(rootView, id);
			if (tvChatSeller == null)
			{
				break missingId;
			}

			id = R.id.tv_contacts_name;
			TextView tvContactsName = ViewBindings.findChildViewById(rootView, id);
			if (tvContactsName == null)
			{
				break missingId;
			}

			// Example: if the layout lacks tv_copy, the checks through tv_contacts_name pass, id
			// becomes R.id.tv_copy, the lookup returns null, and control breaks to the message
			// built from that id.
			id = R.id.tv_copy;
			TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
			if (tvCopy == null)
			{
				break missingId;
			}

			id = R.id.tv_home_price;
			TextView tvHomePrice = ViewBindings.findChildViewById(rootView, id);
			if (tvHomePrice == null)
			{
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null)
			{
				break missingId;
			}

			id = R.id.tv_order_create_time;
			TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderCreateTime == null)
			{
				break missingId;
			}

			id = R.id.tv_order_no;
			TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderNo == null)
			{
				break missingId;
			}

			id = R.id.tv_order_remark;
			TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderRemark == null)
			{
				break missingId;
			}

			id = R.id.tv_order_salesman;
			TextView tvOrderSalesman = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderSalesman == null)
			{
				break missingId;
			}

			id = R.id.tv_order_server;
			TextView tvOrderServer = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderServer == null)
			{
				break missingId;
			}

			id = R.id.tv_service_address;
			TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvServiceAddress == null)
			{
				break missingId;
			}

			id = R.id.tv_service_now_price;
			TextView tvServiceNowPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvServiceNowPrice == null)
			{
				break missingId;
			}

			id = R.id.tv_service_old_price;
			TextView tvServiceOldPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvServiceOldPrice == null)
			{
				break missingId;
			}

			id = R.id.tv_service_price;
			TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
			if (tvServicePrice == null)
			{
				break missingId;
			}

			id = R.id.tv_service_time;
			TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
			if (tvServiceTime == null)
			{
				break missingId;
			}

			id = R.id.tv_service_title;
			TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvServiceTitle == null)
			{
				break missingId;
			}

			// vLine and vLine1 are checked like the other views. A bare View still fails the bind
			// if its id is absent.
			id = R.id.v_line;
			View vLine = ViewBindings.findChildViewById(rootView, id);
			if (vLine == null)
			{
				break missingId;
			}

			id = R.id.v_line1;
			View vLine1 = ViewBindings.findChildViewById(rootView, id);
			if (vLine1 == null)
			{
				break missingId;
			}

			// Reached only after all 37 checks pass. The cast requires the given root to be a
			// LinearLayout, otherwise a ClassCastException is thrown even though every child was
			// found.
			return new ActivityOrderDetailBinding((LinearLayout)rootView, ivActionLlAppointmentGroup, ivActionLlOrderGroup, ivAvatar,
				ivContactsPhone, ivServiceImage, llAction, llActionLlAppointmentGroup, llActionLlOrderGroup, llAppointmentGroup,
				llChangePrice, llOrderGropu, llOrderStatusInfo, refresh, toolbar, tvActionLlAppointmentGroup,
				tvActionLlOrderGroup, tvBuyer, tvCallBuyer, tvCallSeller, tvChatSeller, tvContactsName, tvCopy, tvHomePrice,
				tvName, tvOrderCreateTime, tvOrderNo, tvOrderRemark, tvOrderSalesman, tvOrderServer, tvServiceAddress,
				tvServiceNowPrice, tvServiceOldPrice, tvServicePrice, tvServiceTime, tvServiceTitle, vLine, vLine1);
		}
		// Converts the numeric id into its full resource name, in the form package:id/entry, so
		// the message names the view, such as id/tv_copy.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing view is reported as a NullPointerException with that name rather than as a
		// null field later on.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
