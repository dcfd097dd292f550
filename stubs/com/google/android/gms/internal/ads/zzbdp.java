// A plain stand-in for the ads SDK's request builder that zzc hands on to: it keeps what it is handed.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.HashMap;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzbdp {
	public final HashMap<Class<?>, NetworkExtras> zza = new HashMap<>();
	public final HashMap<Class<?>, Bundle> zzb = new HashMap<>();
	public final HashMap<Class<?>, Bundle> zzc = new HashMap<>();

	public void zzb(NetworkExtras extras) {
		zza.put(extras.getClass(), extras);
	}

	public void zzc(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
		zzb.put(adapterClass, bundle);
	}

	public void zzd(Class<? extends CustomEvent> customEventClass, Bundle bundle) {
		zzc.put(customEventClass, bundle);
	}
}
