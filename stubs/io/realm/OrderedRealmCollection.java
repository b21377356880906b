/* Stand-in for io.realm.OrderedRealmCollection (see Realm.java): stored objects in a fixed order. */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
