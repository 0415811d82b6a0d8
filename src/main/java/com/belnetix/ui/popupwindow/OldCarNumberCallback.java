/*
 * Receives the chosen, removed, or single remaining account from the car number list.
 */
package com.belnetix.ui.popupwindow;

import belnetix.base.model.SavedAccount;

public interface OldCarNumberCallback
	{
		void onAccountChosen(SavedAccount account);

		void onOnlyAccountLeft(SavedAccount account);

		void onAccountRemoved(SavedAccount removeAccount);
	}
