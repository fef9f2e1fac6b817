/*
 * Extension entry point returning a new TnkAdContext for any context type; initialize and dispose
 * do nothing.
 */
package com.alrono.tnk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class TnkAdExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new TnkAdContext();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void initialize() {
		
	}

}
