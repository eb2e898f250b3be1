/*
 * Plain record for one character: setters fill the id, name, manga id, image id and bio, but only
 * the manga id, image id and bio have getters, so the name is read back only through toString.
 */
package project.manga.mangapedia;

/**
 * One row of manga_character. The list screens show it through ArrayAdapter, which displays
 * toString(), so it returns the name.
 */
public class Character {

	private long id;
	private String name;
	/**
	 * Links the character to a Manga id; for example, Son Goku carries 3, the id whose title is
	 * Dragon Ball.
	 */
	private long mangaId;
	private String imageId;
	private String bio;

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getMangaId() {
		return mangaId;
	}

	public void setMangaId(long mangaId) {
		this.mangaId = mangaId;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	@Override
	public String toString() {
		return name;
	}

}
