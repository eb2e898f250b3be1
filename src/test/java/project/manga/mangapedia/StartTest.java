/*
 * Checks that the launcher is MangaListActivity and that it lists at least one manga, so a
 * launcher change or an empty database fails here.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.SherlockListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Also the README's start command: launches the manifest's MAIN/LAUNCHER activity, found through
 * the PackageManager, and prints its action bar title and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheMangaList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Screens.open casts without checking, so a launcher that isn't a SherlockListActivity
		// would throw ClassCastException on this assignment, before the class assertion runs.
		SherlockListActivity screen = Screens.open(launch);

		List<String> rows = Screens.rows(screen);
		// Prints the title line, then each row indented two spaces beneath it.
		System.out.println(screen.getSupportActionBar().getTitle());
		for (String row : rows) {
			System.out.println("  " + row);
		}

		// Compares exact classes, so a subclass of MangaListActivity set as the launcher would
		// also fail.
		assertEquals(MangaListActivity.class, screen.getClass());
		assertFalse(rows.isEmpty());
	}

}
