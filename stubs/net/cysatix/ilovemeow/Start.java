package net.cysatix.ilovemeow;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start. Robolectric, the app's Android host here, runs only inside JUnit, so this runner
 * sets the host up, brings MainActivity up the way Android's launcher does and prints what its
 * screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.setUp();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView1);
		System.out.println(activity.getTitle() + " shows a grid of " + grid.getAdapter().getCount() + " cats");
	}
}
