/*
 * Reads rows of the manga_character table through its own MangapediaDbAdapter, turning each row
 * into a Character. OpenDatabase must run before any query, because the queries use the
 * SQLiteDatabase it stores, and CloseDatabase closes the adapter when the caller is done. Every
 * query selects the same five columns in the same order, which cursorToCharacter reads by
 * position.
 */
package project.manga.mangapedia;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

public class CharacterTableDataAccess {
	public static final String Key_MANGA_ID = "manga_id";
	private static final String CHARACTER_TABLE_NAME = "manga_character";
	public static final String KEY_CHARACTER_BIO = "character_bio";
	public static final String KEY_IMAGE_ID = "image_id";
	public static final String KEY_CHARACTER_NAME = "name";
	public static final String KEY_ID = BaseColumns._ID;

	private MangapediaDbAdapter myDatabaseAdapter;
	private SQLiteDatabase sqlDatabase;

	public CharacterTableDataAccess(Context context){

		this.myDatabaseAdapter = new MangapediaDbAdapter(context);

	}

	public void OpenDatabase(){

		this.sqlDatabase = this.myDatabaseAdapter.getReadableDatabase();

	}

	public void CloseDatabase(){

		this.myDatabaseAdapter.close();

	}

	/**
	 * Looks up one character by _id, with the id written into the selection as a number; the
	 * cursor is moved to its first row before cursorToCharacter reads it.
	 */
	public Character retrieveCharacter(long rowId) throws SQLException {

		Cursor mCursor = 

			sqlDatabase.query(true, CHARACTER_TABLE_NAME, new String[] {
					KEY_ID, 
					KEY_CHARACTER_NAME,
					Key_MANGA_ID,
					KEY_IMAGE_ID,
					KEY_CHARACTER_BIO}, 

					KEY_ID + "=" + rowId, 
					null,
					null, 
					null, 
					null, 
					null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		Character match = cursorToCharacter(mCursor);
		mCursor.close();
		return match;
	}

	/**
	 * Returns the characters of one manga ordered by name. The loop walks from the first row until
	 * past the last, so a manga with no characters gives an empty list.
	 */
	public List<Character> retrieveAllMangaCharacter(long matchId) throws SQLException {
		List<Character> allMangaCharacter = new ArrayList<Character>();

		Cursor cursor = sqlDatabase.query(true, 

				CHARACTER_TABLE_NAME, new String[] {
						KEY_ID, 
						KEY_CHARACTER_NAME, 
						Key_MANGA_ID,
						KEY_IMAGE_ID,
						KEY_CHARACTER_BIO}, 

						Key_MANGA_ID + "=" + matchId,
						null, 
						null, 
						null, 
						KEY_CHARACTER_NAME, 
						null); 

		if ( cursor != null ){

			cursor.moveToFirst();

			while ( !cursor.isAfterLast() ){

				Character character = cursorToCharacter(cursor);
				allMangaCharacter.add(character);

				cursor.moveToNext();	
			}

		}

		cursor.close();

		return allMangaCharacter;
	}

	/**
	 * Matches names that contain the trimmed query anywhere, with the pattern passed as a bound
	 * argument; for example " ab " becomes "%ab%". Results are not sorted, and query must not be
	 * null because trim is called on it.
	 */
	public List<Character> SearchCharacter(String query) {

		List<Character> searchCharacter = new ArrayList<Character>();
		Cursor cursor = sqlDatabase.query(true, 
				CHARACTER_TABLE_NAME, 
				new String[] {
						KEY_ID, 
						KEY_CHARACTER_NAME, 
						Key_MANGA_ID,
						KEY_IMAGE_ID,
						KEY_CHARACTER_BIO}, 
						KEY_CHARACTER_NAME + " LIKE ?",
						new String[] {"%" + query.trim() + "%"}, 
						null, 
						null, 
						null, 
						null); 

		if ( cursor != null ){

			cursor.moveToFirst();

			while ( !cursor.isAfterLast() ){

				Character character = cursorToCharacter(cursor);
				searchCharacter.add(character);

				cursor.moveToNext();	
			}

		}

		cursor.close();

		return searchCharacter;
	}

	/**
	 * Column indexes 0 to 4 follow the projection order used by every query here: _id, name,
	 * manga_id, image_id, bio. Changing a projection means changing these indexes. The result is
	 * null only for a null cursor.
	 */
	private Character cursorToCharacter(Cursor cursor) {

		Character character = null;

		if (cursor == null){

			character = null;

		}else{

			character = new Character();

			character.setId( cursor.getLong(0) );
			character.setName( cursor.getString(1) );
			character.setMangaId( cursor.getLong(2) );
			character.setImageId( cursor.getString(3) );
			character.setBio( cursor.getString(4) );
		}

		return character;

	}

}
