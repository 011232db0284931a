package net.cysatix.ilovemeow;

import android.content.Context;
import android.content.res.Resources;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Sets up Robolectric, the app's Android host, for what a phone gives the app: a player that opens
 * the app's raw sounds, and a media store. Robolectric's MediaPlayer opens only the sources it has
 * media info for, so each raw sound gets its duration here; MediaStoreStandIn is the media store.
 * The start and the tests call setUp() before MainActivity comes up.
 */
public final class Host {

	public static void setUp() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		for (int n = 1; n <= 64; n++) {
			int id = res.getIdentifier("cat" + n, "raw", context.getPackageName());
			// The sounds are MP3s at 32 kbit/s, 4 bytes a millisecond. MediaPlayer.create(context, id)
			// opens them as android.resource://<package>/<id>.
			InputStream sound = res.openRawResource(id);
			int duration = sound.available() / 4;
			sound.close();
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(duration, 0));
		}
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
	}
}
