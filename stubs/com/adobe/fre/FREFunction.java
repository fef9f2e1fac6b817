// Stand-in for the AIR runtime's Java API (not the real runtime): a function AIR calls by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext ctx, FREObject[] args);
}
