/*
 * Checks, against the shipped data, what the manga and character data-access classes return on the
 * same context. Lists come back sorted by name, and single rows are fetched by id. Both classes
 * are opened before any query and closed at the end.
 */
package project.manga.mangapedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAccessTest {

	@Test
	public void theFirstOpenCreatesTheShippedDataThatEveryQueryReads() {
		Context context = RuntimeEnvironment.getApplication();
		MangaTableDataAccess mangas = new MangaTableDataAccess(context);
		CharacterTableDataAccess characters = new CharacterTableDataAccess(context);
		mangas.OpenDatabase();
		characters.OpenDatabase();

		assertEquals("[Dragon Ball, Naruto, One Piece]", mangas.RetrieveAllManga().toString());
		// Ids follow the script, not the sorted list: 1 is One Piece and 3 is Dragon Ball, even
		// though Dragon Ball is listed first.
		assertEquals("One Piece", mangas.RetrieveManga(1).getTitle());
		assertEquals("Dragon Ball", mangas.GetMangaTitle(3));
		assertTrue(mangas.retrieveMangaInfo(3).startsWith("<b>Dragon Ball</b>"));

		Character goku = characters.retrieveCharacter(8);
		assertEquals("Son Goku", goku.toString());
		assertEquals(3, goku.getMangaId());
		assertEquals("son_goku", goku.getImageId());
		assertEquals("[Bulma, Son Goku, Vegeta]", characters.retrieveAllMangaCharacter(3).toString());
		// The query is trimmed and matched against part of the name regardless of case, so " haru
		// " finds Sakura Haruno.
		assertEquals("[Sakura Haruno]", characters.SearchCharacter(" haru ").toString());

		// A manga with no characters gives an empty list.
		assertTrue(characters.retrieveAllMangaCharacter(99).isEmpty());

		mangas.CloseDatabase();
		characters.CloseDatabase();
	}

}
