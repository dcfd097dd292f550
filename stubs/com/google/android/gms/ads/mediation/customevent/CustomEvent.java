// A plain stand-in for the ads SDK's CustomEvent type.
package com.google.android.gms.ads.mediation.customevent;

/**
 * Empty in this stub, unlike the ads SDK's CustomEvent, which declares onDestroy, onPause and
 * onResume.
 */
public interface CustomEvent {
}
