/*
 * Starts the search results screen directly with a search intent. Checks that the results span
 * mangas, that a row opens the right bio, and that the first menu item finishes the screen. A
 * launch without a search leaves no adapter.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The platform's search dialog is Android's part: these tests send the intent that it would.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchableActivityTest {

	private static SearchableActivity launch(Intent intent) {
		return Robolectric.buildActivity(SearchableActivity.class, intent).setup().get();
	}

	@Test
	public void listsTrimmedPartialMatchesFromAnyMangaAndOpensTheirBio() {
		// "  on " trims to "on", which matches Roronoa Zoro, Monkey D. Luffy and Son Goku across
		// two mangas; the rows are compared as a set because their order isn't asserted.
		SearchableActivity screen = launch(new Intent(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, "  on "));
		assertEquals(new HashSet<String>(Arrays.asList("Roronoa Zoro", "Monkey D. Luffy", "Son Goku")),
				new HashSet<String>(Screens.rows(screen)));

		// The row is found by name so the test doesn't depend on result order, and mangaTitle must
		// be Goku's own manga, Dragon Ball.
		Intent next = Screens.tap(screen, Screens.rows(screen).indexOf("Son Goku"));
		assertEquals(CharacterBioActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Dragon Ball", next.getStringExtra("mangaTitle"));
		assertEquals("son_goku", next.getStringExtra("key_image"));

		Screens.pick(screen, Menu.FIRST);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aLaunchThatIsNotASearchListsNothing() {
		// Without ACTION_SEARCH no adapter is set at all, so the result is null, not an empty
		// list.
		assertNull(launch(new Intent(Intent.ACTION_MAIN)).getListAdapter());
	}

}
