/*
 * Describes the logged-in request for the user's credit balance, sent with the login token.
 */
package com.belnetix.ui;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

final class CredBalanceRequest extends BaseLoginRequest {
	final MyWalletActivity activity;

	CredBalanceRequest(MyWalletActivity activity, String token) {
		super(token);
		this.activity = activity;
	}

	@Override
	public final String getUrl() {
		// The path is resolved to a full URL by ApiHelper.
		return ApiHelper.getInstance().buildUrl(
				(CharSequence) "/client/user/credBala");
	}
}
