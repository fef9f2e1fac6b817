// Stand-in for the Tnk ad SDK (an ad service, not rebuilt): what an ad tells its caller.
package com.tnkfactory.ad;

public interface TnkAdListener {
	void onLoad();

	void onShow();

	void onClose(int type);

	void onFailure(int code);
}
