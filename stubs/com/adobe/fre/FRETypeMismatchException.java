// Stand-in for the AIR runtime's Java API (not the real runtime).
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}
