/*
 * Spends points through TnkSession.purchaseItem, using an item code and point count read from the
 * two arguments. It then dispatches tnk_purchase_item_completed with a JSON text. An argument
 * error is printed and the call returns before any purchase starts.
 */
package com.alrono.tnk;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;

public class TnkSessionPurchaseItemtFunction implements FREFunction{
	String itemCode;
	int itemValue; // 차감할 포인트 개수
	FREContext freContext;
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("TnkSessionPurchaseItemtFunction","TnkSessionPurchaseItemtFunction.call");
		freContext=ctx;
		try {
			itemCode=args[0].getAsString();
			itemValue=args[1].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
			return null;
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
			return null;
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
			return null;
		}
		TnkSession.purchaseItem(freContext.getActivity(), itemValue, itemCode, true, new ServiceCallback() 
		{
			@Override
			public void onReturn(final Context context, final Object result) 
			{
				// Index 0 is logged as the current point total and index 1 as the transaction id;
				// a negative id marks failure. So {120, 57} sends currentpoint 120 with acc ok,
				// while {0, -1} sends acc error.
				long[] ret = (long[])result;
				if (ret[1] < 0)
				{
					// 실패 경우
					freContext.dispatchStatusEventAsync(StatusContext.TNK_PURCHASE_ITEM_COMPLETED, "{  \"acc\":\"error\" }");
				} else {
					// 성공 경우
					Log.d("tnkad","current point = " + ret[0] + ", transaction id = " + ret[1]);
					freContext.dispatchStatusEventAsync(StatusContext.TNK_PURCHASE_ITEM_COMPLETED, "{  \"currentpoint\" :" + ret[0] +" , \"acc\":\"ok\" }");
				}
			}
		});
		return null;
	}
	
}
