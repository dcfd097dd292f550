// A plain stand-in for the ads SDK's MediationAdapter type.
package com.google.android.gms.ads.mediation;

/**
 * Empty in this stub, unlike the ads SDK's MediationAdapter, which declares onDestroy, onPause and
 * onResume.
 */
public interface MediationAdapter {
}
