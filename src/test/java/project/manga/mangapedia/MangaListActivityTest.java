/*
 * Checks the launch screen: titles are sorted alphabetically, a tap sends the manga's id and title
 * to the character list, and the first menu item opens search.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MangaListActivityTest {

	@Test
	public void listsMangasByTitleAndOpensTheTappedOnesCharacters() throws Exception {
		MangaListActivity screen = Robolectric.setupActivity(MangaListActivity.class);
		assertEquals(Arrays.asList("Dragon Ball", "Naruto", "One Piece"), Screens.rows(screen));

		Intent next = Screens.tap(screen, 1);
		assertEquals(CharacterListActivity.class.getName(), next.getComponent().getClassName());
		// Naruto is row 1 but has id 2, because the extra carries the database id, not the list
		// position.
		assertEquals(2L, next.getLongExtra("key_manga", 0));
		assertEquals("Naruto", next.getStringExtra("manga_title"));

		// Checked before the pick, so a dialog already open at startup would fail the test.
		assertFalse(Screens.searchDialogOpened(screen));
		Screens.pick(screen, Menu.FIRST);
		assertTrue(Screens.searchDialogOpened(screen));
	}

}
