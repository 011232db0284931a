package net.cysatix.ilovemeow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a grid of 64 cat sounds. A tap plays or stops a sound, a long press offers to save it as a
 * file, ringtone or notification, and Back asks before exiting.
 */
public class MainActivity extends Activity {
	
	MediaPlayer player;
	Context context;
	/**
	 * There are 65 slots so that index n can hold the raw id of "cat" + n. Slot 0 is never filled
	 * and stays 0.
	 */
	int [] sound_ids=new int[65];
	AlertDialog.Builder exit_dialog;
	AlertDialog.Builder builder;
	Resources res;
	int  pressed_position;
	Boolean Is_on;
	boolean i;
	String TAG;
	
	//Переменные для сохранения мелодий
	
	String file_name, realpath;
	int raw_id;

	
	
    int streamId;
	SoundPool sounds;
	@Override
	public void onCreate(Bundle savedInstanceState) {    	
    	
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A player exists from the start so that the first tap can call isPlaying() and release()
        // on it. onDestroy releases it.
        player = MediaPlayer.create(this, R.raw.cat1);
        res = getResources();
        Is_on=true;// установили статус остановвки звука на true 
        // -1 never matches a grid position, so the first tap always counts as a new cell.
        pressed_position=-1; //По умолчанию кнопка не нажата

        
        //Заполняем массив идентификаторов звуков
        
        for (int i=1;i <=64;i++){
			  // getIdentifier returns 0 when no raw resource has this name, so a missing catN
			  // leaves a 0 in its slot.
			  sound_ids[i] = res.getIdentifier("cat" + i, "raw", this.getPackageName());		  
			  }
        GridView gridview = findViewById(R.id.gridView1);
        gridview.setAdapter(new ImageAdapter(this));
        
        //Добавляем обработчики кликов на кошек
        gridview.setOnItemClickListener(gridviewOnItemClickListener);
        gridview.setOnItemLongClickListener(gridviewOnItemLongClickListener);
        
		context = MainActivity.this;		
		// The labels are read once here. Their order sets the item index the dialog passes back,
		// from 0 to 2.
		final  String ButtonsName [] = {getResources().getString(R.string.dialog_button1),getResources().getString(R.string.dialog_button2),getResources().getString(R.string.dialog_button3)};
		
		//Диалоговое окно по зажатию кошки
		 
		 builder = new AlertDialog.Builder(this);
		 builder.setTitle(getResources().getString(R.string.dialog_title));
		 builder.setItems(ButtonsName, new DialogInterface.OnClickListener() {		    
		    @Override
		    public void onClick(DialogInterface dialog, int item) {
		    	// The labels come from ButtonsName in this order: button1 saves a copy, button2
		    	// sets the ringtone, button3 sets the notification sound.
		    	if(ButtonsName[item].equals(getResources().getString(R.string.dialog_button1)))  // попали на кнопочку нужного текста? 		    		
		    	{
		    		if(saveas (raw_id, file_name)) // Если трек успешно сохранен 
					{
						// realpath holds the Downloads folder path set by saveas. The toast shows
						// that folder, not the file name.
						Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved)+ " " + realpath, Toast.LENGTH_SHORT);
						toast.show();
					}
				}
				

		    	if(ButtonsName[item].equals(getResources().getString(R.string.dialog_button2)))  // попали на кнопочку нужного текста? 		    		
		    	{
		    		if(saveasringtone (raw_id, file_name)) // Если трек успешно сохранен 
					{
						Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.it_is_done), Toast.LENGTH_SHORT);
						toast.show();
					}
				}
		    	if(ButtonsName[item].equals(getResources().getString(R.string.dialog_button3)))  // попали на кнопочку нужного текста? 		    		
		    	{
		    		if(saveasnotification (raw_id, file_name)) // Если трек успешно сохранен 
					{
						Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.it_is_done), Toast.LENGTH_SHORT);
						toast.show();
					}
				}
		    }
		});
		builder.setCancelable(true);
		
		// диалоговое окно для выхода
		 
		context = MainActivity.this;
		String title = getString(R.string.exit_dialog_text_title);
		String message = getString(R.string.exit_dialog_text);
		String button1String = getString(R.string.yes);
		String button2String = getString(R.string.no_thanks);


		exit_dialog = new AlertDialog.Builder(context);
		exit_dialog.setTitle(title);  // заголовок
		exit_dialog.setMessage(message); // сообщение

		// "Yes" opens the market: page for this package. It does not close the activity.
		exit_dialog.setPositiveButton(button1String, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.cysatix.ilovemeow"));
				startActivity(browserIntent);	
				}
			});
		exit_dialog.setNegativeButton(button2String, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				finish();
			}
		});

		// Закрываем приложение при отмене диалогового окна.

		exit_dialog.setCancelable(true);
		// Cancelling the exit dialog closes the app, just like "no thanks" does.
		exit_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
    
	}
	
	/*
	если закрыть приложение, то прекращение музыки
	*/
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // The player is released here because the activity owns the last player created by a tap.
	    player.release();
	    player = null;
	}
	
	private AdapterView.OnItemClickListener gridviewOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			
			
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	        float volume = actualVolume / maxVolume; //Current Volume Level (0.0 - 1.0)
	        
	        
			// Tapping the cell that is playing stops it. Any other tap, or a tap while nothing
			// plays, sets Is_on to true and starts that cell's sound from the beginning.
			if ((pressed_position==position)&&(player.isPlaying()))//если такая же кнопка нажата и музыка играет,то останавливаем музыку и делаем Is_on=false.
			{
				player.pause();
		        player.stop();	
		       	Is_on=false;
			}
			else if ((pressed_position!=position)||(player.isPlaying()==false)) //если нажимаем другую кнопку или музыка не играет, Is_on=true
			{
				Is_on=true;
			}
			
			if (Is_on) // Освобождаем прежний плеер и запускаем выбранную мелодию
			{
				// The old player is released before the field is replaced, so only one player
				// holds native audio resources at a time. This also covers a player that the stop
				// branch just stopped.
				player.release();
				// Grid positions start at 0 and the sound names start at 1, so position 0 plays
				// sound_ids[1], which is cat1. The grid must show at most 64 cells, because position 64
				// would read sound_ids[65], past the end of the array.
				player= MediaPlayer.create(context, sound_ids[position+1]);// создаем новый обьект
		        player.start();
				Is_on=true;
			}
			
			pressed_position=position;//запоминаем нажатую кнопку
		
		}


		};
		
		//обработчик длинного клика по кнопкам (вызов диалогового окна)

		private AdapterView.OnItemLongClickListener gridviewOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v,int position, long id){
			
			
			// Both values are kept in fields because the dialog listener reads them later, when a
			// button is chosen. For example, position 4 gives "cat5" and the raw id of cat5.
			file_name="cat"+(position+1);
			raw_id = 	res.getIdentifier(file_name, "raw",   
					   getPackageName()); 
			builder.show();
			return true;
			}
		};
		
		
		
//		Функция для сохранения мелодий (кнопка "SAVE").
		
			public boolean saveas (int ressound, String fName){
			 
			//считываем mp3 в byte поток	
			InputStream fIn = getBaseContext().getResources().openRawResource(ressound);
			byte[] buffer=null;
			try {
				// The whole raw sound is read into one in-memory buffer before anything is written
				// to storage.
				buffer = new byte[fIn.available()];
				fIn.read(buffer);
				fIn.close();
			} 
			catch (IOException e) {
				Log.e(TAG, "IOException first part");
				return false;              
			}
			
			
			// For example, "cat5" is stored as "cat5.mp3" in the public Downloads folder.
			String filename=fName+".mp3";
			
			// определяем путь к папке download
			 final String path = Environment.getExternalStoragePublicDirectory(
			        Environment.DIRECTORY_DOWNLOADS).toString();
			 realpath=path;
			 
			// создаем наш путь с именем файла
			 File fullPath = new File(path, filename );
			
			if (!new File(path).exists())
			{
				new File(path).mkdirs();
			}
			
			// записываем байты в файл
			// FileOutputStream truncates an existing file of the same name, so saving the same
			// cat again overwrites the earlier copy.
			 try (FileOutputStream save = new FileOutputStream(fullPath)) {
		        save.write(buffer); 
		        save.flush(); 
		     } 
			  catch (FileNotFoundException e) {
		     Log.e(TAG, "FileNotFoundException in second part");
		     return false;
		     } 
			 catch (IOException e) {
				 Log.e(TAG, "IOException in second part");
		     return false;
		    }
			 
			// Необходимо добавить файл в базу медиа.
			
			   ContentValues values = new ContentValues();

			   values.put(MediaStore.MediaColumns.DATA, fullPath.getAbsolutePath());
			   values.put(MediaStore.MediaColumns.TITLE, fName);
			   values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			   values.put(MediaStore.Audio.Media.ARTIST, "warhammer");
			   // These flags list the saved copy under ringtones, notifications and alarms all at
			   // once, but not under music.
			   values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			   values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			   values.put(MediaStore.Audio.Media.IS_ALARM, true);
			   values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			   Uri uri = MediaStore.Audio.Media.getContentUriForPath(fullPath.getAbsolutePath());
			   getContentResolver().insert(uri, values);
			 
		   return true;
			}
			
//functiom save as ringtone

		public boolean saveasringtone (int ressound, String fName){
	 
				//считываем mp3 в byte поток	
				InputStream fIn = getBaseContext().getResources().openRawResource(ressound);
				byte[] buffer=null;
				try {
					buffer = new byte[fIn.available()];
					fIn.read(buffer);
					fIn.close();
				} 
				catch (IOException e) {
					Log.e(TAG, "IOException first part");
					return false;              
				}
				
				
				String filename=fName+".mp3";
				
				// определяем путь к папке download
				 final String path = Environment.getExternalStoragePublicDirectory(
				        Environment.DIRECTORY_DOWNLOADS).toString();
				
				// создаем наш путь с именем файла
				 File fullPath = new File(path, filename );
				
				if (!new File(path).exists())
				{
					new File(path).mkdirs();
				}
				
				// записываем байты в файл
				 try (FileOutputStream save = new FileOutputStream(fullPath)) {
			        save.write(buffer); 
			        save.flush(); 
			     } 
				  catch (FileNotFoundException e) {
			     Log.e(TAG, "FileNotFoundException in second part");
			     return false;
			     } 
				 catch (IOException e) {
					 Log.e(TAG, "IOException in second part");
			     return false;
			    }
				 
				// Необходимо добавить файл в базу медиа  для рингтонов как рингтон.
				
				   ContentValues values = new ContentValues();

				   values.put(MediaStore.MediaColumns.DATA, fullPath.getAbsolutePath());
				   values.put(MediaStore.MediaColumns.TITLE, fName);
				   values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
				   values.put(MediaStore.Audio.Media.ARTIST, "warhammer");
				   values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
				   values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
				   values.put(MediaStore.Audio.Media.IS_ALARM, false);
				   values.put(MediaStore.Audio.Media.IS_MUSIC, false);

				   Uri uri = MediaStore.Audio.Media.getContentUriForPath(fullPath.getAbsolutePath());
			      
			       // удаляем если уже существует с таким же названием
			       getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] {fullPath.getAbsolutePath()});
				   
				   Uri newUri = getContentResolver().insert(uri, values);
				   if (newUri == null) // the media store added no row, so the default stays as it was
				   {
					   return false;
				   }
				   // сохраняем как стандартный рингтон
				   int savetype = RingtoneManager.TYPE_RINGTONE;
				   // Setting the default ringtone writes a system setting, so it needs the
				   // write-settings permission. newUri is the row that was just inserted.
				   RingtoneManager.setActualDefaultRingtoneUri(this, savetype, newUri);

			   return true;
				}
//functiom save as notification

		public boolean saveasnotification (int ressound, String fName){
	 
				//считываем mp3 в byte поток	
				InputStream fIn = getBaseContext().getResources().openRawResource(ressound);
				byte[] buffer=null;
				try {
					buffer = new byte[fIn.available()];
					fIn.read(buffer);
					fIn.close();
				} 
				catch (IOException e) {
					Log.e(TAG, "IOException first part");
					return false;              
				}
				
				
				String filename=fName+".mp3";
				
				// определяем путь к папке download
				 final String path = Environment.getExternalStoragePublicDirectory(
				        Environment.DIRECTORY_DOWNLOADS).toString();
				 // Like saveas, this records the folder path in realpath. saveasringtone does not
				 // update it.
				 realpath=path;
				// создаем наш путь с именем файла
				 File fullPath = new File(path, filename );
				
				if (!new File(path).exists())
				{
					new File(path).mkdirs();
				}
				
				// записываем байты в файл
				 try (FileOutputStream save = new FileOutputStream(fullPath)) {
			        save.write(buffer); 
			        save.flush(); 
			     } 
				  catch (FileNotFoundException e) {
			     Log.e(TAG, "FileNotFoundException in second part");
			     return false;
			     } 
				 catch (IOException e) {
					 Log.e(TAG, "IOException in second part");
			     return false;
			    }
				 
				 
				// Необходимо добавить файл в базу медиа как нотификация
				
				   ContentValues values = new ContentValues();

				   values.put(MediaStore.MediaColumns.DATA, fullPath.getAbsolutePath());
				   values.put(MediaStore.MediaColumns.TITLE, fName);
				   values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
				   values.put(MediaStore.Audio.Media.ARTIST, "warhammer");
				   values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
				   values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
				   values.put(MediaStore.Audio.Media.IS_ALARM, false);
				   values.put(MediaStore.Audio.Media.IS_MUSIC, false);

				   Uri uri = MediaStore.Audio.Media.getContentUriForPath(fullPath.getAbsolutePath());
			      
			       // удаляем если уже существует с таким же названием
			       getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] {fullPath.getAbsolutePath()});
				   
				   Uri newUri = getContentResolver().insert(uri, values);
				   if (newUri == null) // the media store added no row, so the default stays as it was
				   {
					   return false;
				   }
				   // сохраняем как стандартное уведомление
				   int savetype = RingtoneManager.TYPE_NOTIFICATION;
				   RingtoneManager.setActualDefaultRingtoneUri(this, savetype, newUri);

			   return true;
				}
		@Override
		public void onBackPressed() {
			
			// Back shows the exit dialog instead of closing right away. The activity only finishes
			// from the dialog's negative button or when the dialog is cancelled.
			exit_dialog.show();
			
				}

}
