/* Stand-in for io.realm.RealmObject (see Realm.java): the base of every stored class. */
package io.realm;

public abstract class RealmObject implements java.io.Serializable {

    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
