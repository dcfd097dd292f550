// A plain stand-in for the AdMob library, not the ad service: the banner is one solid view, the
// interstitial shows nothing and reports itself closed, and the SDK reports itself ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		setObject(new View(ba.context));
		getObject().setBackgroundColor(0xFFFF9800);
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			setObject(adUnitId);
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/**
		 * Ready at once with no request made, whereas the AdMob interstitial becomes ready only
		 * after an ad has loaded.
		 */
		public void LoadAd(BA ba) {
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		/** Shows nothing; the ad is closed at once, which the module hears as eventName_adclosed. */
		public void Show(BA ba) {
			ready = false;
			ba.raiseEventFromUI(this, eventName + "_adclosed");
		}
	}

	public static class MobileAdsWrapper {
		/** Returns the sender of the mobileads_ready event that follows on the main thread. */
		public Object Initialize(BA ba) {
			ba.raiseEventFromUI(this, "mobileads_ready");
			return this;
		}
	}
}
