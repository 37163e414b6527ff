// Stands in for the TalkingData game analytics SDK's items: each call writes what it was given
// as one Log line.
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String pItem, int pItemNumber, int pPriceInVirtualCurrency) {
		TalkingDataGA.log("onPurchase", pItem, pItemNumber, pPriceInVirtualCurrency);
	}

	public static void onUse(String pItem, int pItemNumber) {
		TalkingDataGA.log("onUse", pItem, pItemNumber);
	}
}
