/*
 * Handles the server reply after the member dialog submits: mode 0 treats it as a newly created
 * member, and any other mode as an edit of the member at the fragment's position. In both cases
 * the parsed member is written into the home view model's members list in place, and then the
 * dialog is dismissed. Network failures are only logged, and every mode dismisses the loading
 * dialog the same way.
 */
package app.dialogs.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.dialogFragments.AddMemberDialogFragment;
import com.misavio.diamonddiaryonline.model.Member;
import com.misavio.diamonddiaryonline.model.Members;

import app.logging.AppLogger;
import app.network.ApiCallback;
import app.utils.ToastHelper;
import app.util.ActivityCallbackFunction;
import app.utils.AppUtils;

import java.util.ArrayList;
import com.afollestad.materialdialogs.ModalDialog;

public final class AddMemberCallback extends ApiCallback {
	public final AddMemberDialogFragment fragment;
	/**
	 * 0 when adding a member; any other value when editing one.
	 */
	public final int mode;
	
	public AddMemberCallback(
	  AddMemberDialogFragment fragment,
	  Activity activity,
	  int mode
	) {
		super(activity);
		this.fragment = fragment;
		this.mode = mode;
	}
	
	@Override
	public void handleFailure(retrofit2.Call call, Throwable t) {
		// Both branches log the same message, so failure handling does not depend on mode.
		switch (mode) {
			case 0: {
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
				break;
			}
			
			default: {
				AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
			}
		}
	}
	
	@Override
	public void hideProgress() {
		switch (mode) {
			case 0: {
				AppUtils.dismissLoading();
				break;
			}
			
			default:
				AppUtils.dismissLoading();
		}
	}
	
	@Override
	public void handleResponseError(retrofit2.Call call, String errorBody) {
		Member member = null;
		switch (mode) {
			case 0: {
				try {
					// The reply body is parsed as Members even though it arrives as errorBody; a
					// parse error, or a reply with no member list, ends in the catch below and is
					// shown in an error dialog.
					final Members memberRes = AppUtils.fromJson(Members.class, errorBody);
					if (memberRes.getResponseCode().equals("1")) {
						ToastHelper.show(fragment.getString(R.string.member_created));
						ArrayList<Member> allMembers = fragment.getHomeActivity()
										 .getHomeViewModel().members.getValue();
						
						// insert before the first member with a higher number, else at the end
						int pos = 0;
						if (allMembers != null) {
							pos = allMembers.size();
							for (int i = 0, total = allMembers.size(); i < total; i++) {
								// Example: members numbered 1, 2 and 5 plus a new 3 give pos 2, so
								// the list becomes 1, 2, 3, 5. A new 2 lands after the existing 2
								// because only a strictly greater number stops the scan, and an
								// empty list gives 0. A number that does not parse as a double
								// throws and reaches the catch.
								if (Double.parseDouble(allMembers.get(i).getM_no())
									  > Double.parseDouble(memberRes.getMember().get(0).getM_no())) {
									pos = i;
									break;
								}
							}
						}
						if (fragment.getHomeActivity().getHomeViewModel().members.getValue() != null) {
							fragment.getHomeActivity().getHomeViewModel().members.getValue().add(pos, memberRes.getMember().get(0));
						}
						// Setting the same list instance again publishes the in-place insert to
						// observers of members.
						fragment.getHomeActivity().getHomeViewModel().members.setValue(fragment.getHomeActivity().getHomeViewModel().members.getValue());
						
						fragment.dismiss();
						
					} else if ("6".equals(memberRes.getResponseCode())) {
						MaterialDialog alert = new MaterialDialog(fragment.getHostActivity(),
						  ModalDialog.INSTANCE);
						alert.title(R.string.app_name_title, null);
						alert.message(R.string.cannot_add_more_than_2_members, null, null);
						alert.positiveButton(R.string.purchase, null, new ActivityCallbackFunction(7, fragment));
						alert.negativeButton(R.string.no_thanks, null, null);
						alert.show();
						
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					AppUtils.showErrorDialog(
					  fragment.getHostActivity(),
					  AppUtils.formatWords(e.getLocalizedMessage()));
					
				}
				break;
			}
			
			default: {
				try {
					final Members membersRes = AppUtils.fromJson(Members.class, errorBody);
					AppLogger.log(membersRes.getMember());
					if ("1".equals(membersRes.getResponseCode())) {
						ToastHelper.show(fragment.getString(R.string.member_edited));
						ArrayList<Member> allMembers = fragment.getHomeActivity().getHomeViewModel().members.getValue();
						if (allMembers != null) {
							// fragment.position must index the member being edited; an
							// out-of-range value throws and is reported by the catch.
							member = allMembers.get(fragment.position);
						}
						if (member != null) {
							// The edited record takes the current month's earnings and withdrawal
							// from the old entry, so those figures survive the replacement.
							membersRes.getMember().get(0).setCurrent_month_earnings(member.getCurrent_month_earnings());
						}
						if (member != null) {
							membersRes.getMember().get(0).setCurrent_month_withdrawal(member.getCurrent_month_withdrawal());
						}
						if (fragment.getHomeActivity().getHomeViewModel().members.getValue() != null) {
							// Removing and then adding at the same index swaps the entry while
							// keeping its place in the list.
							fragment.getHomeActivity().getHomeViewModel().members.getValue().remove(fragment.position);
						}
						if (fragment.getHomeActivity().getHomeViewModel().members.getValue() != null) {
							fragment.getHomeActivity().getHomeViewModel().members.getValue().add(fragment.position, membersRes.getMember().get(0));
						}
						fragment.getHomeActivity().getHomeViewModel().members.setValue(fragment.getHomeActivity().getHomeViewModel().members.getValue());
						
						fragment.dismiss();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					AppUtils.showErrorDialog(
					  fragment.getHostActivity(),
					  AppUtils.formatWords(e.getLocalizedMessage()));
					
				}
			}
		}
	}
}
