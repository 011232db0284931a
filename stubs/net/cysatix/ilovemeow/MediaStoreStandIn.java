package net.cysatix.ilovemeow;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for the device's media store, as it is under the legacy storage model: a row takes the
 * file's path in _data. It keeps the audio rows that the app inserts in an in-memory SQLite table.
 * Host registers it under MediaStore.AUTHORITY.
 */
public class MediaStoreStandIn extends ContentProvider {

	private SQLiteDatabase audio;

	@Override
	public boolean onCreate() {
		audio = SQLiteDatabase.create(null);
		audio.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, mime_type TEXT, artist TEXT,"
				+ " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, audio.insert("audio", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return audio.delete("audio", selection, selectionArgs);
	}

	/** The row's mime_type: RingtoneManager sets only a uri whose type is audio. */
	@Override
	public String getType(Uri uri) {
		return DatabaseUtils.stringForQuery(audio, "SELECT mime_type FROM audio WHERE _id=?",
				new String[] {uri.getLastPathSegment()});
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return audio.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
