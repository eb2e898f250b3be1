/*
 * Reads manga_table through its own MangapediaDbAdapter: the full list ordered by title, one Manga
 * by _id, or just the description or the title of one row. OpenDatabase must run before any query,
 * and CloseDatabase closes the adapter. The queries that build a Manga select _id, title and
 * description in that order, which cursorToManga reads by position.
 */
package project.manga.mangapedia;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

public class MangaTableDataAccess {

	public final String KEY_ID = BaseColumns._ID;
	public final String KEY_TITLE = "title";
	/**
	 * The manga's info text lives in the description column.
	 */
	public final String KEY_MANGA_INFO = "description";
	public static final String MANGA_TABLE_NAME = "manga_table";

	private MangapediaDbAdapter myDatabaseAdapter;
	private SQLiteDatabase sqlDatabase;

	public MangaTableDataAccess(Context context){

		this.myDatabaseAdapter = new MangapediaDbAdapter(context);

	}

	public void OpenDatabase(){

		this.sqlDatabase = this.myDatabaseAdapter.getReadableDatabase();

	}

	public void CloseDatabase(){

		this.myDatabaseAdapter.close();

	}

	public List<Manga> RetrieveAllManga() {
		List<Manga> allMangas = new ArrayList<Manga>();

		// The order clause names the title column literally and must stay in step with KEY_TITLE.
		Cursor cursor = this.sqlDatabase.query(

				MANGA_TABLE_NAME,
				new String[] {KEY_ID, KEY_TITLE, KEY_MANGA_INFO}, 
				null,
				null, 
				null, 
				null, 
				"title ASC"); 

		// On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
		// is skipped and the list comes back empty.
		cursor.moveToFirst();

		while ( !cursor.isAfterLast() ){

			Manga manga = cursorToManga(cursor);
			allMangas.add(manga);

			cursor.moveToNext();	
		}

		cursor.close();
		return allMangas;
	}


	public Manga RetrieveManga(long rowId) throws SQLException {

		Cursor mCursor = 

			sqlDatabase.query(true, MANGA_TABLE_NAME, new String[] {
					KEY_ID, 
					KEY_TITLE,
					KEY_MANGA_INFO}, 

					KEY_ID + "=" + rowId, 
					null,
					null, 
					null, 
					null, 
					null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		Manga match = cursorToManga(mCursor);

		mCursor.close();
		return match;
	}

	/**
	 * Only the description column is selected, so it is read at index 0.
	 */
	public String retrieveMangaInfo(long id) throws SQLException{

		Cursor mCursor = 

			sqlDatabase.query(true, MANGA_TABLE_NAME, 
					new String[] {KEY_MANGA_INFO}, 
					KEY_ID + "=" + id, 
					null,
					null, 
					null, 
					null, 
					null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		String info = mCursor.getString(0);
		mCursor.close();
		return info;
	}

	/**
	 * Same single-column read as retrieveMangaInfo, but for the title column.
	 */
	public String GetMangaTitle(long id) {

		Cursor mCursor = 

			sqlDatabase.query(true, MANGA_TABLE_NAME, 
					new String[] {KEY_TITLE}, 
					KEY_ID + "=" + id, 
					null,
					null, 
					null, 
					null, 
					null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}

		String title = mCursor.getString(0);
		mCursor.close();
		return title;

	}

	/**
	 * Indexes 0 to 2 follow the projection _id, title, description. The result is null only for a
	 * null cursor.
	 */
	private Manga cursorToManga(Cursor cursor) {

		Manga mg = null;

		if (cursor == null){

			mg = null;

		}else{

			mg = new Manga();

			mg.setId( cursor.getLong(0) );
			mg.setTitle( cursor.getString(1) );
			mg.setInfo ( cursor.getString(2) );
		}

		return mg;

	}


}
