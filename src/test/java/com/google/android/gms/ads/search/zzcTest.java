/*
 * Checks a builder whose three add methods and zzd each return the builder itself, with each extra
 * or bundle filed under its class in builder.zza's maps and the zzd string kept in zzb.
 */
package com.google.android.gms.ads.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzcTest {
	/**
	 * Empty implementations whose only role is to be distinct classes that key the maps.
	 */
	static class Extras implements NetworkExtras {
	}

	static class Adapter implements MediationAdapter {
	}

	static class Event implements CustomEvent {
	}

	@Test
	public void settersChainHandOnTheirExtrasAndStoreTheQuery() {
		zzc builder = new zzc();
		Extras extras = new Extras();
		Bundle adapterBundle = new Bundle(), eventBundle = new Bundle();
		assertSame(builder, builder.zza(extras).zzb(Adapter.class, adapterBundle).zzc(Event.class, eventBundle).zzd("gripe"));
		assertSame(extras, builder.zza.zza.get(Extras.class));
		assertSame(adapterBundle, builder.zza.zzb.get(Adapter.class));
		assertSame(eventBundle, builder.zza.zzc.get(Event.class));
		assertEquals("gripe", builder.zzb);
		// A later zzd replaces the earlier string, and null is stored as given.
		builder.zzd("asma");
		assertEquals("asma", builder.zzb);
		builder.zzd(null);
		assertNull(builder.zzb);
	}
}
