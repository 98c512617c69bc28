/*
 * Reads and writes the app's local SQLite tables for contacts, news, abhigrah images and
 * locations. Each method opens its own connection through getWritableDB, runs one query or insert,
 * and closes the database before returning, so no connection is shared between calls. Most reads
 * go through cursorToJSONArray, which turns each row into a JSON object keyed by column name, and
 * Gson then builds a DTO list from that JSON. getAllNews instead reads columns by position. Bulk
 * loads from JSON arrays go through insertMultipleRecords in one transaction.
 */
package info.com.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.comman.ParameterUtill;
import info.com.dto.AbhigrahDTO;
import info.com.dto.ContactDTO;
import info.com.dto.LocationDTO;
import info.com.dto.NewsDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DB_Access_Function {
    Context context;
    /**
     * Schema version handed to every DBhelper. The constructor replaces it with the app's
     * versionCode, so installing a build with a higher versionCode makes SQLiteOpenHelper run
     * onUpgrade on the next open.
     */
    int version=0;
    public DB_Access_Function(Context context){
        this.context=context;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void  AddContactDetail(JSONArray arr)
    {
        Log.e("add emp data", "add contact data");
        // Each element of arr becomes one contact_table row. Keys must be contact column names,
        // and the id key is dropped so that SQLite assigns the primary key.
        insertMultipleRecords(arr, DBhelper.TABLE_CONTACT_DETAIL);
    }



    ///get contact list

    public ArrayList<ContactDTO> getAllcontactList()
    {
        SQLiteDatabase db=getWritableDB();
        String selectQuery = "SELECT * FROM "+DBhelper.TABLE_CONTACT_DETAIL;
        Log.e("SQL Block by block:", selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.e("cursor.....:","===="+cursor.getCount());
        // Each row becomes a JSON object keyed by column name, with every value as a string, and
        // Gson maps those keys onto ContactDTO. An empty table yields an empty list, not null.
        JSONArray arr = cursorToJSONArray(cursor);
        Type listType = new TypeToken<List<ContactDTO>>() {}.getType();
        ArrayList<ContactDTO> listcontactDTO = new Gson().fromJson(arr.toString(), listType);
        cursor.close();
        Log.e("get contact list", "contact list."+listcontactDTO);
        db.close();
        return listcontactDTO;
    }


   //////// insert news
    public void insertNewsData(NewsDTO newsDTO)
    {
        SQLiteDatabase db=getWritableDB();

        ContentValues v=new ContentValues();
        v.put("title",newsDTO.getTitle());
        v.put("message",newsDTO.getMsg());

        // Only title and message are written, so news and image stay NULL. The id is assigned by
        // SQLite because it is an INTEGER PRIMARY KEY.
        db.insert(DBhelper.TABLE_NEWS_DETAIL, null, v);
        db.close();
    }




    ///// get  all the data of the news

    public ArrayList<NewsDTO> getAllNews()
    {
        ArrayList<NewsDTO> userList = new ArrayList<NewsDTO>();
        String selectQuery = "SELECT  * FROM " + DBhelper.TABLE_NEWS_DETAIL;

        SQLiteDatabase db = getWritableDB();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Columns are read by position, which relies on the news_table order in DBhelper: 0 id, 1
        // title, 2 news, 3 image, 4 message. Adding or reordering columns there shifts these
        // reads. With no rows, moveToFirst is false and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                NewsDTO news = new NewsDTO();
                news.setTitle(cursor.getString(1));
                news.setNews(cursor.getString(2));
                news.setImage(cursor.getString(3));
                news.setMsg(cursor.getString(4));
                userList.add(news);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return userList;
    }

    /////// select all the abhigrah data


    public ArrayList<AbhigrahDTO> getAllAbhigrahImagesList()
    {
        SQLiteDatabase db=getWritableDB();
        String selectQuery = "SELECT * FROM "+DBhelper.TABLE_ABHIGRAH_DETAIL;
        Log.e("SQL Block by block:", selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.e("cursor.....:","===="+cursor.getCount());
        // Uses the same cursor-to-JSON-to-Gson path as getAllcontactList, so Gson maps
        // abhigrah_table column names onto AbhigrahDTO.
        JSONArray arr = cursorToJSONArray(cursor);
        Type listType = new TypeToken<List<AbhigrahDTO>>() {}.getType();
        ArrayList<AbhigrahDTO> listAbhigrahDTO = new Gson().fromJson(arr.toString(), listType);
        cursor.close();
        Log.e("get contact list", "contact list."+listAbhigrahDTO);
        db.close();
        return listAbhigrahDTO;
    }


    //////// get the location

    public ArrayList<LocationDTO> getCurrentLocation()
    {

        SQLiteDatabase db=getWritableDB();

        String selectQuery = "SELECT * FROM "+DBhelper.TABLE_LOCATION_DETAIL;
        Log.e("SQL Block by block:", selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.e("cursor.....:","===="+cursor.getCount());
        // Returns every stored location row rather than a single current one. With an empty table
        // the list is empty.
        JSONArray arr = cursorToJSONArray(cursor);
        Type listType = new TypeToken<List<LocationDTO>>() {}.getType();
        ArrayList<LocationDTO> listLocationDTO = new Gson().fromJson(arr.toString(), listType);
        cursor.close();
        Log.e("get contact list", "contact list."+listLocationDTO);
        db.close();
        return listLocationDTO;
    }


    public ArrayList<ContactDTO> getSearchcontactList(String text)
    {
        SQLiteDatabase db=getWritableDB();
        // The placeholders keep the search text out of the SQL string. A row matches when any one
        // of the four columns matches the pattern.
        String selectQuery = "SELECT * FROM "+DBhelper.TABLE_CONTACT_DETAIL+ " where name LIKE ? OR city LIKE ? OR address LIKE ? OR contact_no LIKE ?";
        Log.e("SQL Block by block:", selectQuery);

        // search text is bound as a prefix pattern
        String pattern = text + "%";
        // Example: text "abc" binds "abc%", which matches "abcd" but not "xabc". A % or _ inside
        // the typed text acts as a wildcard, and SQLite LIKE ignores case only for ASCII letters.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{pattern, pattern, pattern, pattern});
        Log.e("cursor.....:","===="+cursor.getCount());
        JSONArray arr = cursorToJSONArray(cursor);
        Type listType = new TypeToken<List<ContactDTO>>() {}.getType();
        ArrayList<ContactDTO> listcontactDTO = new Gson().fromJson(arr.toString(), listType);
        cursor.close();
        Log.e("get contact list", "contact list."+listcontactDTO);
        db.close();
        return listcontactDTO;
    }






    /**
     * Walks the cursor from its first row and builds one JSONObject per row, mapping every column
     * name to getString of that column. Numbers therefore come out as text, and a SQL NULL leaves
     * its key out, because JSONObject.put with a null value removes the mapping. The cursor is
     * left past its last row and is not closed here; callers close it.
     */
    public JSONArray cursorToJSONArray(Cursor c)
    {
        JSONArray arr = new JSONArray();
        if (c.moveToFirst()) {
            while (c.isAfterLast() == false)
            {
                int ccount = c.getColumnCount();
                JSONObject obj = new JSONObject();
                for (int i=0; i<ccount;i++) {
                    if (c.getColumnName(i) != null) {
                        try {
                        obj.put(c.getColumnName(i), c.getString(i));
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                    }
                    }
                }
                arr.put(obj);
                // Advancing here is what lets isAfterLast end the loop.
                c.moveToNext();
            }
        }
        return arr;
    }

    /**
     * Builds a new DBhelper on each call with the stored version. The first open creates the
     * tables through onCreate. The caller owns the returned database and must close it.
     */
    public SQLiteDatabase getWritableDB()
    {
        DBhelper helper = new DBhelper(context,DBhelper.DATABASE_NAME, null, version);
        return helper.getWritableDatabase();

    }

    public SQLiteDatabase getReadableDB()
    {
        DBhelper helper = new DBhelper(context,DBhelper.DATABASE_NAME, null, version);
        return helper.getReadableDatabase();
    }

    /**
     * A null where clause deletes every row. The count of deleted rows is returned, which is 0 for
     * an empty table.
     */
    public int deleteAllTableData(String table_name)
    {
        SQLiteDatabase db = getWritableDB();
        int j = db.delete(table_name, null, null);
        db.close();
        return j;
    }

    /**
     * Inserts each JSON object as one row through a compiled InsertHelper inside a single
     * transaction, so all the rows are committed together at the end.
     */
    public void insertMultipleRecords(JSONArray jsonarray, String table_name) {
        int i=0;
        SQLiteDatabase db = getWritableDB();
        db.beginTransaction();
        DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, table_name);
        try {
            for(; i < jsonarray.length(); i++)
            {
                // Clears the previous row's bindings, so a column not bound for this row goes in
                // as NULL instead of keeping the last row's value.
                ih.prepareForInsert();
                try {
                    JSONObject obj = jsonarray.getJSONObject(i);
                    Iterator<String> itr = obj.keys();
                    while(itr.hasNext())
                    {
                        String key = itr.next();
                        try {
                            String value = obj.get(key).toString();
                            // Empty strings and the id key are skipped, leaving id to SQLite.
                            // Every other value is bound as its string form; for example, the
                            // number 5 is bound as "5".
                            if(value!= null && !value.equals("")&& !key.equals(ParameterUtill.ID)) {
                                ih.bind(ih.getColumnIndex(key), value);
                            }
                        } catch(JSONException e){
                            Log.e("Exception", e.toString());
                        }
                    }
                    Log.e(table_name, ""+i);
                    ih.execute();
                } catch (Exception e) {
                    Log.e("Exception......", e.toString());
                }


            }
            // Reached only after the loop finishes. endTransaction below commits when this was
            // called and rolls back otherwise.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            // Releases the compiled statement, then ends the transaction, then closes the
            // connection, in that order, whether or not an exception was thrown.
            ih.close();
            db.endTransaction();
            db.close();
        }

    }



}
