/*
 * Groups Robolectric shadows as static nested classes, and the private constructor keeps the
 * holder from being created. The four empty shadows add no fakes of their own. RealActivityGroup
 * and RealTabActivity inherit the getParent fallback from ParentActivity.
 */
package com.miralor.bcssmgr.shadows;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host gaps of Robolectric for tabs whose content is an Intent (TabActivity, ActivityGroup,
 * LocalActivityManager): with these shadows, listed in robolectric.properties, the framework's
 * real tab code runs, and a child's getParent() is its real parent.
 */
public final class HostShadows {
	private HostShadows() {
	}

	/** The sandbox check that LocalActivityManager's start path asks for: never a sandbox intent. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class SdkSandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Returning false sends every intent down the ordinary start path. isInAndroidSdk =
			// false because the class is hidden from the public SDK and is matched by name.
			return false;
		}
	}

	/** getParent() falls back to the real mParent that LocalActivityManager sets. */
	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity {
		@RealObject
		Activity realActivity;

		@Implementation
		@Override
		protected Activity getParent() {
			// A parent already known to Robolectric wins, and the framework field is read only
			// when that is null.
			Activity parent = super.getParent();
			// Reads the private field by reflection, so the name must match the Activity class of
			// the Android version under test.
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	/**
	 * Extends ParentActivity so ActivityGroup instances keep the getParent fallback under their
	 * own shadow.
	 */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ParentActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ParentActivity {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
