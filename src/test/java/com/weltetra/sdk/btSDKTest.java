/*
 * Checks btSDK against the OneLinkAds and UnityPlayer stubs, which log calls under the tags
 * OneLinkAds and Unity; tests read those logs through ShadowLog and the toasts through
 * ShadowToast. setUp builds a fresh activity and forces _bIsLogin false, so each test starts
 * logged out.
 */
package com.weltetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.onelinkads.OneLinkAdsConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class btSDKTest {

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		btSDK.SetActivity(activity, activity);
		btSDK.Getinstance()._IsShowLog = true;
		btSDK.Getinstance()._bIsLogin = false;
	}

	/**
	 * Returns the messages logged under one tag, in order; Robolectric resets ShadowLog for each
	 * test.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Clears the login toast afterwards so it never counts in a test's toast checks.
	 */
	private static void login() {
		btSDK.doLogin(OneLinkAdsConstant.LoginType.GUEST);
		ShadowToast.reset();
	}

	@Test
	public void initSdkInitialisesTheSdkAndOpensItsTestActivity() {
		btSDK.doInitSdk(null);
		assertEquals(Arrays.asList("init debug=true", "onCreate", "startAdsTestActivity"), logs("OneLinkAds"));
	}

	@Test
	public void guestLoginInitialisesAllFourFormats() {
		btSDK.doLogin(OneLinkAdsConstant.LoginType.GUEST);
		assertTrue(ShadowToast.showedToast("游客登陆初始化成功"));
		assertTrue(btSDK.Getinstance()._bIsLogin);
		// When a load comes later, the stub finds the banner's listener by the tag given here.
		assertEquals(Arrays.asList("login GUEST", "initInterstitialAds", "initVideoAds", "initRewardedVideoAds",
				"initBannerAdsView onelinkads_banner_bottom FRAME_BOTTOM"), logs("OneLinkAds"));
	}

	@Test
	public void interstitialIsShownAfterLogin() {
		login();
		btSDK.doShowInterstitialAds();
		// The stub runs onShow and onHide before the call returns, so both toasts already exist.
		assertTrue(ShadowToast.showedToast("插页_显示"));
		assertTrue(ShadowToast.showedToast("插页_关闭"));
		// Uses contains rather than equals, since the log also holds the login and init calls.
		assertTrue(logs("OneLinkAds").contains("showInterstitialAds 20034_online_interstitialspic"));
	}

	@Test
	public void videoIsShownAfterLogin() {
		login();
		btSDK.doShowVideoAds();
		assertTrue(ShadowToast.showedToast("视频_开始展示"));
		assertTrue(logs("OneLinkAds").contains("showVideoAds 20034_online_interstitialsvideo"));
	}

	@Test
	public void rewardedVideoReportsItsRewardToUnity() {
		login();
		btSDK.doShowRewardedVideoAds();
		assertTrue(ShadowToast.showedToast("奖励视频_激励任务完成"));
		// The stub's rewarded show always completes, so the reward reaches UnityPlayer, which logs
		// it as object.method(message).
		assertEquals(Arrays.asList("AdsCenter.OnRewardVideoAdsCompleted(true)"), logs("Unity"));
	}

	@Test
	public void bannerIsLoadedAfterLogin() {
		login();
		btSDK.doLoadBannerAdsView();
		assertTrue(ShadowToast.showedToast("横幅_加载完成"));
	}

	@Test
	public void beforeLoginEveryShowAndLoadIsDropped() {
		btSDK.doShowInterstitialAds();
		btSDK.doShowVideoAds();
		btSDK.doShowRewardedVideoAds();
		btSDK.doLoadBannerAdsView();
		assertTrue(ShadowToast.showedToast("展示插页调用，但是初始化登陆未准备好"));
		assertTrue(ShadowToast.showedToast("展示视频已调用，但是初始化登陆未准备好"));
		assertTrue(ShadowToast.showedToast("展示奖励视频已调用，但是初始化登陆未准备好"));
		assertTrue(ShadowToast.showedToast("展示横幅已调用，但是初始化登陆未准备好"));
		// Four toasts, one warning per call and nothing more.
		assertEquals(4, ShadowToast.shownToastCount());
		assertTrue(logs("OneLinkAds").isEmpty());
		assertTrue(logs("Unity").isEmpty());
	}
}
