// A plain stand-in for the ads SDK's AdSize: an anchored adaptive banner keeps the width and is 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// Fixed at 50 dp high here, unlike the ads SDK, which picks the height of an adaptive
		// banner from the device.
		return new AdSize(width, 50);
	}

	public int getWidthInPixels(Context context) {
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
