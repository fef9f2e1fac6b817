// Stand-in for the AIR runtime's Java API (not the real runtime): the initializer that AIR loads.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
