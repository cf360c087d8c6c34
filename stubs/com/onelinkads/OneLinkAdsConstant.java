// Stand-in for the OneLinkAds ad SDK's constants; not the real SDK.
package com.onelinkads;

public class OneLinkAdsConstant {

	public enum LoginType { GUEST }

	public enum BannerPlaceOptions { FRAME_BOTTOM }
}
