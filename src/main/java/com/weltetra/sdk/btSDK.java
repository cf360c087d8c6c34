/*
 * Connects a Unity game to the OneLinkAds SDK through one lazily created btSDK instance, which
 * every static entry point reaches through Getinstance. SetActivity stores the activity and
 * context, doInitSdk starts the SDK, and doLogin sets up the interstitial, video, rewarded-video
 * and banner ad listeners only after the login succeeds. The static doShow and doLoad methods post
 * work to the activity's UI thread, where the instance methods check the login flag and the ad's
 * readiness before showing anything. Only the rewarded-video result is reported back to Unity;
 * every other listener just shows optional toasts.
 */
package com.weltetra.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.onelinkads.OneLinkAdsConstant;
import com.onelinkads.OneLinkAdsInterface;
import com.onelinkads.OneLinkAdsSDK;
import com.unity3d.player.UnityPlayer;

public class btSDK {

	private static btSDK _instance = null;
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static btSDK Getinstance() {
		if (_instance == null) {
			_instance = new btSDK();
		}
		return _instance;
	}
	/**
	 * Must run before doInitSdk, doLogin or any doShow or doLoad method, because those dereference
	 * _FAct and _context, which start as null.
	 */
	public static void SetActivity(Activity _act,Context _context){
		Getinstance()._FAct = _act;
		Getinstance()._context = _context;
	}
	Context _context = null;
	/**
	 * Set to true only in the login success callback and never reset here; every show and load
	 * method checks it.
	 */
	boolean _bIsLogin=false;
	private Activity _FAct;//Activity实例
	/**
	 * The same tag is used both to build the banner view and to look it up and load it, so the two
	 * must match.
	 */
	String mBanner_Call_Tag = "onelinkads_banner_bottom";
	/**
	 * Starts as false, so every toast guarded by this flag stays silent unless something sets it
	 * to true.
	 */
	boolean _IsShowLog = false;

	/**
	 * Initializes the SDK with a listener, forwards the activity's onCreate along with the saved
	 * state, and then opens the SDK's ads test activity on top of _FAct each time it runs.
	 */
	public static void doInitSdk(Bundle _savedInstanceState){
		OneLinkAdsSDK.getInstance().init(Getinstance()._context, true, new OneLinkAdsInterface.PayServiceNoticeListener() {
			@Override
			public void onOrderSuccess(String purchase_token) {
				// These two toasts ignore _IsShowLog and appear whenever the SDK calls this
				// listener.
				Toast.makeText(Getinstance()._context, "初始化成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onOrderFail(int error_state, String error_msg) {
				Toast.makeText(Getinstance()._context, "初始化失败", Toast.LENGTH_SHORT).show();
			}
		});
		OneLinkAdsSDK.getInstance().onCreate(Getinstance()._FAct, _savedInstanceState);
		OneLinkAdsSDK.getInstance().startAdsTestActivity(Getinstance()._FAct);
	}
	/**
	 * Ad setup depends entirely on this callback. If login is cancelled or fails, _bIsLogin stays
	 * false, so later show requests only reach the "not ready" branch.
	 */
	public static void doLogin(OneLinkAdsConstant.LoginType _login_type) {
		OneLinkAdsSDK.getInstance().login(Getinstance()._FAct,_login_type, new OneLinkAdsInterface.Callback<String>() {
			@Override
			public void onSuccess(String token) {
				// 登录成功回调
				Getinstance().doInitInterstitialAds();
				Getinstance().doInitVideoAds();
				Getinstance().doInitRewardedVideoAds();
				Getinstance().doInitBannerAdsView();
				// The flag is set after all four setups are registered, so the show methods only
				// pass their check once the listeners exist.
				Getinstance()._bIsLogin = true;
				if (Getinstance()._IsShowLog)
					Toast.makeText(Getinstance()._context, "游客登陆初始化成功", Toast.LENGTH_SHORT).show();
			}

			// Cancelling or failing does nothing here: no retry is made and nothing is reported to
			// Unity.
			@Override
			public void onCancel() {

			}

			@Override
			public void onFail(int error_state, String error_msg) {

			}
		});
	}

//---------------------------------- 插屏 --------------------------------------//
	public void doInitInterstitialAds() {
		// Each interstitial callback only shows an optional toast; no interstitial result reaches
		// Unity.
		OneLinkAdsSDK.getInstance().initInterstitialAds(_FAct, new OneLinkAdsInterface.AdsListener() {
			@Override
			public void onShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_显示", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onHide() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_关闭", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_显示异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToFetch() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_获取异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onClick() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_被点击", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAvailable(boolean isReady) {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_加载结果", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioStarted() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_音频开始", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioFinished() {
				if (_IsShowLog)
					Toast.makeText(_context, "插页_音频结束", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows the ad only when login has succeeded and the SDK reports an ad ready for this tag. If
	 * no ad is ready, the method returns silently and the caller is not told.
	 */
	public void _ShowInterstitial(){
		String call_tag = "20034_online_interstitialspic";
		if (_bIsLogin) {
			if (_IsShowLog)
				Toast.makeText(_context, "展示插页调用", Toast.LENGTH_SHORT).show();
			if (OneLinkAdsSDK.getInstance().isReadyInterstitialAds(_FAct,call_tag)) {
				OneLinkAdsSDK.getInstance().showInterstitialAds(_FAct, call_tag);
			}
		}
		else {
			if (_IsShowLog)
				Toast.makeText(_context, "展示插页调用，但是初始化登陆未准备好", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns at once; the login and readiness checks run later on _FAct's UI thread.
	 */
	public static void doShowInterstitialAds(){
		Getinstance()._FAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Getinstance()._ShowInterstitial();
			}
		});
	}

//---------------------------------- 视频 --------------------------------------//
	public void doInitVideoAds() {
		// Registers the interstitial-video listener with the same toast-only pattern as the
		// interstitial one.
		OneLinkAdsSDK.getInstance().initVideoAds(_FAct, new OneLinkAdsInterface.AdsListener() {
			@Override
			public void onShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_开始展示", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onHide() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_界面关闭", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_展示异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToFetch() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_获取异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onClick() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_被点击", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAvailable(boolean isReady) {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_加载结果", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioStarted() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_音频开始", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioFinished() {
				if (_IsShowLog)
					Toast.makeText(_context, "视频_音频结束", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void _ShowVideo(){
		// This tag string is also used by _ShowRewardedVideo.
		String call_tag = "20034_online_interstitialsvideo";
		if (_bIsLogin) {
			if (_IsShowLog)
				Toast.makeText(_context, "展示视频已调用", Toast.LENGTH_SHORT).show();
			
			if (OneLinkAdsSDK.getInstance().isReadyVideoAds(_FAct, call_tag)) {
				OneLinkAdsSDK.getInstance().showVideoAds(_FAct, call_tag);
			}
		}
		else {
			if (_IsShowLog)
				Toast.makeText(_context, "展示视频已调用，但是初始化登陆未准备好", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posts _ShowVideo to the UI thread and returns before any ad appears.
	 */
	public static void doShowVideoAds() {
		Getinstance()._FAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Getinstance()._ShowVideo();
			}
		});
	}
//---------------------------------- 奖励视频 --------------------------------------//
	
	public void doInitRewardedVideoAds() {
		// Takes two listeners: the first only shows toasts, and the second reports to Unity
		// whether the rewarded task was finished.
		OneLinkAdsSDK.getInstance().initRewardedVideoAds(_FAct, new OneLinkAdsInterface.AdsListener() {
			@Override
			public void onShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_开始展示", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onHide() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_界面关闭", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToShow() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_展示异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailedToFetch() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_获取异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onClick() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_被点击", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAvailable(boolean isReady) {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_加载结果", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioStarted() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_音频开始", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAudioFinished() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_音频结束", Toast.LENGTH_SHORT).show();
			}
		}, new OneLinkAdsInterface.IncentivizedAdsListener() {
			@Override
			public void onIncomplete() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_激励任务失败", Toast.LENGTH_SHORT).show();
				// Sends the string "false" to the AdsCenter object's OnRewardVideoAdsCompleted
				// method whatever the value of _IsShowLog, so the Unity side receives text and not
				// a boolean.
				UnityPlayer.UnitySendMessage("AdsCenter", "OnRewardVideoAdsCompleted", "false");
			}

			@Override
			public void onComplete() {
				if (_IsShowLog)
					Toast.makeText(_context, "奖励视频_激励任务完成", Toast.LENGTH_SHORT).show();
				// Sends "true" through the same Unity message, so the game can grant the reward.
				UnityPlayer.UnitySendMessage("AdsCenter", "OnRewardVideoAdsCompleted", "true");
			}
		});
	}

	void _ShowRewardedVideo(){
		// Uses the same call tag as _ShowVideo; only the rewarded-video isReady and show methods
		// differ.
		String call_tag = "20034_online_interstitialsvideo";
		if (_bIsLogin) {
			if (_IsShowLog)
				Toast.makeText(_context, "展示奖励视频已调用", Toast.LENGTH_SHORT).show();
			if (OneLinkAdsSDK.getInstance().isReadyRewardedVideoAds(_FAct, call_tag)) {
				OneLinkAdsSDK.getInstance().showRewardedVideoAds(_FAct, call_tag);
			}
		}
		else {
			if (_IsShowLog)
				Toast.makeText(_context, "展示奖励视频已调用，但是初始化登陆未准备好", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Posts _ShowRewardedVideo to the UI thread. The result arrives later through the Unity
	 * message, not through a return value.
	 */
	public static void doShowRewardedVideoAds(){
		Getinstance()._FAct.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Getinstance()._ShowRewardedVideo();
			}
		});
	}
//---------------------------------- banner --------------------------------------//
	View bannerAdsView = null;
	public void doInitBannerAdsView() {
		// Creates the banner view, placed at the bottom of the frame under mBanner_Call_Tag, and
		// keeps the returned view in bannerAdsView.
		bannerAdsView = OneLinkAdsSDK.getInstance().initBannerAdsView(_FAct,mBanner_Call_Tag, OneLinkAdsConstant.BannerPlaceOptions.FRAME_BOTTOM, new OneLinkAdsInterface.BannerListener() {
			@Override
			public void onAdLoaded(String call_tag) {
				if (_IsShowLog)
					Toast.makeText(_context, "横幅_加载完成", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdError(String call_tag,String banner_error_msg) {
				if (_IsShowLog)
					Toast.makeText(_context, "横幅_出现异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdClicked(String call_tag) {
				if (_IsShowLog)
					Toast.makeText(_context, "横幅_被点击", Toast.LENGTH_SHORT).show();
			}
		});
	}
	public void _LoadBannerAds(){
		if (_bIsLogin) {
			if (_IsShowLog)
				Toast.makeText(_context, "展示横幅已调用", Toast.LENGTH_SHORT).show();
			// Loads only when the SDK can find a banner view for the tag, which requires
			// doInitBannerAdsView to have run after login; otherwise it does nothing.
			if(OneLinkAdsSDK.getInstance().getBannerAdsViewByCallTag(_FAct, mBanner_Call_Tag) != null)
				OneLinkAdsSDK.getInstance().loadBannerAdsView(_FAct, mBanner_Call_Tag);
		}
		else {
			if (_IsShowLog)
				Toast.makeText(_context, "展示横幅已调用，但是初始化登陆未准备好", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Posts the banner load to the UI thread; load results arrive through the BannerListener
	 * toasts.
	 */
	public static void doLoadBannerAdsView() {
		Getinstance()._FAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Getinstance()._LoadBannerAds();
			}
		});
	}
}
