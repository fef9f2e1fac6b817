/*
 * Prepares an interstitial ad for the fixed placement __tnk_ppi__ and shows it once TnkSession
 * reports it loaded. Failures are only logged, and no event goes back to AIR.
 */
package com.alrono.tnk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class InterstitialIncentiveAD implements FREFunction  {

	private Boolean isOkToShow;
	private FREContext ctx;

	@Override
	public FREObject call(final FREContext freCtxt, FREObject[] freParams) {
		Log.i("InterstitialIncentiveAD","InterstitialIncentiveAD.call");
		// The listener's onLoad reads this field, so a newer call changes the activity an earlier
		// pending load shows on.
		ctx = freCtxt;

		TnkSession.prepareInterstitialAd(ctx.getActivity(), "__tnk_ppi__", new TnkAdListener() {
			@Override
			public void onClose(int type) {
			}

			@Override
			public void onShow() {
			}

			@Override
			public void onFailure(int errCode) {
				Log.i("InterstitialIncentiveAD", "TnkAdListener.onFailure # " + errCode);
			}

			//실제로 광고가 다운로드 되어 보여질 준비가 되는 경우 호출
			@Override
			public void onLoad() {
				Log.i("InterstitialIncentiveAD","TnkAdListener.onLoad");
				//준비가 되면 바로 보여줍니다.
				TnkSession.showInterstitialAd(ctx.getActivity());
			}
		});
		
		return null;
	}

}
