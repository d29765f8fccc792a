package com.cydelor.mobileapp.chatting

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Local SQLite store for chat messages that failed to send. Tables are made by createTable.
 */
class DataBaseHelper(context: Context) : SQLiteOpenHelper(context, "chatting.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun createTable(sql: String) {
        writableDatabase.execSQL(sql)
    }

    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): Cursor? {
        return readableDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)
    }

    /**
     * Inserts values when countSql counts no row, otherwise updates the rows of whereClause.
     * Returns the new row id or the number of updated rows.
     */
    fun insertQuery(table: String, countSql: String, whereClause: String, values: ContentValues): Int {
        val db = writableDatabase
        val count = db.rawQuery(countSql, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        return if (count == 0) db.insert(table, null, values).toInt() else db.update(table, values, whereClause, null)
    }

    fun deleteQuery(table: String, whereClause: String): Int {
        return writableDatabase.delete(table, whereClause, null)
    }
}
