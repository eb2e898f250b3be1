/*
 * Shows a manga's description, rendered from HTML, with the manga title in the action bar; both
 * come from extras put by CharacterListActivity's Info action. The single menu item, Back,
 * finishes the activity and returns to the previous screen.
 */
package project.manga.mangapedia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class MangaInfoActivity extends SherlockActivity {

	private String mangaInfo;
	
	private final static int MENU_BACK= Menu.FIRST ;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manga_info_layout);
		
		Intent i = getIntent();
		
		mangaInfo = i.getStringExtra("manga_info");
		String mangaTitle = i.getStringExtra("manga_title");
		
		// Reuses the character_list string, so the bar reads the same as on the character list for
		// this manga.
		getSupportActionBar().setTitle(getString(R.string.character_list, mangaTitle));
		
		fillData();
		
	}

	private void fillData() {
		
		TextView textview = (TextView) this.findViewById(R.id.manga_info_id);
		textview.setText(Html.fromHtml(mangaInfo));
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.NONE, MENU_BACK, Menu.NONE, "Back")
			.setIcon(R.drawable.ic_action_back)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId()){
		case MENU_BACK: {
					
			finish();
			
			break;
			}
		}
		
		// Returns true for every item, handled or not.
		return true;
	}
	
}
