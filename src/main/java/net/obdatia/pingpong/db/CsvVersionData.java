/*
 * Realm record pairing a database type string with its version string; with no primary key,
 * several records may share a type.
 */
package net.obdatia.pingpong.db;

import io.realm.RealmObject;

public class CsvVersionData extends RealmObject {
    private String DB_TYPE;
    private String VERSION;

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getDB_TYPE() {
        return DB_TYPE;
    }

    public void setDB_TYPE(String DB_TYPE) {
        this.DB_TYPE = DB_TYPE;
    }
}
