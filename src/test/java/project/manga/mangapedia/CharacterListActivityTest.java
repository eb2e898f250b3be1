/*
 * Opens Naruto's character list from the manga list and checks its title and rows, the extras that
 * a tapped row sends to the bio screen, and that its first menu item opens search.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CharacterListActivityTest {

	@Test
	public void listsTheMangasCharactersByNameAndOpensABio() throws Exception {
		CharacterListActivity screen = Screens.open(
				Screens.tap(Robolectric.setupActivity(MangaListActivity.class), 1));
		// The title comes from the manga_title extra that the manga list sent with the tap.
		assertEquals("Naruto", screen.getSupportActionBar().getTitle());
		// Rows come sorted by name, as the data-access test also shows for Dragon Ball's
		// characters.
		assertEquals(Arrays.asList("Naruto Uzumaki", "Sakura Haruno", "Sasuke Uchiha"),
				Screens.rows(screen));

		// Row 1 is Sakura Haruno, so the extras carry her image id, the manga's title and her bio.
		Intent next = Screens.tap(screen, 1);
		assertEquals(CharacterBioActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("sakura_haruno", next.getStringExtra("key_image"));
		assertEquals("Naruto", next.getStringExtra("mangaTitle"));
		assertTrue(next.getStringExtra("key_bio").contains("medical ninja"));

		Screens.pick(screen, Menu.FIRST);
		assertTrue(Screens.searchDialogOpened(screen));
	}

}
