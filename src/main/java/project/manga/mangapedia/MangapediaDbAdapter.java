/*
 * Opens mangapedia.db at version 1 through SQLiteOpenHelper, which calls onCreate only when the
 * database file doesn't exist yet, so the script runs once per install. onUpgrade is empty, so
 * raising DATABASE_VERSION would run nothing against existing tables.
 */
package project.manga.mangapedia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database. On first open, onCreate builds manga_table and manga_character from the
 * mangapedia.sql asset, which holds one statement a line.
 */
public class MangapediaDbAdapter extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "mangapedia.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_SCRIPT = "mangapedia.sql";

	/**
	 * Kept because the helper calls onCreate later, on the first open rather than in the
	 * constructor, and onCreate needs it to reach the assets.
	 */
	private Context context;

	public MangapediaDbAdapter(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(DATABASE_SCRIPT), "UTF-8"));
			String line;

			while ( (line = reader.readLine()) != null ){

				// Only lines with text reach execSQL, so every non-blank line of the script must
				// be a complete statement on its own.
				if ( line.trim().length() > 0 ){
					db.execSQL(line);
				}
			}

			reader.close();
		} catch (IOException e) {
			// onCreate can't declare IOException, so it is rethrown unchecked, and a missing or
			// unreadable script makes the first database open fail.
			throw new RuntimeException(e);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
