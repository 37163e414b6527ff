// Stands in for the TalkingData game analytics SDK's virtual currency: each call writes what it
// was given as one Log line.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onChargeRequest(String pOrderId, String pIapId, double pCurrencyAmount,
			String pCurrencyType, double pVirtualCurrencyAmount, String pPaymentType) {
		TalkingDataGA.log("onChargeRequest", pOrderId, pIapId, pCurrencyAmount, pCurrencyType,
				pVirtualCurrencyAmount, pPaymentType);
	}

	public static void onChargeSuccess(String pOrderId) {
		TalkingDataGA.log("onChargeSuccess", pOrderId);
	}

	public static void onReward(int pVirtualCurrencyAmount, String pReason) {
		TalkingDataGA.log("onReward", pVirtualCurrencyAmount, pReason);
	}
}
