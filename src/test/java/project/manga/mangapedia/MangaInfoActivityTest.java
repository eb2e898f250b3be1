/*
 * Reaches the info screen through the second menu item of Naruto's character list. Checks that it
 * shows Naruto's title and description, and that its first menu item finishes it, which returns to
 * the list.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MangaInfoActivityTest {

	@Test
	public void infoShowsTheListedMangasDescriptionAndTitleAndBackFinishes() throws Exception {
		CharacterListActivity characters = Screens.open(
				Screens.tap(Robolectric.setupActivity(MangaListActivity.class), 1));
		// On the character list, Menu.FIRST + 1 starts MangaInfoActivity for the manga being
		// listed.
		MangaInfoActivity screen = Screens.open(Screens.pick(characters, Menu.FIRST + 1));

		assertEquals("Naruto", screen.getSupportActionBar().getTitle());
		String description = ((TextView) screen.findViewById(R.id.manga_info_id)).getText().toString();
		assertTrue(description.startsWith("Naruto is written and drawn by Masashi Kishimoto."));

		Screens.pick(screen, Menu.FIRST);
		assertTrue(screen.isFinishing());
	}

}
