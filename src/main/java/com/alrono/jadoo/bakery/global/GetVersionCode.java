/*
 * Prints a fixed version string to standard output when run.
 */
package com.alrono.jadoo.bakery.global;

public class GetVersionCode {

public static void main(String[] args){
	System.out.println("48.0.0");
}
}
