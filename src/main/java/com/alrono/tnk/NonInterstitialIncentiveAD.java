/*
 * Prepares an interstitial ad for the __tnk_cpc__ placement and shows it on load while isOkToShow
 * holds true. Close, show and failure callbacks do nothing, and no event reaches AIR.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class NonInterstitialIncentiveAD  implements FREFunction{

	private Boolean isOkToShow;
	private FREContext ctx;

	@Override
	public FREObject call(final FREContext freCtxt, FREObject[] freParams) {
		Log.i("NonIncentiveAD","NonInterstitialIncentiveAD.call");
		ctx = freCtxt;
		// Set before preparing so the onLoad check sees true; this field and ctx are shared by
		// every call on this instance.
		isOkToShow = true;

		TnkSession.prepareInterstitialAd(ctx.getActivity(), "__tnk_cpc__", new TnkAdListener() {
			@Override
			public void onClose(int type) {
			}

			@Override
			public void onShow() {
			}

			@Override
			public void onFailure(int errCode) {
			}

			//실제로 광고가 다운로드 되어 보여질 준비가 되는 경우 호출
			@Override
			public void onLoad() {
				Log.i("NonIncentiveAD","TnkAdListener.onLoad");
				//준비가 되면 바로 보여줍니다.
				if (isOkToShow) {
					TnkSession.showInterstitialAd(ctx.getActivity());
				} 
			}
		});
		return null;
	}

}
