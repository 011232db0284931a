/*
 * Drives MainActivity under Robolectric through its grid: launch, tapping cells to play sounds,
 * long-pressing to save a sound to Downloads and enter it in the media store, and the dialog that
 * the back key shows. Each test calls start(), which runs Host.setUp before building the activity,
 * then feeds clicks to the grid through tap, longPress and save. After each click, the checks read
 * the outcome back through savedRows, assertPlays, the Settings values and the toasts. The
 * controller field keeps the latest built activity so that a test can drive its lifecycle.
 */
package net.cysatix.ilovemeow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set by start(); leavingReleasesThePlayer walks it through pause, stop and destroy.
	 */
	private ActivityController<MainActivity> controller;

	/** A media store that can't add a row: its insert returns null. */
	public static class FailingMediaStore extends MediaStoreStandIn {
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}
	}

	/**
	 * Host.setUp must come first, since Robolectric's player opens only sources that already have
	 * media info; setup() then runs the activity through create, start and resume.
	 */
	private MainActivity start() throws IOException {
		Host.setUp();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private void tap(MainActivity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridView1);
		// No view is passed, and the id equals the position.
		grid.performItemClick(null, position, position);
	}

	/**
	 * Position n maps to cat(n+1).mp3, so position 4 gives cat5.mp3.
	 */
	private File savedFile(int position) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"cat" + (position + 1) + ".mp3");
	}

	/** Long-presses the cell and checks the dialog that it shows. */
	private AlertDialog longPress(MainActivity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridView1);
		// Calls the listener directly. The three items map to tests as item 0 for a plain save,
		// item 1 for ringtone and item 2 for notification.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.dialog_title), shadowOf(dialog).getTitle());
		assertArrayEquals(new CharSequence[] {activity.getString(R.string.dialog_button1),
				activity.getString(R.string.dialog_button2), activity.getString(R.string.dialog_button3)},
				shadowOf(dialog).getItems());
		return dialog;
	}

	private void save(MainActivity activity, int position, int item) {
		shadowOf(longPress(activity, position)).clickOnItem(item);
		// Idling the main looper lets work posted by the click finish before the caller checks
		// files, rows or toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Checks the saved file's bytes and returns its media store rows as uri, flags and type. */
	private List<String> savedRows(MainActivity activity, int position) throws IOException {
		File file = savedFile(position);
		InputStream sound = activity.getResources().openRawResource(
				activity.getResources().getIdentifier("cat" + (position + 1), "raw", activity.getPackageName()));
		// The buffer is sized by available() and filled by one read, then compared with the whole
		// saved file.
		byte[] raw = new byte[sound.available()];
		sound.read(raw);
		sound.close();
		assertArrayEquals(raw, Files.readAllBytes(file.toPath()));
		List<String> rows = new ArrayList<>();
		Uri table = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		Cursor cursor = activity.getContentResolver().query(table,
				new String[] {"_id", "is_ringtone", "is_notification", "is_alarm", "is_music", "mime_type"},
				"_data=?", new String[] {file.getAbsolutePath()}, null);
		while (cursor.moveToNext()) {
			// Each row becomes "uri flags type", with the four flags written as digits with no
			// separator; "1110" means ringtone, notification and alarm are set and music is not.
			rows.add(ContentUris.withAppendedId(table, cursor.getLong(0)) + " " + cursor.getInt(1) + cursor.getInt(2)
					+ cursor.getInt(3) + cursor.getInt(4) + " " + cursor.getString(5));
		}
		cursor.close();
		return rows;
	}

	private void assertPlays(MediaPlayer player, int rawId) {
		// The source resource id shows which raw sound was opened, and position 0 shows playback
		// started from the beginning.
		assertEquals(rawId, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertEquals(0, player.getCurrentPosition());
	}

	/** Saves again while the media store can't add the row: the setting keeps uri and no toast shows. */
	private void saveWithFailingInsert(MainActivity activity, int position, int item, String setting, String uri) {
		Robolectric.setupContentProvider(FailingMediaStore.class, MediaStore.AUTHORITY);
		int toasts = ShadowToast.shownToastCount();
		save(activity, position, item);
		assertEquals(uri, Settings.System.getString(activity.getContentResolver(), setting));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	private AlertDialog pressBack(MainActivity activity) {
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		return dialog;
	}

	@Test
	public void launchShowsSixtyFourCatsInOrder() throws IOException {
		GridView grid = start().findViewById(R.id.gridView1);
		assertEquals(64, grid.getAdapter().getCount());
		int[] expected = {R.drawable.cat1, R.drawable.cat2, R.drawable.cat64};
		int[] positions = {0, 1, 63};
		for (int i = 0; i < positions.length; i++) {
			ImageView cell = (ImageView) grid.getAdapter().getView(positions[i], null, grid);
			assertEquals(expected[i], shadowOf(cell.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backAsksBeforeExit() throws IOException {
		MainActivity activity = start();
		// The positive button opens the app's market page and leaves the activity running; the
		// negative button finishes it.
		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=net.cysatix.ilovemeow"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		// A fresh activity is needed because the earlier one is finishing; cancelling its dialog
		// also finishes, and no activity is started.
		activity = start();
		pressBack(activity).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tapPlaysStopsAndSwitches() throws IOException {
		MainActivity activity = start();
		// A player exists before any tap, and the first tap releases it (END) before playing the
		// tapped sound.
		MediaPlayer first = activity.player;
		tap(activity, 4);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertPlays(activity.player, R.raw.cat5);

		MediaPlayer playing = activity.player;
		// A second tap on the playing cell stops the player without releasing it; a third tap
		// releases the stopped player and plays from the start again.
		tap(activity, 4);
		assertFalse(playing.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playing).getState());

		tap(activity, 4);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		assertPlays(activity.player, R.raw.cat5);

		playing = activity.player;
		// Tapping a different cell releases the current player, here moving from cat5 to cat64 and
		// then to cat1.
		tap(activity, 63);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		assertPlays(activity.player, R.raw.cat64);
		tap(activity, 0);
		assertPlays(activity.player, R.raw.cat1);
	}

	@Test
	public void leavingReleasesThePlayer() throws IOException {
		MainActivity activity = start();
		tap(activity, 9);
		MediaPlayer player = activity.player;
		// After destroy, the player is released and the activity's field is cleared.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(null, activity.player);
	}

	@Test
	public void saveCopiesTheSoundToDownloads() throws IOException {
		MainActivity activity = start();
		// Cancelling the dialog must write no file.
		longPress(activity, 4).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(savedFile(4).exists());

		save(activity, 4, 0);
		String uri = MediaStore.Audio.Media.getContentUriForPath(savedFile(4).getAbsolutePath()) + "/1";
		assertEquals(List.of(uri + " 1110 audio/mp3"), savedRows(activity, 4));
		assertEquals(activity.getString(R.string.saved) + " " + savedFile(4).getParent(), ShadowToast.getTextOfLatestToast());

		// Saving again overwrites the file: savedRows checks its bytes again.
		Files.write(savedFile(4).toPath(), new byte[100000]);
		save(activity, 4, 0);
		savedRows(activity, 4);
	}

	@Test
	public void ringtoneReplacesEarlierRow() throws IOException {
		MainActivity activity = start();
		save(activity, 9, 1);
		save(activity, 9, 1);
		// Two ringtone saves of the same file leave one row with id 2, so the first row was
		// deleted rather than reused; its flags are 1000.
		String uri = MediaStore.Audio.Media.getContentUriForPath(savedFile(9).getAbsolutePath()) + "/2";
		assertEquals(List.of(uri + " 1000 audio/mp3"), savedRows(activity, 9));
		assertEquals(uri, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
		assertEquals(activity.getString(R.string.it_is_done), ShadowToast.getTextOfLatestToast());
		saveWithFailingInsert(activity, 9, 1, Settings.System.RINGTONE, uri);
	}

	@Test
	public void notificationSetsTheSound() throws IOException {
		MainActivity activity = start();
		save(activity, 63, 2);
		// A notification save sets only the notification flag, giving 0100.
		String uri = MediaStore.Audio.Media.getContentUriForPath(savedFile(63).getAbsolutePath()) + "/1";
		assertEquals(List.of(uri + " 0100 audio/mp3"), savedRows(activity, 63));
		assertEquals(uri, Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
		assertEquals(activity.getString(R.string.it_is_done), ShadowToast.getTextOfLatestToast());
		saveWithFailingInsert(activity, 63, 2, Settings.System.NOTIFICATION_SOUND, uri);
	}
}
