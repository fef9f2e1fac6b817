// Stand-in for the Tnk ad SDK (an ad service, not rebuilt): the answer of a points call.
package com.tnkfactory.ad;

import android.content.Context;

public interface ServiceCallback {
	void onReturn(Context context, Object result);
}
