package net.cysatix.ilovemeow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;

	private MainActivity start() throws IOException {
		Host.setUp();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private void tap(MainActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		grid.performItemClick(null, position, position);
	}

	private void assertPlays(MediaPlayer player, int rawId) {
		assertEquals(rawId, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertEquals(0, player.getCurrentPosition());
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
		GridView grid = (GridView) start().findViewById(R.id.gridView1);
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
		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=net.cysatix.ilovemeow"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		activity = start();
		pressBack(activity).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tapPlaysStopsAndSwitches() throws IOException {
		MainActivity activity = start();
		MediaPlayer first = activity.player;
		tap(activity, 4);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertPlays(activity.player, R.raw.cat5);

		MediaPlayer playing = activity.player;
		tap(activity, 4);
		assertFalse(playing.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playing).getState());

		tap(activity, 4);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		assertPlays(activity.player, R.raw.cat5);

		playing = activity.player;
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
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(null, activity.player);
	}
}
