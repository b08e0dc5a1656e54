// Stand-in for the points service's callback interface (the real ad SDK is not to be had here).
package com.laiye.chongchong;

public interface UpdatePointsListener {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
