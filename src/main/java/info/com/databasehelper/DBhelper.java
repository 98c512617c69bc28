/*
 * Defines the table names and creates the four local tables, each keyed by an INTEGER PRIMARY KEY
 * named by ParameterUtill.ID. Every table is created with IF NOT EXISTS, so onUpgrade can simply
 * rerun onCreate. A version change therefore adds any missing tables but leaves existing tables,
 * their columns and their rows as they are.
 */
package info.com.databasehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import info.com.comman.ParameterUtill;

public class DBhelper extends SQLiteOpenHelper {
    Context con;
    public static final String DATABASE_NAME= "DB_medico";
    public static final String TABLE_CONTACT_DETAIL ="contact_table";
    public static final String TABLE_NEWS_DETAIL ="news_table";
    public static final String TABLE_ABHIGRAH_DETAIL ="abhigrah_table";
    public static final String TABLE_LOCATION_DETAIL ="location_table";
    public static final int VERSION_NO=1;


    public DBhelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
        this.con = context;


    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        // These column names are the JSON keys expected by insertMultipleRecords and by the Gson
        // mapping in DB_Access_Function. The news column order is also read by position in
        // getAllNews.
        String carate_contact_table="create table IF NOT EXISTS " + TABLE_CONTACT_DETAIL+" (" + ParameterUtill.ID + " INTEGER PRIMARY KEY,name text,address text,city text,contact_no text)";
        String carate_location_table="create table IF NOT EXISTS " + TABLE_LOCATION_DETAIL+" (" + ParameterUtill.ID + " INTEGER PRIMARY KEY,name text,address text,latitude text,longitude text)";
        String carate_news_table="create table IF NOT EXISTS " + TABLE_NEWS_DETAIL+" (" + ParameterUtill.ID + " INTEGER PRIMARY KEY,title text,news text,image text,message text)";
        String carate_abhigrah_table="create table IF NOT EXISTS " + TABLE_ABHIGRAH_DETAIL+" (" + ParameterUtill.ID + " INTEGER PRIMARY KEY,title text," + ParameterUtill.CONTANT + " text," + ParameterUtill.IMAGE + " text)";

        database.execSQL(carate_abhigrah_table);
        database.execSQL(carate_contact_table);
        database.execSQL(carate_location_table);
        database.execSQL(carate_news_table);


    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }

}
