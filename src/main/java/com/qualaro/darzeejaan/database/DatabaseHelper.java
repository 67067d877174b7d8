/*
 * Manages a prebuilt SQLite file that ships in the app's assets. copyDatabaseIfMissing checks the
 * helper's database folder and, if the file cannot be opened there, streams the asset of the same
 * name into that folder. openDatabase then opens that file read-write into the database field, and
 * close releases that handle along with the helper's own connection. copyDatabaseIfMissing has to
 * run before getReadableDatabase or getWritableDatabase. Otherwise the helper creates a new file
 * under that name, onCreate adds no tables to it, and the later existence check finds the file and
 * skips the copy.
 */
package com.qualaro.darzeejaan.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper
{
    private final Context context;

    /**
     * Static, so every instance shares the folder set by the most recent constructor call. The
     * check, the copy and the open all build their path as this folder plus "/" plus the database
     * name.
     */
    private static String databasePath;
    /**
     * One name serves three roles: the asset to copy, the file on disk, and the name
     * SQLiteOpenHelper opens. That way the copied file is the one getReadableDatabase and
     * getWritableDatabase return.
     */
    private static String databaseName = "batman";

    //tables
    private static String packageTable="package";
    private static String notificationTable="notification";

    //notification columns
    private static String notifIdColumn ="notif_id";
    private static String typeColumn ="type";
    private static String valueColumn ="value";
    private static String messageColumn ="message";
    private static String isReadColumn ="is_read";
    private static String extraValueColumn ="extra_value";
    private static String timestampColumn ="timestamp";
    private static String titleColumn ="title";

    //notification create query
    private static final String createTableSql =
            "CREATE TABLE "+notificationTable+" ("+notifIdColumn+" INTEGER PRIMARY KEY  NOT NULL , "+messageColumn+" VARCHAR NOT NULL , "
                    +typeColumn+" VARCHAR NOT NULL , "+valueColumn+" VARCHAR, "+isReadColumn+" BOOL DEFAULT FALSE, "
                    +extraValueColumn+" VARCHAR, "+timestampColumn+" DATETIME DEFAULT CURRENT_TIMESTAMP, "+titleColumn+" VARCHAR)";

    /**
     * Holds either the handle passed to onCreate or the one openDatabase opened, so that close can
     * release it.
     */
    private SQLiteDatabase database;

    public DatabaseHelper(Context context)
    {
        // onUpgrade compares the stored version against this 4.
        super(context, databaseName, null, 4);
        this.context = context;
        // The folder of the helper's own database file, so the copy and the queries use one file.
        databasePath = context.getDatabasePath(databaseName).getParent();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try{
            database=db;
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A stored version of 1, 2 or 3 gets the notification table on upgrade. A fresh install
        // goes through onCreate instead, which creates no table.
        if(oldVersion<4){
            db.execSQL(createTableSql);
        }

    }

    @Override
    public synchronized void close() {
            // The handle from openDatabase is closed first, then the helper's own connection.
            if(database != null)
                database.close();

            super.close();

    }

    //Check if database already exists

    private boolean databaseExists(){
        // The result is true only when the file exists, is not a directory and SQLite can open it
        // read-only. If the file is absent, checkDB stays null and the close call throws; the
        // generic catch absorbs that, so the result is still false.
        SQLiteDatabase checkDB = null;
        String path=databasePath+"/"+databaseName;
        try{
            File file = new File(path);
            if(file.exists()&& !file.isDirectory()){
                checkDB=SQLiteDatabase.openDatabase(path, null,SQLiteDatabase.OPEN_READONLY);
            }
            checkDB.close();
        }catch(SQLiteException e){

        }catch(Exception e){
            e.printStackTrace();
        }
        return (checkDB!=null?true:false);

    }

    //Copy database from assests

    public void copyDatabaseIfMissing() throws IOException{
        // Copy failures are printed here, not rethrown, so callers get no IOException from this
        // method.
        if(!databaseExists()){
            try{
                copyDatabaseFromAssets();
            }catch(IOException e){
                e.printStackTrace();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    private void copyDatabaseFromAssets() throws IOException{

    	InputStream inputStream = context.getAssets().open(databaseName);
        String path= databasePath+"/"+databaseName;

        // mkdir creates only the last folder level, so the parent directory must already exist.
        File folder =new File(databasePath);
        if(!folder.exists()){
            folder.mkdir();
        }

        OutputStream outputStream= new FileOutputStream(path);

        byte[] buffer =new byte[1024];
        int count=0;
        // Copies the asset in 1024-byte chunks until read reports no more bytes.
        while((count=inputStream.read(buffer))>0){
            outputStream.write(buffer, 0, count);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    //open Database method
    public boolean openDatabase(){
        // On any failure the shared field is set back to null and false is returned, so close then
        // skips it.
        boolean isSuccessful=false;
        String path=databasePath+"/"+databaseName;
        try{
            database=SQLiteDatabase.openDatabase(path, null,SQLiteDatabase.OPEN_READWRITE);
            isSuccessful=true;
        }catch(SQLException e){
            database=null;
            e.printStackTrace();
        }catch(Exception e){
            database=null;
            e.printStackTrace();
        }
        return isSuccessful;
    }
}
