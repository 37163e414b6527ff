// Stands in for the TalkingData game analytics SDK's account: each call writes the account and
// what it was given as one Log line.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS, REGISTERED, ND91 }

	public enum Gender { MALE, FEMALE }

	private final String mAccountId;

	private TDGAAccount(String pAccountId) {
		mAccountId = pAccountId;
	}

	public static TDGAAccount setAccount(String pAccountId) {
		TalkingDataGA.log("setAccount", pAccountId);
		return new TDGAAccount(pAccountId);
	}

	public void setAccountType(AccountType pAccountType) {
		log("setAccountType", pAccountType);
	}

	public void setAccountName(String pAccountName) {
		log("setAccountName", pAccountName);
	}

	public void setLevel(int pLevel) {
		log("setLevel", pLevel);
	}

	public void setGender(Gender pGender) {
		log("setGender", pGender);
	}

	public void setAge(int pAge) {
		log("setAge", pAge);
	}

	public void setGameServer(String pGameServer) {
		log("setGameServer", pGameServer);
	}

	private void log(String pCall, Object pValue) {
		TalkingDataGA.log("account[" + mAccountId + "]." + pCall, pValue);
	}
}
