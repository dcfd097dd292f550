// A plain stand-in for the ads SDK's NetworkExtras type.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
