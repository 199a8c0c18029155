/*
 * Stores customers and spare parts in a local SQLite database and offers insert, search and
 * delete-all methods over them. The nested helper creates both tables on first open, and when the
 * schema version rises it drops and recreates them. Callers must call open() before any data
 * method, because those methods use the db handle that open() sets. Searches build a WHERE clause
 * from the non-empty filters only, and bind each value as a LIKE pattern wrapped in percent signs.
 */
package com.meldemex.truecare;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBAdapter {

    /**
     * Column names shared by the CREATE statements, the ContentValues and the queries below.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_PARTID = "_partid";
    public static final String KEY_ID = "Id";
    public static final String KEY_QTY = "Qty";
    public static final String KEY_PART_NAME = "Name";
    public static final String KEY_CP = "CP";
    public static final String KEY_SP = "SP";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_CUSTOMER_CODE = "customer_code";
    public static final String KEY_NAME = "name";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_CITY = "city";
    public static final String KEY_AREA = "area";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_STATE = "state";


    private final Context context;
    private static final String TAG = "DBAdapter";
    private static final String DATABASE_NAME = "truecare.db";
    /**
     * Raising this number makes the helper run onUpgrade on the next open, which deletes every
     * stored row.
     */
    private static final int DATABASE_VERSION = 1;

    private static String DB_PATH = "/data/data/com.meldemex.truecare/databases/";

    private static final String TABLE_CUSTOMER = "customer";
    private static final String TABLE_SPAREPARTS = "spareparts";

    private DatabaseHelper DBHelper;
    /**
     * Set only by open(), so it stays null until then and any data method called earlier fails.
     */
    private SQLiteDatabase db;


    /**
     * Every column except the row id is text, so ids, codes and mobile numbers are stored and
     * matched as strings.
     */
    private static final String CREATE_TABLE_CUSTOMER =
            "create table " + TABLE_CUSTOMER + " (" + KEY_ROWID
                    + " integer primary key autoincrement, "
                    + KEY_CUSTOMER_ID + " text, "
                    + KEY_CUSTOMER_CODE + " text, "
                    + KEY_NAME + " text, "
                    + KEY_MOBILE + " text, "
                    + KEY_CITY + " text, "
                    + KEY_AREA + " text, "
                    + KEY_ADDRESS + " text, "
                    + KEY_STATE + " text"
                    + ");";

    // the primary key column is created as "__partid"
    private static final String CREATE_TABLE_SPAREPARTS =
            "create table " + TABLE_SPAREPARTS + " (_" + KEY_PARTID
                    + " integer primary key autoincrement, "
                    + KEY_ID + " text, "
                    + KEY_QTY + " text, "
                    + KEY_PART_NAME + " text, "
                    + KEY_CP + " text, "
                    + KEY_SP + " text"
                    + ");";


    /**
     * Only builds the helper; no database file is opened or created until open() is called.
     */
    public DBAdapter(Context context) {
        this.context = context;
        DBHelper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only when the database file does not exist yet, so both tables are
            // always created together.
            db.execSQL(CREATE_TABLE_CUSTOMER);
            db.execSQL(CREATE_TABLE_SPAREPARTS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Both tables are dropped before they are recreated, so a version change loses all
            // customer and spare-part rows.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SPAREPARTS);
            onCreate(db);
        }
    }

    //---opens the database---
    public DBAdapter open() throws SQLException {
        // getWritableDatabase creates the file and calls onCreate on first use, or calls onUpgrade
        // if the stored version is lower. Returning this lets callers chain a data call after
        // open().
        db = DBHelper.getWritableDatabase();
        return this;
    }

    //---closes the database---
    public void close() {
        // Closes the helper's database, but the db field still holds the closed handle, so open()
        // must run again before further use.
        DBHelper.close();
    }

    //---insert a customer into the database---
    public long addCustomer(String customer_id, String customer_code, String name, String mobile, String city, String area, String address, String state)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_CUSTOMER_ID      , customer_id);
        initialValues.put(KEY_CUSTOMER_CODE    , customer_code);
        initialValues.put(KEY_NAME             , name);
        initialValues.put(KEY_MOBILE           , mobile);
        initialValues.put(KEY_CITY             , city);
        initialValues.put(KEY_AREA             , area);
        initialValues.put(KEY_ADDRESS          , address);
        initialValues.put(KEY_STATE            , state);

        // insert returns the new _id, or -1 if the row could not be written. The null second
        // argument is the nullColumnHack, which is not needed because all eight columns are put.
        return db.insert(
                TABLE_CUSTOMER, null, initialValues);
    }

    //---insert a spare part into the database---
    public long addSpareParts(String id, String qty, String name, String cp, String sp)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_ID        , id);
        initialValues.put(KEY_QTY       , qty);
        initialValues.put(KEY_PART_NAME , name);
        initialValues.put(KEY_CP        , cp);
        initialValues.put(KEY_SP        , sp);

        // Returns the new row id, or -1 on failure. Quantity and both prices are stored as text.
        return db.insert(
                TABLE_SPAREPARTS, null, initialValues);
    }

    //---searches the spare parts by name or selling price---
    public Cursor getSpareParts(String search_val) throws SQLException {
        String where = "";
        ArrayList<String> args = new ArrayList<String>();

        // search_val must not be null. An empty string leaves where empty, so the query returns
        // every spare part. KEY_NAME is "name" but the column was created as Name, and SQLite
        // matches column names case-insensitively. Example: search "10" gives " where name like ?
        // or SP like ?" with both args set to "%10%".
        if(search_val.length() > 0) {
            where += " "+KEY_NAME+" like ? or "+KEY_SP+" like ?";
            args.add("%" + search_val + "%");
            args.add("%" + search_val + "%");
        }

        if(where.length() > 0)
        {
            where = " where"+where;
        }

        // The args array follows the order of the ? placeholders and is empty when no filter
        // applies.
        return db.rawQuery("select * from "+TABLE_SPAREPARTS+where, args.toArray(new String[0]));
    }

    /**
     * ANDs together a LIKE filter for each of the five inputs that is non-empty, and none of them
     * may be null. Example: name "ab" and city "cd" with the rest empty give " where name like ?
     * and city like ?" with args "%ab%" and "%cd%". All five empty returns every customer.
     */
    public Cursor getCustomer(String nameSearch,String mobileSearch, String citySearch,String areaSearch,String addressSearch) throws SQLException {
        String where = "";
        ArrayList<String> args = new ArrayList<String>();

        if(nameSearch.length() > 0)
        {
            where += " "+KEY_NAME+" like ?";
            args.add("%" + nameSearch + "%");
        }

        if(mobileSearch.length() > 0)
        {
            // " and" is added only after an earlier filter has been written, so the clause never
            // starts with it.
            if(where.length() > 0)
            {
                where += " and";
            }
            where += " "+KEY_MOBILE+" like ?";
            args.add("%" + mobileSearch + "%");
        }

        if(citySearch.length() > 0)
        {
            if(where.length() > 0)
            {
                where += " and";
            }
            where += " "+KEY_CITY+" like ?";
            args.add("%" + citySearch + "%");
        }

        if(areaSearch.length() > 0)
        {
            if(where.length() > 0)
            {
                where += " and";
            }
            where += " "+KEY_AREA+" like ?";
            args.add("%" + areaSearch + "%");
        }

        if(addressSearch.length() > 0)
        {
            if(where.length() > 0)
            {
                where += " and";
            }
            where += " "+KEY_ADDRESS+" like ?";
            args.add("%" + addressSearch + "%");
        }

        if(where.length() > 0)
        {
            where = " where"+where;
        }

        return db.rawQuery("select * from "+TABLE_CUSTOMER+where, args.toArray(new String[0]));
    }

    public Cursor getAllCustomer() throws SQLException {
        // Gives the same result as getCustomer with every filter empty, and passes null because
        // there are no placeholders.
        return db.rawQuery("select * from "+TABLE_CUSTOMER, null);
    }

    public void deleteCustomer() {
        // Removes all customer rows in one statement and leaves the table in place.
        db.execSQL("delete from "+TABLE_CUSTOMER);
    }

    public void deleteSpareParts() {
        db.execSQL("delete from "+TABLE_SPAREPARTS);
    }

}
