/*
 * Chainable builder: network extras and adapter or custom-event bundles go straight to the zzbdp
 * held in zza, the query string is kept in zzb, and every setter returns this, so calls can follow
 * in any order.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.internal.ads.zzbdp;

public final class zzc {
  String zzb;
  final zzbdp zza = new zzbdp();

  public final zzc zza(final NetworkExtras extras) {
    zza.zzb(extras);
    return this;
  }

  public final zzc zzb(final Class<? extends MediationAdapter> adapterClass,
      final Bundle bundle) {
    zza.zzc(adapterClass, bundle);
    return this;
  }

  public final zzc zzc(final Class<? extends CustomEvent> customEventClass,
      final Bundle bundle) {
    zza.zzd(customEventClass, bundle);
    return this;
  }

  public final zzc zzd(final String query) {
    // A later call replaces the earlier query.
    this.zzb = query;
    return this;
  }
}
