// Stand-in for the OneLinkAds ad SDK; not the real SDK. It serves no ads and takes no payment: every
// call is logged under the tag OneLinkAds, a shown ad runs its listener at once, and a rewarded ad
// always completes.
package com.onelinkads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneLinkAdsSDK {

	private static final String TAG = "OneLinkAds";
	private static final OneLinkAdsSDK INSTANCE = new OneLinkAdsSDK();

	private Context context;
	private OneLinkAdsInterface.AdsListener interstitial, video, rewarded;
	private OneLinkAdsInterface.IncentivizedAdsListener reward;
	private final Map<String, View> banners = new HashMap<>();
	private final Map<String, OneLinkAdsInterface.BannerListener> bannerListeners = new HashMap<>();

	public static OneLinkAdsSDK getInstance() {
		return INSTANCE;
	}

	// No order is ever paid here, so neither listener method is called.
	public void init(Context context, boolean debug, OneLinkAdsInterface.PayServiceNoticeListener listener) {
		this.context = context;
		Log.i(TAG, "init debug=" + debug);
	}

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");
	}

	public void startAdsTestActivity(Activity activity) {
		Log.i(TAG, "startAdsTestActivity");
	}

	public void login(Activity activity, OneLinkAdsConstant.LoginType type, OneLinkAdsInterface.Callback<String> callback) {
		Log.i(TAG, "login " + type);
		callback.onSuccess(UUID.randomUUID().toString());
	}

	public void initInterstitialAds(Activity activity, OneLinkAdsInterface.AdsListener listener) {
		Log.i(TAG, "initInterstitialAds");
		interstitial = listener;
	}

	public boolean isReadyInterstitialAds(Activity activity, String call_tag) {
		Log.i(TAG, "isReadyInterstitialAds " + call_tag);
		return interstitial != null;
	}

	public void showInterstitialAds(Activity activity, String call_tag) {
		Log.i(TAG, "showInterstitialAds " + call_tag);
		show(interstitial, null);
	}

	public void initVideoAds(Activity activity, OneLinkAdsInterface.AdsListener listener) {
		Log.i(TAG, "initVideoAds");
		video = listener;
	}

	public boolean isReadyVideoAds(Activity activity, String call_tag) {
		Log.i(TAG, "isReadyVideoAds " + call_tag);
		return video != null;
	}

	public void showVideoAds(Activity activity, String call_tag) {
		Log.i(TAG, "showVideoAds " + call_tag);
		show(video, null);
	}

	public void initRewardedVideoAds(Activity activity, OneLinkAdsInterface.AdsListener listener,
			OneLinkAdsInterface.IncentivizedAdsListener incentivizedListener) {
		Log.i(TAG, "initRewardedVideoAds");
		rewarded = listener;
		reward = incentivizedListener;
	}

	public boolean isReadyRewardedVideoAds(Activity activity, String call_tag) {
		Log.i(TAG, "isReadyRewardedVideoAds " + call_tag);
		return rewarded != null;
	}

	public void showRewardedVideoAds(Activity activity, String call_tag) {
		Log.i(TAG, "showRewardedVideoAds " + call_tag);
		show(rewarded, reward);
	}

	private void show(OneLinkAdsInterface.AdsListener listener, OneLinkAdsInterface.IncentivizedAdsListener incentivized) {
		listener.onShow();
		if (incentivized != null)
			incentivized.onComplete();
		listener.onHide();
	}

	public View initBannerAdsView(Activity activity, String call_tag, OneLinkAdsConstant.BannerPlaceOptions place,
			OneLinkAdsInterface.BannerListener listener) {
		Log.i(TAG, "initBannerAdsView " + call_tag + " " + place);
		View view = new View(activity);
		banners.put(call_tag, view);
		bannerListeners.put(call_tag, listener);
		return view;
	}

	public View getBannerAdsViewByCallTag(Activity activity, String call_tag) {
		Log.i(TAG, "getBannerAdsViewByCallTag " + call_tag);
		return banners.get(call_tag);
	}

	public void loadBannerAdsView(Activity activity, String call_tag) {
		Log.i(TAG, "loadBannerAdsView " + call_tag);
		bannerListeners.get(call_tag).onAdLoaded(call_tag);
	}
}
