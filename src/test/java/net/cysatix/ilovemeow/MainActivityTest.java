package net.cysatix.ilovemeow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private AlertDialog pressBack(MainActivity activity) {
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		return dialog;
	}

	@Test
	public void launchShowsSixtyFourCatsInOrder() {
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
	public void backAsksBeforeExit() {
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
}
