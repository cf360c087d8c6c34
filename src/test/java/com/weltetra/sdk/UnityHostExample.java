/*
 * Calls the plug-in's static entry points as a game would, init, then guest login, then each ad
 * format, on a Robolectric activity with logs printed to standard output; it asserts nothing.
 */
package com.weltetra.sdk;

import android.app.Activity;

import com.onelinkads.OneLinkAdsConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part, and no more: calls the plug-in's entry points as the game does. Run it with
 * mvn -q test -Dtest=UnityHostExample; the log shows each call reaching the ad SDK and the reward
 * reaching Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		btSDK.SetActivity(activity, activity);
		btSDK.doInitSdk(null);
		// Login comes before the show calls, which btSDKTest expects to be dropped when made
		// before login.
		btSDK.doLogin(OneLinkAdsConstant.LoginType.GUEST);
		btSDK.doShowInterstitialAds();
		btSDK.doShowVideoAds();
		btSDK.doShowRewardedVideoAds();
		btSDK.doLoadBannerAdsView();
	}
}
