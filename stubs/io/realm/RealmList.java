/* Stand-in for io.realm.RealmList (see Realm.java): a list field of a stored object. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }
}
