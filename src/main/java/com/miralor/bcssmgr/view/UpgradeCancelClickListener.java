/*
 * The empty onClick relies on AlertDialog closing itself after any button click.
 * newerServerVersionAsksForUpgradeAndCancelKeepsAppClosed checks that no screen is started
 * afterwards.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

/**
 * Cancel of the upgrade dialog: the dialog closes and the login screen stays, so the app is not
 * opened without the new version.
 */
final class UpgradeCancelClickListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
	}

	UpgradeCancelClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	final LoginActivity activity;
}
