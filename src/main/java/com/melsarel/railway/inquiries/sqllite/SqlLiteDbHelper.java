/*
 * Wraps a SQLite database whose file is a bundled asset copied into place rather than built by
 * schema code. The read methods each open a readable handle, run a query, map columns by position
 * into model objects, then close the cursor and the handle. The history table can be appended to,
 * cleared, or trimmed by id. Separate methods copy the database file in from assets, copy it out
 * to external storage, and open an extra handle held in a field.
 */
package com.melsarel.railway.inquiries.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.melsarel.railway.inquiries.model.HistoryData;
import com.melsarel.railway.inquiries.model.SatationDetailModel;
import com.melsarel.railway.inquiries.model.StationDatas;
import com.melsarel.railway.inquiries.model.TrainDatas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * No schema is created here because onCreate and onUpgrade are empty. The tables come from the
 * prebuilt trainapp.sqlite that CopyDataBaseFromAsset writes to the file SQLiteOpenHelper opens.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "trainapp";

    // Table names
    private static final String TABLE_TRAIN = "train_data";
    /**
     * Stores saved source, destination and date searches.
     */
    private static final String TABLE_history = "history";
    /**
     * These three column names are used only by getListState, which reads them from train_data.
     */
    private static final String KEY_Station_Id = "row_id";
    private static final String KEY_Station_Code = "train_station_code";
    private static final String KEY_STATION_NAME = "train_station_name";


    private static final String KEY_ID = "id";
    private static final String KEY_SUNDAY = "sunday";
    private static final String KEY_MONDAY = "monday";
    private static final String KEY_TUESDAY = "tuesday";
    private static final String KEY_WEDNESDAY = "wednesday";
    private static final String KEY_THURSDAY = "thursday";
    private static final String KEY_FRIDAY = "friday";
    private static final String KEY_SATURDAY = "saturday";
    /**
     * Used by inssert as the history column names.
     */
    private static final String KEY_to = "destination";
    private static final String KEY_from = "source";
    private static final String KEY_date = "date";

    /**
     * The context is kept for the asset and file-path work in the copy and open methods.
     */
    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    /**
     * Returns every train_data row whose station code equals code, or an empty list when none
     * match.
     */
    public List<StationDatas> getListState(String code) {
        SQLiteDatabase db = this.getReadableDatabase();


        // The code is bound as a selection argument rather than concatenated, so quotes in it need
        // no escaping.
        Cursor cursor = db.query(TABLE_TRAIN, new String[] { KEY_Station_Id,
                        KEY_Station_Code, KEY_STATION_NAME,}, KEY_Station_Code + "=?",
                new String[] { code }, null, null, null, null);



        List<StationDatas> stationList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {


                StationDatas dto = new StationDatas();
                // Appending an empty string turns the integer id into text, e.g. 42 becomes "42".
                dto.setId(cursor.getInt(0) + "");
                dto.setCode(cursor.getString(1));
                dto.setName(cursor.getString(2));
                stationList.add(dto);

            }
            cursor.close();
            db.close();
        }

        return stationList;
    }
    /**
     * Returns all train_data rows. Columns are read by position 1 to 9, skipping column 0, so the
     * table must keep train number, name, then Sunday through Saturday in that order.
     */
    public  ArrayList<TrainDatas> getTrains(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_TRAIN ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<TrainDatas> listOfTrain = new ArrayList<TrainDatas>() ;
        // moveToFirst is false on an empty table, so the do-while body never runs and an empty
        // list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                TrainDatas trainData = new TrainDatas();
                trainData.setTrainNumber(cursor.getString(1));
                trainData.setTrainName(cursor.getString(2));
                trainData.setSunday(cursor.getString(3));
                trainData.setMonday(cursor.getString(4));
                trainData.setTuesday(cursor.getString(5));
                trainData.setWednesday(cursor.getString(6));
                trainData.setThursDay(cursor.getString(7));
                trainData.setFirday(cursor.getString(8));
                trainData.setSaturday(cursor.getString(9));
                listOfTrain.add(trainData);
            } while (cursor.moveToNext());
            db.close();
        }
        cursor.close();
        return listOfTrain;
    }
    /**
     * Reads every row of station_data, whose name is written inline, as id, code and name by
     * position.
     */
    public  ArrayList<SatationDetailModel> getStationDetail() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + "station_data";
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<SatationDetailModel> listOfStation = new ArrayList<SatationDetailModel>();
        if (cursor != null && cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                SatationDetailModel stationData = new SatationDetailModel();

                stationData.setId(cursor.getInt(0) + "");
                stationData.setStationCode(cursor.getString(1));
                stationData.setStationName(cursor.getString(2));
                listOfStation.add(stationData);
                // Advancing at the end of the body is what ends the isAfterLast loop; without it
                // the loop would never finish.
                cursor.moveToNext();
            }
            db.close();
        }
        cursor.close();
        return listOfStation;
    }
    /**
     * Position 1 is read as the source and position 2 as the destination, so the history table
     * must have id, source, destination and date in that column order.
     */
    public  ArrayList<HistoryData> getHIstoryetail() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_history;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<HistoryData> listOfHistory = new ArrayList<HistoryData>();
        if (cursor != null && cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                HistoryData historyData = new HistoryData();
                historyData.setId(cursor.getInt(0) + "");
                historyData.setFrom(cursor.getString(1));
                historyData.setTo(cursor.getString(2));
                historyData.setDate(cursor.getString(3));

                listOfHistory.add(historyData);
                cursor.moveToNext();
            }
            db.close();
        }
        cursor.close();
        return listOfHistory;
    }
    /**
     * Returns only the first row whose train_no matches, or null when none does, so callers must
     * check for null.
     */
    public  TrainDatas GetTrainDetailFromNumber(String trainNumber){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_TRAIN + " WHERE train_no = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { trainNumber });
        TrainDatas trainData = null ;
        if (cursor != null && cursor.moveToFirst()) {
            trainData = new TrainDatas();
            trainData.setTrainNumber(cursor.getString(1));
            trainData.setTrainName(cursor.getString(2));
            trainData.setSunday(cursor.getString(3));
            trainData.setMonday(cursor.getString(4));
            trainData.setTuesday(cursor.getString(5));
            trainData.setWednesday(cursor.getString(6));
            trainData.setThursDay(cursor.getString(7));
            trainData.setFirday(cursor.getString(8));
            trainData.setSaturday(cursor.getString(9));
            db.close();
        }
        cursor.close();
        return trainData;
    }

    /**
     * Removes every history row and leaves the other tables as they are.
     */
    public void deleteall() {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_history;

        db.execSQL(deleteQuery);


    }

    /**
     * The id is not put into the values, so the stored row gets its id from the database.
     */
    public void inssert(String From, String to, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_from, From);
        cv.put(KEY_to, to);
        cv.put(KEY_date, date);
        db.insert(TABLE_history, null, cv);
    }

    Context ctx ;

    /**
     * Overwrites the file at the helper's database path with the bytes of the trainapp.sqlite
     * asset. Both streams are closed in nested finally blocks, output before input, even when a
     * read or write throws.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = ctx.getAssets().open("trainapp.sqlite");
        try {
            // Path to the just created empty db
            Log.e("sample", "Starting copying");
            // getDatabasePath uses the same name that was passed to SQLiteOpenHelper, so the query
            // methods later open this copied file.
            String outFileName = ctx.getDatabasePath(DATABASE_NAME).getPath();

            //Open the empty db as the output stream
            File Podb = ctx.getDatabasePath(DATABASE_NAME).getParentFile();
            // mkdir creates only the last directory level, not any missing parents.
            if (!Podb.exists())
                Podb.mkdir();
            // FileOutputStream truncates an existing file, so any earlier database content at that
            // path is replaced.
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which stops the loop. A 2500-byte file is
                // copied in chunks of 1024, 1024 and 452 bytes.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                Log.e("sample", "Completed");
                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }


    }
    /**
     * Copies the local database file out to a file named trainapp, with no extension, at the root
     * of external storage.
     */
    public void CopyDataBasetosdcard() throws IOException {




        File PoLocalDb = ctx.getDatabasePath(DATABASE_NAME);
        InputStream myInput = new FileInputStream(PoLocalDb);
        try {
            Log.e("sample", "Starting copying");
            String outFileName = Environment.getExternalStorageDirectory() + "/" + DATABASE_NAME;

            File Podb = ctx.getDatabasePath(DATABASE_NAME).getParentFile();
            if (!Podb.exists())
                Podb.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                //transfer bytes from the local db to the external copy
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                Log.e("sample", "Completed");
                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }


    }
    /**
     * Opens a second handle stored in the db field, separate from the one SQLiteOpenHelper
     * manages. CREATE_IF_NECESSARY makes an empty file if none exists, and NO_LOCALIZED_COLLATORS
     * skips the localized collator setup.
     */
    public void openDataBase() throws SQLException {
        // Open the database
        db = SQLiteDatabase.openDatabase(ctx.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

    }
    /**
     * Only openDataBase assigns this field, and the query methods declare locals with the same
     * name that hide it.
     */
    private SQLiteDatabase db;


    /**
     * Raising DATABASE_VERSION calls this method, which changes nothing, so the schema stays as it
     * was copied from the asset.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes the history row whose id equals the given string, and deletes nothing when no row
     * matches.
     */
    public void deleterecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = new String[] {
                id
        };
        db.delete(TABLE_history, whereClause, whereArgs);


    }
}
